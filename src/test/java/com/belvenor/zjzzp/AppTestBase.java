package com.belvenor.zjzzp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.adapter.OrderAdapter;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the replacement server of stubs/ on a free local port and points the app's base-URL
 * setting at it; answers from the network arrive on other threads, so tests wait by running the
 * main looper until the screen shows what they expect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** As in a new app process, the picker's tap guard (a static of the library) starts clear. */
    @Before
    @After
    public void clearTapGuard() throws Exception {
        java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs this device in on the server the way the splash screen does, returning the token. */
    protected static String login() {
        AppGlobals.loginUserAccount("");
        waitFor(() -> !AppGlobals.getUserToken().isEmpty());
        return AppGlobals.getUserToken();
    }

    /** No request runs: each shows a loading window while it does. */
    protected static boolean idle(AppCompatActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("loading_window") == null;
    }

    /** Once no request runs, with no server, the order list (order_recyclerview of an OrderAdapter)
     * scrolled to its end fails to load more; with the server back, a tap on its failed footer
     * retries until the list holds that many orders. */
    protected static void loadMoreFailsThenRetries(AppCompatActivity a, int orders) {
        waitFor(() -> idle(a));
        RecyclerView list = a.findViewById(R.id.order_recyclerview);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        int end = adapter.getData().size();
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            list.scrollToPosition(end);
            waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        } finally {
            System.setProperty(RetrofitApi.BASE_URL_PROPERTY, server.baseUrl());
        }
        list.getLayoutManager().findViewByPosition(end).performClick();
        waitFor(() -> adapter.getData().size() == orders);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The next activity the given one started. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every text shown under the view, joined by newlines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

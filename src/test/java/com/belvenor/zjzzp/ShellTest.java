/*
 * Exercises the app shell under Robolectric: the splash screen's delayed privacy dialog and its
 * accept and cancel paths, switching between the three main tabs and the message that sends the
 * user back home, and the news tab's web page with its link handling and script bridge. The tests
 * rely on helpers inherited from AppTestBase (login, start, nextStarted, waitFor, server). They
 * advance the main looper by hand, so each assertion runs only after the queued UI work it checks
 * has been run.
 */
package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.ui.activity.SplashActivity;
import com.belvenor.zjzzp.ui.activity.WebViewActivity;
import com.belvenor.zjzzp.ui.home.AHomeFragment;
import com.belvenor.zjzzp.ui.mine.AMineFragment;
import com.belvenor.zjzzp.ui.news.NewsFragment;
import com.belvenor.zjzzp.utils.MyObservable;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Launch with the privacy dialog, the main tabs, the news tab. */
public class ShellTest extends AppTestBase {

    @Test
    public void firstLaunchShowsPrivacyDialogAndAcceptLogsInAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Asserting no dialog before idling shows it is posted as delayed work, not shown during
        // setup. Idling one second of virtual time then lets it appear.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // Accepting sets the auth flag and starts MainActivity at once. The login finishes later,
        // so waitFor polls until a token is stored and only then asks the server for the user
        // behind it.
        dialog.findViewById(R.id.splash_policy_btn).performClick();
        assertTrue(AppGlobals.getUserAuth());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        waitFor(() -> !AppGlobals.getUserToken().isEmpty());
        assertNotNull(server.userByToken(AppGlobals.getUserToken()));
    }

    @Test
    public void cancelFinishesAndSecondLaunchSkipsDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cancel must finish the splash without starting anything and leave auth false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
        assertFalse(AppGlobals.getUserAuth());

        // Marks the policy as accepted, as an earlier run would. ShadowDialog is reset so that
        // getLatestDialog cannot return the first launch's dialog and break the null check below.
        AppGlobals.setUserAuth("true");
        ShadowDialog.reset();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitFor(() -> !AppGlobals.getUserToken().isEmpty());
    }

    /**
     * Idles first so pending fragment transactions run. ViewPager2's FragmentStateAdapter tags
     * each page fragment "f" plus its item id, here the current position. isResumed tells the
     * visible page apart from one that is only created offscreen.
     */
    private static Fragment shownPage(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = main.findViewById(R.id.main_page_view);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        assertTrue(page.isResumed());
        return page;
    }

    /**
     * Tabs are 0 home, 1 order (the news page), 2 mine. Both the title and the icon of the given
     * tab must be selected and all others not; e.g. tab 1 expects false, true, false for each
     * pair.
     */
    private static void assertSelected(MainActivity main, int tab) {
        int[][] ids = {{R.id.mHomeTabTitle, R.id.mHomeIcon}, {R.id.mOrderTabTitle, R.id.mOrderIcon},
                {R.id.mMineTabTitle, R.id.mMineIcon}};
        for (int i = 0; i < 3; i++) {
            assertEquals(i == tab, main.findViewById(ids[i][0]).isSelected());
            assertEquals(i == tab, main.findViewById(ids[i][1]).isSelected());
        }
    }

    @Test
    public void tabsSwitchPagesAndPrePayMessageReturnsHomeUntilClosed() {
        login();
        // Counted before the screen exists, so the check after destroy proves the screen removes
        // every observer it added.
        int observers = MyObservable.getInstance().countObservers();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(shownPage(main) instanceof AHomeFragment);
        assertSelected(main, 0);
        main.findViewById(R.id.mOrderTab).performClick();
        assertTrue(shownPage(main) instanceof NewsFragment);
        assertSelected(main, 1);
        main.findViewById(R.id.mMineTab).performClick();
        assertTrue(shownPage(main) instanceof AMineFragment);
        assertSelected(main, 2);

        // Posting "PrePayActivity" through the shared observable must bring the pager back to the
        // home page, whichever tab was shown.
        MyObservable.getInstance().postMessage("PrePayActivity");
        assertTrue(shownPage(main) instanceof AHomeFragment);
        assertSelected(main, 0);

        // closed, the screen and its mine page no longer listen
        controller.destroy();
        assertEquals(observers, MyObservable.getInstance().countObservers());
    }

    @Test
    public void newsPageCarriesTokenAndOpensLinksInWebViewActivity() throws Exception {
        String token = login();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.mOrderTab).performClick();
        WebView web = shownPage(main).requireView().findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        // The news URL must end with the app id and the logged-in token as its last two query
        // parameters.
        assertTrue(page, page.endsWith("appid=" + Constant.APP_ID + "&token=" + token));

        String link = "https://news.example/article/7";
        // Returning true means the client handles the link itself, by starting WebViewActivity
        // with the URL under "web_url" instead of loading it in place.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link)));
        Intent tapped = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(link, tapped.getStringExtra("web_url"));

        // page script calls $App.goToDetail on its own thread
        NewsFragment app = (NewsFragment) shadowOf(web).getJavascriptInterface("$App");
        // A separate thread stands for the WebView's script thread. join makes sure goToDetail has
        // finished before the started intent is read.
        Thread script = new Thread(() -> app.goToDetail(link + "?from=js"));
        script.start();
        script.join();
        Intent detail = nextStarted(main);
        // Opening the detail intent must show the fixed title and load exactly the URL the script
        // passed.
        WebViewActivity shown = start(WebViewActivity.class, detail);
        assertEquals("咨询详情", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(link + "?from=js", shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Only the URL carries meaning here. The other members describe a plain main-frame GET tapped
     * by the user.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}

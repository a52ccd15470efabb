/*
 * Exercises the screens that follow a finished photo: the electronic and print order screens, the
 * more-sizes picker, the address editor and the pay screen, all against the stub server. order
 * logs in, draws a small JPEG into a MyEntity as Base64, and starts the given screen with it and a
 * goods of id 1. It returns once the sum reads 9.90. Each test then reads the order the screen
 * created through lastOrder, drives taps and activity results, and checks both the screen and the
 * server's order record. Tests that switch RetrofitApi to a failing base URL restore it in a
 * finally block.
 */
package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.bean.MyEntity;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.activity.AcEditAddressActivity;
import com.belvenor.zjzzp.ui.activity.ChongyinOrderActivity;
import com.belvenor.zjzzp.ui.activity.DianziOrderActivity;
import com.belvenor.zjzzp.ui.activity.PrePayActivity;
import com.belvenor.zjzzp.ui.activity.SelectMoreSizeActivity;
import com.belvenor.zjzzp.ui.adapter.LogisticsAdapter;
import com.belvenor.zjzzp.ui.adapter.entity.LogisticsEntity;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.MyObservable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Observer;

import stubserver.StubServer;

/** Electronic and print orders, more sizes, the address, paying. */
public class OrderingTest extends AppTestBase {

    /** Logs in and opens the order screen with SavePhotoActivity's extras (a drawn photo). */
    private static <T extends Activity> T order(Class<T> screen) {
        login();
        // A white 60x80 bitmap with a circle drawn in the default black paint gives the upload a
        // real image.
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        new Canvas(photo).drawCircle(30, 30, 15, new Paint());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 90, then Base64 without line wraps, so the photo travels
        // as one string.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        MyEntity entity = new MyEntity();
        entity.setBackColor("#438edb");
        entity.setMeiyanBase64(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        GoodsBean goods = new GoodsBean();
        goods.setId(1);
        goods.setGoods_name("一寸");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("MyEntity", entity).putExtra("GoodsBean", goods);
        T a = start(screen, intent);
        // Callers read lastOrder right after this, so the wait lets the screen's order requests
        // finish first.
        waitFor(() -> sum(a).equals("合计: ¥9.90"));
        return a;
    }

    private static String sum(Activity a) {
        return ((TextView) a.findViewById(R.id.sum_textview)).getText().toString();
    }

    private static StubServer.Order lastOrder() {
        // The map is locked while it is read, matching any other code that locks on server.orders.
        synchronized (server.orders) {
            // Reducing to the right-hand value yields the last entry in the map's iteration order.
            // get throws when there are no orders.
            return server.orders.values().stream().reduce((x, y) -> y).get();
        }
    }

    /** Taps the view with that id (or its row that takes taps) once the list shows it. */
    private static void tapRow(RecyclerView rows, int id) {
        waitFor(() -> rows.findViewById(id) != null);
        View view = rows.findViewById(id);
        // The id may sit on an inner view, so the tap goes to the first ancestor that has a click
        // listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The intent the screen started for a result, checked to be for that class. */
    private static Intent forResult(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void electronicOrderIsCreatedShownAndSubmittedToPay() {
        DianziOrderActivity a = order(DianziOrderActivity.class);
        StubServer.Order order = lastOrder();
        // is_offline 0 marks the electronic order. The print tests expect 1.
        assertEquals(0, order.is_offline);
        RecyclerView rows = a.findViewById(R.id.rvOrder);
        // Rows read as newline-joined text, so the price label and its value appear as consecutive
        // lines.
        waitFor(() -> texts(rows).contains("电子照价格\n¥9.90"));
        assertTrue(texts(rows).contains("一寸\n电子照\n"));

        a.findViewById(R.id.post_order_btn).performClick();
        Intent pay = nextStarted(a);
        assertEquals(PrePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.order_sn, pay.getStringExtra("order_sn"));
        assertEquals("9.90", pay.getStringExtra("money"));
    }

    @Test
    public void printOrderTakesCopiesSizesDeliveryAndAddressThenPays() {
        ChongyinOrderActivity a = order(ChongyinOrderActivity.class);
        StubServer.Order order = lastOrder();
        assertEquals(1, order.is_offline);
        RecyclerView rows = a.findViewById(R.id.rvOrder);
        waitFor(() -> rows.findViewById(R.id.tvAdd) != null);
        // One more copy raises the sum from 9.90 to 12.90, so an extra copy costs 3.00.
        rows.findViewById(R.id.tvAdd).performClick();
        waitFor(() -> sum(a).equals("合计: ¥12.90"));

        tapRow(rows, R.id.title_view);
        Intent sizes = forResult(a, SelectMoreSizeActivity.class);
        // The picker's result is fed in directly, adding goods id 2. The sum rises by 9.90 to
        // 22.80.
        shadowOf(a).receiveResult(sizes, Activity.RESULT_OK, new Intent().putExtra("GoodsIds", "2"));
        waitFor(() -> sum(a).equals("合计: ¥22.80"));

        // The delivery choices sit in a nested list in the last row. That row is scrolled into
        // view and its two choices are awaited.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> rows.findViewById(R.id.recyclerView) != null);
        RecyclerView delivery = rows.findViewById(R.id.recyclerView);
        waitFor(() -> delivery.getChildCount() == 2);
        // a change that fails shows the order's delivery (the first) chosen again
        List<LogisticsEntity> choices = ((LogisticsAdapter) delivery.getAdapter()).getData();
        // A base URL where requests fail, so the change of delivery is refused.
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            delivery.getChildAt(1).performClick();
            waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(RetrofitApi.BASE_URL_PROPERTY, server.baseUrl());
        }
        assertTrue(choices.get(0).isSelect() && !choices.get(1).isSelect());
        // With the server back, the second delivery adds 12.00: 22.80 becomes 34.80.
        delivery.getChildAt(1).performClick();
        waitFor(() -> sum(a).equals("合计: ¥34.80"));

        rows.scrollToPosition(0);
        tapRow(rows, R.id.layout_address);
        Intent edit = forResult(a, AcEditAddressActivity.class);
        // The address travels as JSON text with name, phone, region and detail. The same string is
        // expected in the pay intent.
        String address = "{\"name\":\"张三\",\"phone\":\"138\",\"region\":\"京\",\"detail\":\"1号\"}";
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("address", address));
        waitFor(() -> texts(rows).contains("张三"));

        a.findViewById(R.id.post_order_btn).performClick();
        Intent pay = nextStarted(a);
        assertEquals(PrePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.order_sn, pay.getStringExtra("order_sn"));
        // The default of -1 makes a missing extra fail the check.
        assertEquals(1, pay.getIntExtra("is_offline", -1));
        assertEquals(address, pay.getStringExtra("address"));
        // 34.80 = 9.90 for the photo + 3.00 for the extra copy + 9.90 for goods 2 + 12.00 for the
        // delivery.
        assertEquals("34.80", pay.getStringExtra("money"));
    }

    @Test
    public void moreSizesListsWhatTheOrderLacksAndReturnsTheChosenIds() {
        ChongyinOrderActivity order = order(ChongyinOrderActivity.class);
        tapRow(order.findViewById(R.id.rvOrder), R.id.title_view);
        // The picker is started with the exact intent the order screen sent, so it sees the
        // order's own extras.
        SelectMoreSizeActivity a = start(SelectMoreSizeActivity.class, forResult(order, SelectMoreSizeActivity.class));
        RecyclerView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() >= 3);
        // The order holds goods 1. The picker is expected to list 17 sizes, starting with the next
        // size rather than the one already ordered.
        assertEquals(17, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).startsWith("二寸\n"));

        // Rows 0, 2 and 1 are chosen, then row 1 again, which drops it. Row 0 carries id 2 and row
        // 2 carries id 4, giving 2,4 in tap order.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick(); // chosen, then dropped again
        a.findViewById(R.id.sure_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("2,4", shadowOf(a).getResultIntent().getStringExtra("GoodsIds"));
    }

    /** A new print order's address screen, all but the detail typed. */
    private static AcEditAddressActivity addressScreen() {
        ChongyinOrderActivity print = order(ChongyinOrderActivity.class);
        tapRow(print.findViewById(R.id.rvOrder), R.id.layout_address);
        // The editor is started with the intent the order screen sent for a result, so it saves
        // onto that order.
        AcEditAddressActivity a = start(AcEditAddressActivity.class, forResult(print, AcEditAddressActivity.class));
        ((EditText) a.findViewById(R.id.delivery_name)).setText("李四");
        ((EditText) a.findViewById(R.id.delivery_phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.delivery_region)).setText("上海市");
        return a;
    }

    @Test
    public void addressIsSavedOnTheOrderAndReturned() {
        AcEditAddressActivity a = addressScreen();
        ((EditText) a.findViewById(R.id.delivery_detail_address)).setText("南京路2号");
        a.findViewById(R.id.save_btn).performClick();
        // The editor finishes only after saving, so isFinishing is awaited before the result is
        // read.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("address").contains("南京路2号"));
        // The server's order keeps the address as JSON text that includes the typed name.
        assertTrue(lastOrder().address.contains("\"name\":\"李四\""));
    }

    /** The pay screen the electronic order's submit opens, once its pay types have loaded. */
    private static ActivityController<PrePayActivity> payScreen() {
        DianziOrderActivity order = order(DianziOrderActivity.class);
        order.findViewById(R.id.post_order_btn).performClick();
        // setup runs the screen to resumed. The controller is returned so a test can pause and
        // resume it later.
        ActivityController<PrePayActivity> c = Robolectric.buildActivity(PrePayActivity.class, nextStarted(order)).setup();
        var fm = c.get().getSupportFragmentManager();
        waitFor(() -> {
            // executePendingTransactions commits queued fragment changes, so a loading_window that
            // was dismissed is really gone before the lookup.
            fm.executePendingTransactions();
            return fm.findFragmentByTag("loading_window") == null;
        });
        return c;
    }

    @Test
    public void payOpensTheCodeUrlAndComingBackGoesHome() {
        ActivityController<PrePayActivity> c = payScreen();
        PrePayActivity a = c.get();
        StubServer.Order order = lastOrder();
        assertEquals("9.90", ((TextView) a.findViewById(R.id.order_paymoney)).getText().toString());
        // This pay choice appears in the opened URL as pay_type=2.
        a.findViewById(R.id.layout_alipay).performClick();
        a.findViewById(R.id.pay_btn).performClick();
        // The browser intent follows a server reply, so it is awaited before nextStarted reads it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent browser = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + "pay/" + order.order_sn + "?pay_type=2", browser.getDataString());

        StringBuilder posted = new StringBuilder();
        Observer observer = (o, arg) -> posted.append(arg);
        MyObservable.getInstance().addObserver(observer);
        // Pausing and resuming, as when coming back from the browser, posts PrePayActivity to
        // MyObservable. The observer is removed at once so later tests do not append to posted.
        c.pause().resume();
        MyObservable.getInstance().deleteObserver(observer);
        assertEquals("PrePayActivity", posted.toString());
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(StubServer.WAITING, order.pay_status); // the billing stand-in never pays
    }

    @Test
    public void payingAnOrderNoLongerWaitingIsRefused() {
        PrePayActivity a = payScreen().get();
        StubServer.Order order = lastOrder();
        order.pay_status = StubServer.FINISH; // paid, as only a test may mark it
        a.findViewById(R.id.pay_btn).performClick();
        waitFor(() -> "订单不是待支付状态".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal starts nothing and records no pay request on the order.
        assertNull(nextStarted(a));
        assertTrue(order.payRequests.isEmpty());
    }

    @Test
    public void harmlessMistakesAreRefusedBeforeAnythingIsSent() {
        ChongyinOrderActivity print = order(ChongyinOrderActivity.class);
        print.findViewById(R.id.post_order_btn).performClick();
        // A print order without an address is refused on the spot. The toast is checked with no
        // wait, and nothing is started.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(print));

        AcEditAddressActivity edit = addressScreen();
        edit.findViewById(R.id.save_btn).performClick();
        // An empty detail is refused, and the order's address on the server stays empty.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        StubServer.Order order = lastOrder();
        assertEquals("", order.address);

        // A pay intent built by hand for a print order with no address reaches the pay screen's
        // own checks directly.
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), PrePayActivity.class)
                .putExtra("order_sn", order.order_sn).putExtra("is_offline", 1).putExtra("money", "9.90");
        PrePayActivity pay = start(PrePayActivity.class, offline);
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("冲印地址不能为空", ShadowToast.getTextOfLatestToast());
        // An empty money extra draws its own refusal toast.
        start(PrePayActivity.class, offline.putExtra("money", "")).findViewById(R.id.pay_btn).performClick();
        assertEquals("订单金额不能小于0", ShadowToast.getTextOfLatestToast());
        // None of these refusals sent a pay request.
        assertTrue(order.payRequests.isEmpty());

        // After logout, the same pay tap shows the login dialog instead.
        AppGlobals.exitUserAccount();
        pay.findViewById(R.id.pay_btn).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未登录"));
    }
}

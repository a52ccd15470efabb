/*
 * Tests the order list, the order detail and the delivery screen. Orders and addresses are made by
 * calling RetrofitApi directly: call blocks on an io thread, and form adds the current user token
 * to each request. The screens are then driven and read against the stub server's orders. Rows are
 * reached by scrolling the list and idling the main looper. tab waits until a tab's load has ended
 * and no request runs before the list is read. Tests set server order fields such as pay_status
 * directly to reach paid states.
 */
package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.activity.AcEditAddressActivity;
import com.belvenor.zjzzp.ui.activity.OrderDetailActivity;
import com.belvenor.zjzzp.ui.activity.OrderSendActivity;
import com.belvenor.zjzzp.ui.activity.PrePayActivity;
import com.belvenor.zjzzp.ui.adapter.OrderAdapter;
import com.belvenor.zjzzp.ui.order.AOrderActivity;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubserver.StubServer;

/** The order list, the order detail, the delivery entries. */
public class OrdersTest extends AppTestBase {
    private static <T> T call(Observable<T> request) {
        // subscribeOn moves the request off the test thread. blockingFirst waits for the first
        // item and rethrows a failed request as an exception.
        return request.subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static Map<String, String> form(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // The token is read when the map is built, so a call made before login sends whatever
        // token AppGlobals holds then.
        map.put("token", AppGlobals.getUserToken());
        // Keys and values alternate. An odd count throws on the last key, because its value index
        // is out of range.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** An order made with the keys DianziOrderActivity / ChongyinOrderActivity send (a drawn photo). */
    private static String order(int offline) {
        Bitmap photo = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        // A 30x40 bitmap filled with one colour, made into JPEG at quality 90 and then Base64, is
        // sent as prev_url.
        new Canvas(photo).drawColor(Color.rgb(67, 142, 219));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // offline 1 makes a print order and 0 an electronic one. The order number from the reply
        // is returned.
        return call(RetrofitApi.init().createOrder(form("is_offline", String.valueOf(offline), "goods_id", "1",
                "start_color", "#438EDB", "prev_url", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP))))
                .getData().getOrder_sn();
    }

    /** Saves an address on the order as AcEditAddressActivity does. */
    private static void address(String sn) {
        call(RetrofitApi.init().saveAddress(form("order_sn", sn,
                "address", "{\"name\":\"李四\",\"phone\":\"13900000000\",\"region\":\"上海\",\"detail\":\"一号\"}")));
    }

    private static void see(Activity a, String... shown) {
        // A substring match on the window text, so each given text may appear inside a longer
        // line.
        waitFor(() -> Arrays.stream(shown).allMatch(texts(a.getWindow().getDecorView())::contains));
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.order_recyclerview);
    }

    /** The order list's row at that position, scrolled into view. */
    private static View row(Activity a, int position) {
        list(a).scrollToPosition(position);
        // findViewByPosition returns null until the row is laid out, so the looper is idled after
        // the scroll.
        shadowOf(Looper.getMainLooper()).idle();
        return list(a).getLayoutManager().findViewByPosition(position);
    }

    private static void tapRow(Activity a, int id) {
        // Always the first row of the list.
        row(a, 0).findViewById(id).performClick();
    }

    /** The screen the activity opened, checked to be of that class. */
    private static Intent opened(Activity a, Class<?> screen) {
        Intent next = nextStarted(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static OrderAdapter adapter(Activity a) {
        return (OrderAdapter) list(a).getAdapter();
    }

    /** Pulls the list down. Robolectric runs the spinner's animation but not the View.onAnimationEnd
     * that hands the refresh on (drawing calls it), so that call is made here. */
    private static void pullToRefresh(Activity a) {
        View layout = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // y 20 is the down, then eight moves to 820 in steps of 100 drag 800 pixels before the up.
        for (int y = 20; y <= 820; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 20 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 820, 0));
        // 300 ms of looper time lets the spinner's animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ReflectionHelpers.callInstanceMethod(((ViewGroup) layout).getChildAt(1), "onAnimationEnd");
    }

    /** Taps the view; both images of the one goods are saved into the pictures collection. */
    private static void download(View button) {
        // Counts toasts before the tap and waits for exactly two more, one per image. No toast
        // shown so far may carry the failure text.
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertTrue(ShadowToast.showedToast("图片已保存到相册") && !ShadowToast.showedToast("图片保存失败"));
    }

    /** Opens the list while the user has no orders yet: opening asks for page 1 three times at once,
     * and an answer coming in after the load-more set off by another would be appended twice. */
    private static AOrderActivity openEmptyList() {
        AOrderActivity a = start(AOrderActivity.class, new Intent());
        // The empty view is checked only once no request is running.
        waitFor(() -> idle(a));
        see(a, "暂无数据");
        return a;
    }

    /** Taps a tab; waits until its short list is at its end and no request runs. */
    private static void tab(AppCompatActivity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> adapter(a).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End && idle(a));
    }

    @Test
    public void orderListTabsPayGoodsAndCancel() {
        login();
        AOrderActivity a = openEmptyList();
        // One electronic order and one print order with an address. The order tab is expected to
        // list only the print order.
        String e = order(0);
        String p = order(1);
        address(p);
        tab(a, R.id.mOrderTab);
        assertTrue(adapter(a).getData().stream().allMatch(o -> o.getOrder_sn().equals(p)));

        tapRow(a, R.id.order_rightBtn);
        Intent pay = opened(a, PrePayActivity.class);
        // The print order's pay button passes is_offline 1.
        assertEquals(1, pay.getIntExtra("is_offline", -1));
        start(PrePayActivity.class, pay).findViewById(R.id.pay_btn).performClick();
        // Paying from that screen records one pay request on the order.
        waitFor(() -> server.orders.get(p).payRequests.size() == 1);

        RecyclerView goods = row(a, 0).findViewById(R.id.order_view);
        // Tapping the first goods inside the row opens the detail for that order.
        goods.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(p, opened(a, OrderDetailActivity.class).getStringExtra("order_sn"));

        tab(a, R.id.mHomeTab);
        // On the home tab, the first row's left button cancels the electronic order. The server
        // marks it CANCEL and the button is hidden.
        tapRow(a, R.id.order_leftBtn);
        see(a, "已取消");
        assertEquals(StubServer.CANCEL, server.orders.get(e).pay_status);
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.order_leftBtn).getVisibility());
    }

    @Test
    public void paidOrderAfterRefreshDownloadsImagesAndShowsLogistics() {
        login();
        AOrderActivity a = openEmptyList();
        String p = order(1);
        address(p);
        // Marked paid on the server only. The pull makes the list fetch again and show the
        // finished status.
        server.orders.get(p).pay_status = StubServer.FINISH;
        pullToRefresh(a);
        see(a, "已完成");

        // For a paid order, the left button saves the images and the right button opens the
        // delivery screen.
        download(row(a, 0).findViewById(R.id.order_leftBtn));
        tapRow(a, R.id.order_rightBtn);
        assertEquals(p, opened(a, OrderSendActivity.class).getStringExtra("order_sn"));
    }

    @Test
    public void orderDetailCopiesSetsAddressPaysThenSavesWhenPaid() {
        login();
        String p = order(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_sn", p);
        OrderDetailActivity d = start(OrderDetailActivity.class, intent);
        see(d, p, "待支付", "点击设置", "¥9.90", "立即支付");

        d.findViewById(R.id.order_copy).performClick();
        assertEquals(p, d.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.save_to_album).performClick();
        // Without an address, the pay button is refused before any screen starts.
        assertEquals("冲印订单地址不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(d));

        d.findViewById(R.id.order_delname).performClick();
        Intent edit = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(AcEditAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(p, edit.getStringExtra("order_sn"));
        // The address is saved through the API without running the editor. The empty result then
        // makes the detail show the saved address.
        address(p);
        shadowOf(d).receiveResult(edit, Activity.RESULT_OK, new Intent());
        see(d, "李四 13900000000", "上海 一号");

        d.findViewById(R.id.save_to_album).performClick();
        Intent pay = opened(d, PrePayActivity.class);
        assertEquals(1, pay.getIntExtra("is_offline", -1));
        // The pay intent carries the address string exactly as the server stores it.
        assertEquals(server.orders.get(p).address, pay.getStringExtra("address"));

        server.orders.get(p).pay_status = StubServer.FINISH;
        // A new detail screen for the same order reads the paid status.
        OrderDetailActivity paid = start(OrderDetailActivity.class, intent);
        see(paid, "已完成", "保存相册");
        download(paid.findViewById(R.id.save_to_album));
        paid.findViewById(R.id.order_send).performClick();
        assertEquals(p, opened(paid, OrderSendActivity.class).getStringExtra("order_sn"));
    }

    @Test
    public void orderSendListsDeliveriesNewestFirstOrShowsEmptyView() {
        login();
        String p = order(1);
        address(p);
        server.orders.get(p).pay_status = StubServer.FINISH;
        OrderSendActivity s = start(OrderSendActivity.class, new Intent().putExtra("order_sn", p));
        see(s, "收货地址");
        String shown = texts(s.getWindow().getDecorView());
        // (?s) lets the dot span newlines. The required order of the three texts checks that the
        // newest entry comes first.
        assertTrue(shown, shown.matches("(?s).*已支付.*收货地址.*已下单.*"));

        // An electronic order has no delivery entries, so the empty view shows.
        OrderSendActivity none = start(OrderSendActivity.class, new Intent().putExtra("order_sn", order(0)));
        see(none, "暂无数据");
    }

    @Test
    public void pagingRetriesAFailedPageAndEndsOnAnEmptyPageInEachTab() {
        login();
        AOrderActivity a = openEmptyList();
        // PAGE_SIZE + 2 electronic orders overflow one page by two. One print order fills the
        // other tab.
        for (int i = 0; i < StubServer.PAGE_SIZE + 2; i++) {
            order(0);
        }
        order(1);
        tab(a, R.id.mOrderTab);

        a.findViewById(R.id.mHomeTab).performClick();
        // The first page holds exactly PAGE_SIZE orders.
        waitFor(() -> adapter(a).getData().size() == StubServer.PAGE_SIZE);
        loadMoreFailsThenRetries(a, StubServer.PAGE_SIZE + 2);
        // Position PAGE_SIZE + 2 is one past the last order, the load-more footer. Reaching it
        // asks for the next page, which is empty, so loading ends.
        row(a, StubServer.PAGE_SIZE + 2);
        waitFor(() -> adapter(a).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        see(a, "No more data");
        assertEquals(StubServer.PAGE_SIZE + 2, adapter(a).getData().size());
    }

    @Test
    public void guardsNoTokenNoAddressZeroMoneyAndStaleCancel() {
        AOrderActivity a = openEmptyList();
        // Without a token, the detail shows the empty view and no toast has been shown.
        see(start(OrderDetailActivity.class, new Intent().putExtra("order_sn", "1")), "暂无数据");
        assertNull(ShadowToast.getTextOfLatestToast());

        login();
        String e = order(0);
        // Setting goods 1's count to 0 gives this electronic order a zero amount.
        call(RetrofitApi.init().changeNum(form("order_sn", e, "goods_id", "1", "num", "0")));
        order(1);
        tab(a, R.id.mOrderTab);
        tapRow(a, R.id.order_rightBtn);
        // The print order has no address, so its pay is refused.
        assertEquals("冲印订单地址不能为空", ShadowToast.getTextOfLatestToast());

        tab(a, R.id.mHomeTab);
        tapRow(a, R.id.order_rightBtn);
        // The zero amount is refused too, and nothing is started.
        assertEquals("订单金额不能小于0元", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));

        // Cancelled through the API while the list still shows it as unpaid. The stale row's left
        // button then gets the cancelled toast awaited below.
        call(RetrofitApi.init().offorder(form("order_sn", e)));
        tapRow(a, R.id.order_leftBtn);
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}

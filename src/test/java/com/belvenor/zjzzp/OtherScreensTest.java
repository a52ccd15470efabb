/*
 * Robolectric tests that open screens directly by intent and host three fragments alone in a bare
 * activity, then check what they show, which toasts they raise and which activity they start next.
 * Network calls go through RetrofitApi to the stub server in `server`. `host` and `screen` let the
 * fragment tests read the whole window's text, and `order` puts orders on the server before a
 * screen lists them. Two tests change state other tests share, the server catalogue and the
 * base-URL system property, and put it back in a finally block.
 */
package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.activity.FeedBackActivity;
import com.belvenor.zjzzp.ui.activity.LoginActivity;
import com.belvenor.zjzzp.ui.activity.PrePayActivity;
import com.belvenor.zjzzp.ui.activity.TestActivity;
import com.belvenor.zjzzp.ui.activity.VipCenterActivity;
import com.belvenor.zjzzp.ui.fragment.HomeFragment;
import com.belvenor.zjzzp.ui.fragment.MineFragment;
import com.belvenor.zjzzp.ui.fragment.OrderFragment;
import com.belvenor.zjzzp.utils.MyObservable;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** The screens no other screen starts, opened by intent; the older fragments hosted alone. */
public class OtherScreensTest extends AppTestBase {

    /**
     * Sets up a plain AppCompatActivity and adds the fragment into the content view. commitNow
     * runs the transaction at once, so the fragment's views exist when this returns; a plain
     * commit would leave findViewById returning null until the looper ran.
     */
    private static AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /**
     * Reads every text on the activity's window, in view order, so assertions can match runs of
     * lines.
     */
    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Throws if the ImageView holds no drawable or a drawable that is not a BitmapDrawable, so
     * callers wait for the image before calling this.
     */
    private static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Creates the order synchronously through blockingFirst and fails the test unless the server
     * answers status 1; is_offline is passed as "0" or "1", and prev_url points at a picture the
     * stub server serves.
     */
    private static void order(String token, int offline, int goodsId) {
        Map<String, String> m = new HashMap<>();
        m.put("token", token);
        m.put("is_offline", String.valueOf(offline));
        m.put("goods_id", String.valueOf(goodsId));
        m.put("prev_url", server.baseUrl() + "static/photo.png");
        assertEquals(1, RetrofitApi.init().createOrder(m).blockingFirst().getStatus());
    }

    @Test
    public void vipTileChosenAndOpenGoesToPrePay() {
        VipCenterActivity a = start(VipCenterActivity.class, new Intent());
        TextView t90 = a.findViewById(R.id.title_90);
        TextView t180 = a.findViewById(R.id.title_180);
        // title_90 starts in the dark colour, so that tile is the one chosen when the screen
        // opens.
        assertEquals(Color.parseColor("#101F5B"), t90.getCurrentTextColor());
        // Choosing the 180 tile moves the dark text to it, turns title_90 white and gives the 180
        // layout a white background.
        a.findViewById(R.id.layout_180).performClick();
        assertEquals(Color.parseColor("#101F5B"), t180.getCurrentTextColor());
        assertEquals(Color.WHITE, t90.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) a.findViewById(R.id.layout_180).getBackground()).getColor());
        a.findViewById(R.id.open_btn).performClick();
        assertEquals(PrePayActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void feedbackRefusesEmptyComment() {
        FeedBackActivity a = start(FeedBackActivity.class, new Intent());
        EditText comment = a.findViewById(R.id.edit_comment);
        // A comment of only spaces counts as empty, so the input is trimmed before it is checked.
        comment.setText("   ");
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("请说点什么吧~", ShadowToast.getTextOfLatestToast());
        comment.setText("照片很清楚");
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("操作成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginNeedsTickedBoxAndCode() {
        LoginActivity a = start(LoginActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.login_account)).setText("13800000022");
        ((EditText) a.findViewById(R.id.login_VCode)).setText("123456");
        // The account and code are filled but the agreement box is still unticked, and the tap is
        // refused with a toast.
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.login_check)).setChecked(true);
        ((EditText) a.findViewById(R.id.login_VCode)).setText(" ");
        // With the box ticked, a code of one space is tapped; the count is 2 after this tap.
        a.findViewById(R.id.login_btn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        ((EditText) a.findViewById(R.id.login_VCode)).setText("123456");
        a.findViewById(R.id.login_btn).performClick();
        // The count is still 2 after the valid code, so this tap raises no toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void testScreenBeautifiesPictureAtItsFixedPath() throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        c.drawColor(Color.BLUE);
        Paint skin = new Paint();
        skin.setColor(Color.rgb(230, 190, 160));
        c.drawCircle(60, 70, 35, skin);
        // TestActivity reads its picture from this one fixed path under the public Pictures
        // folder, so the test writes its blue picture with a skin-coloured circle there first.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "WeiXin/mmexport1655705290359.jpg");
        // FileOutputStream does not create missing folders, so the parent directories are made
        // first.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        TestActivity a = start(TestActivity.class, new Intent());
        // iv1 is filled at once, and its width of 120 shows the file was decoded at full size.
        assertEquals(120, shown(a, R.id.iv1).getWidth());
        ImageView iv4 = a.findViewById(R.id.iv4);
        // iv2 and iv4 are filled later, so the test polls until both hold drawables.
        waitFor(() -> iv4.getDrawable() != null && ((ImageView) a.findViewById(R.id.iv2)).getDrawable() != null);
        assertEquals(160, shown(a, R.id.iv4).getHeight());
        // value 0 leaves the picture as it is; thinface 90 changes it
        assertTrue(shown(a, R.id.iv2).sameAs(shown(a, R.id.iv3)));
        assertFalse(shown(a, R.id.iv3).sameAs(shown(a, R.id.iv4)));
    }

    @Test
    public void olderHomeFragmentLoadsCatalogue() {
        AppCompatActivity a = host(new HomeFragment());
        waitFor(() -> screen(a).contains("国家公务员考试"));
        // The text of the first two goods, a name followed by its size, comes right before the
        // third goods' name, in catalogue order.
        assertTrue(screen(a).contains("一寸\n25x35\n二寸\n35x49\n国家公务员考试"));
        assertTrue(screen(a).contains("常用尺寸\n公务员考试"));
    }

    @Test
    public void olderHomeFragmentWithTwoHotGoodsFillsAndOpensTwoPlaces() {
        // Marks the goods at index 4 as not hot, leaving two hot goods; the finally block sets it
        // back because the catalogue object is shared by later tests.
        JsonObject third = server.catalogue.getAsJsonArray("goods").get(4).getAsJsonObject();
        third.addProperty("hot", false);
        // no server at first: a tap before any hot goods arrive opens nothing
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            AppCompatActivity a = host(new HomeFragment());
            // Polls for the layout, since the fragment's views may appear only after its failed
            // load.
            waitFor(() -> a.findViewById(R.id.layout_left_view) != null);
            a.findViewById(R.id.layout_left_view).performClick();
            assertNull(nextStarted(a));
            // The base URL is switched back before the empty-view tap, so the reload reaches the
            // stub server.
            System.setProperty(RetrofitApi.BASE_URL_PROPERTY, server.baseUrl());
            // Tapping the empty view starts a new load; the two hot goods fill in only after it.
            a.findViewById(R.id.layout_empty).performClick();
            waitFor(() -> screen(a).contains("一寸\n25x35\n二寸\n35x49\n"));
            assertFalse(screen(a).contains("国家公务员考试\n25x35"));
            // With two hot goods the right slot stays empty, so tapping it starts nothing.
            a.findViewById(R.id.layout_right_view).performClick();
            assertNull(nextStarted(a));
            a.findViewById(R.id.layout_center_View).performClick();
            // The second hot goods lands in the centre slot, and the started intent carries it as
            // a serialized GoodsBean.
            assertEquals("二寸", ((GoodsBean) nextStarted(a).getSerializableExtra("GoodsBean")).getGoods_name());
        } finally {
            System.setProperty(RetrofitApi.BASE_URL_PROPERTY, server.baseUrl());
            third.addProperty("hot", true);
        }
    }

    @Test
    public void olderMineFragmentShowsUserOrAsksToLogInAndStopsListeningWhenGone() {
        // The observer count is taken before either fragment is hosted, so later changes can be
        // measured against it.
        int observers = MyObservable.getInstance().countObservers();
        AppCompatActivity asking = host(new MineFragment());
        // Without a login the fragment shows a dialog at once.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("未登录"));

        String token = login();
        String id = server.userByToken(token).id_code;
        AppCompatActivity a = host(new MineFragment());
        waitFor(() -> screen(a).contains(id));
        // After login the header reads the user's label, then the ID caption and the id, before
        // the phone-binding row.
        assertTrue(screen(a).startsWith("用户" + id + "\n我的ID\n" + id + "\n绑定手机号"));

        // Removes the first, dialog-showing fragment while the logged-in one stays attached.
        asking.getSupportFragmentManager().beginTransaction()
                .remove(asking.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // Two fragments were hosted and one removed, so the count sits one above the start: the
        // removed fragment's observer is gone and the remaining one's is still registered.
        assertEquals(observers + 1, MyObservable.getInstance().countObservers());
    }

    @Test
    public void olderOrderFragmentListsOrdersPerTab() {
        String token = login();
        // One offline order for goods 2, then PAGE_SIZE + 1 orders for goods 1; the loop runs from
        // 0 to PAGE_SIZE inclusive. With a page size of 10 that is 11 orders, one more than a
        // page, so a second page of one order exists.
        order(token, 1, 2);
        for (int i = 0; i <= StubServer.PAGE_SIZE; i++) {
            order(token, 0, 1);
        }
        AppCompatActivity a = host(new OrderFragment());
        // The tab shown first lists only the goods 2 order.
        waitFor(() -> screen(a).contains("二寸"));
        assertFalse(screen(a).contains("一寸"));
        a.findViewById(R.id.mHomeTab).performClick();
        waitFor(() -> screen(a).contains("一寸"));
        assertFalse(screen(a).contains("二寸"));
        assertTrue(a.findViewById(R.id.mHomeTabTitle).isSelected());
        // The second tab holds PAGE_SIZE + 1 orders, so loading more has a second page to fetch.
        loadMoreFailsThenRetries(a, StubServer.PAGE_SIZE + 1);
    }
}

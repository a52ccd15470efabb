/*
 * Drives the home screen, the goods list of a kind and the size list under Robolectric, and checks
 * that the names they show match the bundled catalogue.json test resource. Expected names come
 * from kinds and goods, which read the parsed CATALOGUE. Screens are read as newline-separated
 * text through screen and lines. Rows are tapped by tap, which climbs from the matching text view
 * up to its RecyclerView row. follow asserts the class of the next started intent and then starts
 * that activity. The last test points RetrofitApi at a failing base URL through a system property,
 * and the @After method restores the server's URL so later tests reach it.
 */
package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.activity.SelectMediaActivity;
import com.belvenor.zjzzp.ui.activity.SizeListActivity;
import com.example.aphotoprocess.ui.goods.AGoodsListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The home catalogue, the goods of a kind, all sizes. A tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h2000dp")
public class CatalogueTest extends AppTestBase {

    /**
     * Parsed once when the class loads. kinds and goods walk it again on each call, so every
     * expected list keeps the JSON array order.
     */
    private static final JsonObject CATALOGUE = JsonParser.parseReader(new InputStreamReader(
            CatalogueTest.class.getResourceAsStream("/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    private static List<String> kinds() {
        List<String> out = new ArrayList<>();
        // Kind names in array order. The home list and the kind strip are both expected to show
        // all of them.
        CATALOGUE.getAsJsonArray("kinds").forEach(e -> out.add(e.getAsJsonObject().get("type_name").getAsString()));
        return out;
    }

    /** Names of the catalogue's goods of a kind id; 0: all goods, -1: the hot goods. */
    private static List<String> goods(int typeId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : CATALOGUE.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            // Worked cases: typeId 0 keeps every goods, -1 keeps goods whose hot flag is true, and
            // 2 keeps goods whose type_id is 2. The ternary runs only when typeId is not 0.
            if (typeId == 0 || (typeId < 0 ? o.get("hot").getAsBoolean() : o.get("type_id").getAsInt() == typeId)) {
                out.add(o.get("goods_name").getAsString());
            }
        }
        return out;
    }

    private static String screen(Activity a) {
        // All text under the decor view. lines splits it on newlines, so a check against lines
        // matches a shown text as a whole line.
        return texts(a.getWindow().getDecorView());
    }

    private static void waitShows(Activity a, List<String> names) {
        try {
            // containsAll compares whole lines, so a name does not match a longer text that merely
            // contains it.
            waitFor(() -> lines(a).containsAll(names));
        } catch (AssertionError e) {
            // On timeout, the failure carries the whole screen text, so the report shows what was
            // there instead of the missing names.
            throw new AssertionError("screen shows:\n" + screen(a), e);
        }
    }

    private static List<String> lines(Activity a) {
        return List.of(screen(a).split("\n"));
    }

    /** Taps the list row showing the text, as a finger would. */
    private static void tap(Activity a, String text) {
        // find returns the first matching TextView in depth-first order. If no view shows the
        // text, v is null and the loop throws.
        View v = find(a.getWindow().getDecorView(), text);
        // Climbing stops at the direct child of a RecyclerView, which is the row view a finger's
        // tap lands on.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // performClick returns true only when a click listener ran, so a row without one fails
        // here. Idling the main looper then runs what the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares the CharSequence contents, so styled text matches as well as a
        // plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        // Only the class name is compared. Extras are passed on unchanged to the started activity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static String goodsOf(Intent selectMedia) {
        assertEquals(SelectMediaActivity.class.getName(), selectMedia.getComponent().getClassName());
        // The chosen goods reaches SelectMediaActivity as a serialized GoodsBean under the key
        // GoodsBean.
        return ((GoodsBean) selectMedia.getSerializableExtra("GoodsBean")).getGoods_name();
    }

    @Test
    public void homeShowsBannerKindsAllScenesAndHotGoods() {
        MainActivity main = start(MainActivity.class, new Intent());
        List<String> expected = new ArrayList<>(kinds());
        expected.add("全部场景");
        // Only the first three hot goods are expected. With two hot goods, min gives 2 and both
        // are expected.
        expected.addAll(goods(-1).subList(0, Math.min(3, goods(-1).size())));
        waitShows(main, expected);
        RecyclerView list = main.findViewById(R.id.ahome_recyclerview);
        // banner, the kinds + 全部场景, header, at most 3 hot goods
        assertEquals(1 + kinds().size() + 1 + 1 + Math.min(3, goods(-1).size()), list.getAdapter().getItemCount());
        assertTrue(lines(main).contains("热门尺寸"));
        // the banner picture comes from the server (its drawn banner is blue at the corner)
        ImageView banner = main.findViewById(R.id.home_banner_img);
        // The instanceof check comes first, so getBitmap is called only on a bitmap drawable while
        // the image is still loading.
        waitFor(() -> banner.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(4, 4) == 0xFF0D79DC);
    }

    @Test
    public void kindOpensItsGoodsAndGoodsOpensSelectMedia() {
        MainActivity main = start(MainActivity.class, new Intent());
        waitShows(main, kinds());
        // The kind tapped here is expected to list the goods with type_id 2 and none of kind 1's.
        tap(main, "公务员考试");
        AGoodsListActivity goods = follow(main, AGoodsListActivity.class);
        waitShows(goods, goods(2));
        assertFalse(lines(goods).contains(goods(1).get(0)));
        // The second goods is tapped, so a row other than the first is checked to pass its own
        // goods.
        tap(goods, goods(2).get(1));
        assertEquals(goods(2).get(1), goodsOf(nextStarted(goods)));
    }

    @Test
    public void allScenesHeaderSwitchesTheList() {
        MainActivity main = start(MainActivity.class, new Intent());
        waitShows(main, List.of("全部场景"));
        tap(main, "全部场景");
        AGoodsListActivity goods = follow(main, AGoodsListActivity.class);
        List<String> kinds = kinds();
        // Opening from the all-scenes header shows the goods with type_id 1 first.
        waitShows(goods, goods(1));
        RecyclerView strip = goods.findViewById(R.id.kind_list_View);
        // The strip has one entry per kind, and no all-scenes entry.
        assertEquals(kinds.size(), strip.getAdapter().getItemCount());
        // The third kind's goods (type_id 3) replace kind 1's, and only its strip entry is
        // selected.
        tap(goods, kinds.get(2));
        waitShows(goods, goods(3));
        assertFalse(lines(goods).contains(goods(1).get(0)));
        assertTrue(find(strip, kinds.get(2)).isSelected());
        assertFalse(find(strip, kinds.get(0)).isSelected());
        tap(goods, goods(3).get(1));
        assertEquals(goods(3).get(1), goodsOf(nextStarted(goods)));
    }

    @Test
    public void sizeListShowsAllGoodsAndOpensSelectMedia() {
        // HomeAdapter's camera button starts it with a plain intent
        SizeListActivity sizes = start(SizeListActivity.class, new Intent());
        waitShows(sizes, goods(0));
        // The last goods is tapped, so the far end of the whole list is checked as well as its
        // presence.
        String last = goods(0).get(goods(0).size() - 1);
        tap(sizes, last);
        assertEquals(last, goodsOf(nextStarted(sizes)));
    }

    @After
    public void serverBack() {
        // Runs even after a failed test, so a test that pointed RetrofitApi elsewhere does not
        // leave the next test without the stub server.
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Test
    public void homeFailsWithoutServerThenPullAndBaseTapReload() {
        // A base URL where requests fail, as the error toast awaited below shows.
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> "请求出错了".equals(ShadowToast.getTextOfLatestToast()));
        // With the load failed, the all-scenes header is never shown.
        assertFalse(lines(main).contains("全部场景"));

        // Restored before the pull, so the refresh the pull starts reaches the server.
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, server.baseUrl());
        SwipeRefreshLayout pull = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A down at y 100, then twelve moves from 110 to 1100 in steps of 90, drag the spinner
        // 1000 pixels. isRefreshing below confirms the drag was long enough to start a refresh.
        for (int y = 110; y <= 1100; y += 90) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1100, 0));
        assertTrue(pull.isRefreshing());
        // Robolectric draws no frames, so the spinner's animation never ends by itself: end it
        // as the last frame would; its end calls the refresh listener.
        for (int i = 0; i < pull.getChildCount(); i++) {
            // Only a child with a running animation gets the call. The other children are left
            // alone.
            if (pull.getChildAt(i).getAnimation() != null) {
                ReflectionHelpers.callInstanceMethod(pull.getChildAt(i), "onAnimationEnd");
            }
        }
        // Once the animation end has handed on the refresh, the spinner stops and the reload fills
        // in the kinds.
        assertFalse(pull.isRefreshing());
        waitShows(main, kinds());

        // a kind renamed on the server: the base tap shows the new name
        JsonObject kind = server.catalogue.getAsJsonArray("kinds").get(0).getAsJsonObject();
        // This edits the stub server's catalogue in place. The finally block puts back the first
        // name from catalogue.json, so later tests see the name they expect.
        kind.addProperty("type_name", "常用尺寸新");
        try {
            // A tap on the base layout reloads the home data from the server.
            main.findViewById(R.id.layout_base_view).performClick();
            waitShows(main, List.of("常用尺寸新"));
        } finally {
            kind.addProperty("type_name", kinds().get(0));
        }

        // Reset so the wait below matches only a toast from this second failure, not the one from
        // the start of the test.
        ShadowToast.reset();
        System.setProperty(RetrofitApi.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        main.findViewById(R.id.layout_base_view).performClick();
        waitFor(() -> "请求出错了".equals(ShadowToast.getTextOfLatestToast()));
    }
}

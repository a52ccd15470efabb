/*
 * Robolectric tests for the photo path: choosing a picture from the album or the camera, the
 * editor's background, beauty and compare controls, the clothes change, and the result screen with
 * its two order buttons. The Media provider stands in for the device's media store and serves
 * whichever file its static field holds, so a test sets that field before the picker queries it.
 * `photo` draws a face on white, with known pixels inside and outside the oval, and `near`
 * compares colours with a small tolerance so JPEG loss and recolouring can be checked. `open` and
 * `next` start screens with serialized extras and check which screen a tap starts.
 */
package com.belvenor.zjzzp;

import static android.Manifest.permission.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.bean.*;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.activity.*;
import com.belvenor.zjzzp.ui.view.TipWindow;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

/** Choosing or taking the photo, the editor, the clothes change, the result screen. */
public class PhotoTest extends AppTestBase {
    /**
     * BLUE has no alpha byte and is only used with near, which ignores alpha; SKIN carries 0xFF
     * alpha so it can also be used as a paint colour.
     */
    static final int BLUE = 0x438EDB, SKIN = 0xFFE8B898;

    /** The device's media store, holding the one picture the test made. */
    public static class Media extends ContentProvider {
        /**
         * The one picture that every matching query and every openFile call returns; it must be
         * set before the provider is queried.
         */
        static File file;

        @Override public Cursor query(Uri uri, String[] cols, Bundle q, CancellationSignal s) { // one page
            // Only a page whose limit clause ends in " 0", such as "60 offset 0", or a query with
            // no limit, gets the picture; "60 offset 60" is sent to Uri.EMPTY, which matches no
            // row, so paging stops after the first page.
            String page = q == null ? null : q.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            return query(page == null || page.endsWith(" 0") ? uri : Uri.EMPTY, cols, null, null, null);
        }

        /**
         * Builds a cursor with exactly the requested columns; the path, MIME type and size come
         * from the file, and every other column, such as an id or a width, is filled with 1.
         */
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            Map<String, Object> v = Map.of("_data", file.getPath(), "mime_type", "image/jpeg", "_size", file.length());
            // Only a uri ending in /file or /media/1 gets the single row; any other uri returns an
            // empty cursor.
            if (uri.toString().matches(".*/(file|media/1)")) c.addRow(Arrays.stream(cols).map(k -> v.getOrDefault(k, 1)).toArray());
            return c;
        }

        /**
         * Opens the same file read-only whatever uri or mode is asked for.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The remaining provider methods do nothing, so the store cannot be written.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A JPEG of a face of the given colour on white; noise makes it large. */
    static File photo(int w, int face, boolean noise) throws Exception {
        // Height is four thirds of the width: 600 gives 800 and 300 gives 400.
        Bitmap b = Bitmap.createBitmap(w, w * 4 / 3, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(face);
        // The oval spans 0.3w to 0.7w across and 0.25w to 0.8w down; for w = 300 that is x 90 to
        // 210 and y 75 to 240, so (150, 200) is on the face and (1, 1) or (2, 2) is background.
        new Canvas(b).drawOval(w * .3f, w * .25f, w * .7f, w * .8f, p);
        // Every third index flips the low four bits of each channel at scattered pixels; rows stay
        // inside the picture, since for w = 600 the last row reached is 599 * 4 / 3 = 798 of 800.
        // The speckle makes the JPEG compress poorly and so large.
        for (int i = 0; noise && i < w * w; i += 3) {
            b.setPixel(i * 7 % w, i / w * 4 / 3, b.getPixel(i * 7 % w, i / w * 4 / 3) ^ 0x0F0F0F);
        }
        File f = File.createTempFile("img", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    static GoodsBean goods() {
        // The first goods in the catalogue; the tests expect its name to be the one-inch size.
        return RetrofitApi.init().allgoods("").blockingFirst().getData().get(0);
    }

    static Bitmap shown(Activity a, int id) {
        // Returns null rather than throwing when the view holds no bitmap, so waitFor can poll on
        // it.
        Object d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    static boolean near(int pixel, int rgb) {
        // Checks the blue, green and red bytes each differ by at most 12, ignoring alpha;
        // 0xFF438EDB is near BLUE with every difference 0.
        return Arrays.stream(new int[]{0, 8, 16}).allMatch(s -> Math.abs((pixel >> s & 255) - (rgb >> s & 255)) < 13);
    }

    static void touch(View v, float x, int... actions) {
        // Sends one MotionEvent per action, all at time 0, at the given x and half the view's
        // height.
        for (int action : actions) v.dispatchTouchEvent(obtain(0, 0, action, x, v.getHeight() / 2f, 0));
    }

    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are key and value pairs; each value is cast to Serializable, and an odd count of
        // arguments throws when the last value is read.
        for (int i = 0; i < extras.length; i += 2) in.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        return start(type, in);
    }

    static Intent next(Activity a, Class<?> type) {
        // Throws if nothing was started; otherwise asserts the started class before returning the
        // intent.
        Intent in = nextStarted(a);
        assertEquals(type.getName(), in.getComponent().getClassName());
        return in;
    }

    @Test
    public void goodsPageShowsSpecAndCasesAndAlbumPhotoGoesCompressedToEditor() throws Exception {
        String token = login();
        SelectMediaActivity a = open(SelectMediaActivity.class, "GoodsBean", goods());
        assertTrue(texts(a.binding.getRoot()).matches("(?s)一寸.*25x35mm.*295x413px.*148x207px.*"));
        // The banner fills with three cases only after the server answers.
        waitFor(() -> a.bannerView.getRealCount() == 3);
        // Opening the page records a "type" event on the server with this goods' name and the
        // logged-in token.
        waitFor(() -> server.events.stream().anyMatch(e -> e.type.equals("type") && e.ontype.equals("一寸") && e.token.equals(token)));

        Media.file = photo(600, SKIN, true);
        // Registers the provider under the authority "media".
        Robolectric.setupContentProvider(Media.class, "media");
        // a device keeps the app's external cache under Android/data/, where the picker expects it
        ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(
                RuntimeEnvironment.getTempDirectory().create("sd").resolve("Android/data")));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES);
        app.checkActivities(true); // the picker must be declared
        a.binding.albumBtn.performClick();
        // Runs the main looper one second ahead so the permission dialog posted after the tap is
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Activity picker = start(PictureSelectorSupporterActivity.class, next(a, PictureSelectorSupporterActivity.class));
        waitFor(() -> picker.findViewById(com.luck.picture.lib.R.id.btnCheck) != null);
        picker.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick(); // tick the picture, then done
        picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // Compression runs off the main thread, so the test waits until the editor has been
        // started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent edit = next(a, EditPhotoActivity.class);
        File compressed = new File(edit.getStringExtra("pic"));
        // The speckled source is large, so the compressed copy is smaller while keeping its
        // 600-pixel width.
        assertTrue(compressed.length() < Media.file.length());
        assertEquals(600, BitmapFactory.decodeFile(compressed.getPath()).getWidth());
        assertEquals("一寸", ((GoodsBean) edit.getSerializableExtra("GoodsBean")).getGoods_name());
    }

    @Test
    public void cameraPhotoGoesToTheEditor() throws Exception {
        SelectMediaActivity a = open(SelectMediaActivity.class, "GoodsBean", goods());
        a.binding.cameraBtn.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        CameraActivity camera = start(CameraActivity.class, next(a, CameraActivity.class));
        // On start CameraActivity launches the capture intent for a result, with the output uri in
        // EXTRA_OUTPUT.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes its picture where it was asked to
        try (OutputStream out = camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(photo(90, SKIN, false).toPath(), out);
        }
        // Delivers RESULT_OK to the camera screen, which then starts the editor with the written
        // picture and finishes itself.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        Intent edit = next(camera, EditPhotoActivity.class);
        assertEquals(90, BitmapFactory.decodeFile(edit.getStringExtra("pic")).getWidth());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void editorChangesBackgroundBeautifiesComparesSavesAndResets() throws Exception {
        EditPhotoActivity a = open(EditPhotoActivity.class, "pic", photo(300, SKIN, false).getPath(), "GoodsBean", goods());
        waitFor(() -> shown(a, R.id.ivPhoto) != null);
        Bitmap base = shown(a, R.id.ivPhoto);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // Tab 2 shows the background colours; idling lets the list lay out its children before one
        // is tapped.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) a.findViewById(R.id.edit_list_view)).getChildAt(1).performClick();
        // The editor puts in a new bitmap rather than drawing on the old one, so an identity
        // comparison detects the change.
        waitFor(() -> shown(a, R.id.ivPhoto) != base);
        Bitmap blue = shown(a, R.id.ivPhoto);
        // The corner at (2, 2) now has the blue background while (150, 200) keeps the skin colour,
        // so only the background was replaced.
        assertTrue(near(blue.getPixel(2, 2), BLUE) && near(blue.getPixel(150, 200), SKIN));

        tabs.getTabAt(0).select();
        SeekBar bar = a.findViewById(R.id.sb);
        // A press and release at half the bar's width sets the beauty slider to about its middle.
        touch(bar, bar.getWidth() / 2f, ACTION_DOWN, ACTION_UP);
        waitFor(() -> shown(a, R.id.ivPhoto) != blue);
        Bitmap white = shown(a, R.id.ivPhoto);
        // The beautified face is lighter: its blue channel rises by more than 16 over the
        // blue-background result.
        assertTrue(Color.blue(white.getPixel(150, 200)) > Color.blue(blue.getPixel(150, 200)) + 16);

        View compare = a.findViewById(R.id.edit_slider_right);
        touch(compare, 1, ACTION_DOWN);
        // While the compare control is pressed, the editor shows the very bitmap it first loaded;
        // releasing it brings back the current result.
        assertSame(base, shown(a, R.id.ivPhoto));
        touch(compare, 1, ACTION_UP);
        assertSame(white, shown(a, R.id.ivPhoto));

        a.findViewById(R.id.nav_right).performClick();
        Intent clothes = next(a, AcHuanZhuang.class);
        // The chosen background is passed on as a hex string, which matches BLUE.
        assertEquals("#438EDB", clothes.getStringExtra("backcolor"));
        // The saved file handed to the clothes screen holds the beautified face, up to JPEG loss.
        assertTrue(near(BitmapFactory.decodeFile(clothes.getStringExtra("photo")).getPixel(150, 200), white.getPixel(150, 200)));

        touch(bar, 0, ACTION_DOWN, ACTION_UP); // slider back to 0: the beauty result is dropped
        assertSame(blue, shown(a, R.id.ivPhoto));
        a.findViewById(R.id.layout_cancel_btn).performClick();
        // Cancel drops the background too, returning to the first bitmap and resetting the slider.
        assertSame(base, shown(a, R.id.ivPhoto));
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void clothesChangeShowsPreviewAndGoesOnWithItsUrls() throws Exception {
        AcHuanZhuang a = open(AcHuanZhuang.class, "photo", photo(300, SKIN, false).getPath(),
                "backcolor", "#438EDB", "GoodsBean", goods());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The three tabs hold 15, 17 and 16 clothes items.
        assertEquals(15, list.getAdapter().getItemCount());
        tabs.getTabAt(1).select();
        assertEquals(17, list.getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        assertEquals(16, list.getAdapter().getItemCount());
        // Idling lays out the third tab's items so getChildAt(0) returns a view.
        shadowOf(Looper.getMainLooper()).idle();

        list.getChildAt(0).performClick();
        // (1, 1) lies outside the oval, so a blue pixel there shows the preview was drawn on the
        // passed background.
        waitFor(() -> shown(a, R.id.ivPhoto) != null && near(shown(a, R.id.ivPhoto).getPixel(1, 1), BLUE));
        a.findViewById(R.id.nav_right).performClick();
        // The result screen gets a MyEntity under "key", with both urls pointing at the stub
        // server.
        MyEntity result = (MyEntity) next(a, SavePhotoActivity.class).getSerializableExtra("key");
        assertTrue(result.getPreview_url().startsWith(server.baseUrl()) && result.getPrint_url().startsWith(server.baseUrl()));
        assertEquals("#438EDB", result.getBackColor());

        // a photo file that cannot be decoded: the screen opens and a tap sends nothing
        File unreadable = File.createTempFile("img", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // The temp file is empty, so decoding it fails.
        AcHuanZhuang b = open(AcHuanZhuang.class, "photo", unreadable.getPath(), "backcolor", "#438EDB", "GoodsBean", goods());
        ((RecyclerView) b.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(idle(b));
    }

    /** SavePhotoActivity as the clothes screen starts it, with a picture the server serves. */
    static SavePhotoActivity savePhoto() {
        // SavePhotoActivity.start needs an activity to start from, so a bare activity is set up
        // and its started intent is replayed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SavePhotoActivity.start(host, "#438EDB", null, null, server.baseUrl() + "static/case_blue.png",
                null, null, null, goods());
        return start(SavePhotoActivity.class, nextStarted(host));
    }

    @Test
    public void resultScreenShowsPhotoAndOpensNoticeAndBothOrdersWithTracking() {
        String token = login();
        SavePhotoActivity a = savePhoto();
        waitFor(() -> shown(a, R.id.preview_view) != null);
        a.findViewById(R.id.tv_right).performClick();
        // The right header button opens the printing notice in a web view.
        assertEquals("冲印须知", next(a, WebViewActivity.class).getStringExtra("title"));
        a.findViewById(R.id.chongyin_btn).performClick();
        assertNotNull(next(a, ChongyinOrderActivity.class).getSerializableExtra("MyEntity"));
        a.findViewById(R.id.dianzi_btn).performClick();
        assertNotNull(next(a, DianziOrderActivity.class).getSerializableExtra("GoodsBean"));
        // Each order button sends one tracking event for this token, "punch" or "elect", and the
        // test waits until both have arrived.
        waitFor(() -> server.events.stream().filter(e -> e.token.equals(token) && e.type.matches("punch|elect")).count() == 2);
    }

    @Test
    public void withoutTokenBothOrdersAskToLogInFirst() {
        SavePhotoActivity a = savePhoto();
        for (int id : new int[]{R.id.chongyin_btn, R.id.dianzi_btn}) {
            a.findViewById(id).performClick();
            // Without a token neither button starts an order screen; each shows the login dialog
            // instead.
            assertNull(nextStarted(a));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未登录"));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.al_left_btn).performClick();
        // The dialog's left button leads to a login, seen as the stored token becoming non-empty.
        waitFor(() -> !AppGlobals.getUserToken().isEmpty());
        // No order tracking event was sent, since neither order screen opened.
        assertTrue(server.events.stream().noneMatch(e -> e.type.matches("punch|elect")));
    }

    static TipWindow tip(EditPhotoActivity a) {
        // Returns the first attached TipWindow, or null while none is showing.
        return (TipWindow) a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TipWindow).findFirst().orElse(null);
    }

    @Test
    public void photoWithoutOneFaceOffersRetryThenCancelCloses() throws Exception {
        // A grey oval on white, which the editor treats as a photo without one face, so it shows a
        // tip instead of a picture.
        EditPhotoActivity a = open(EditPhotoActivity.class, "pic", photo(200, Color.GRAY, false).getPath(), "GoodsBean", goods());
        waitFor(() -> tip(a) != null);
        TipWindow first = tip(a);
        first.getDialog().findViewById(R.id.btnSure).performClick();
        // Confirming the tip retries, and the failed retry attaches a new TipWindow, distinct from
        // the first.
        waitFor(() -> tip(a) != null && tip(a) != first);
        // Cancelling the second tip closes the editor with no photo ever shown.
        tip(a).getDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(a.isFinishing());
        assertNull(shown(a, R.id.ivPhoto));
    }
}

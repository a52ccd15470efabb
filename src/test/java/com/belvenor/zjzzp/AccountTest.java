package com.belvenor.zjzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.ui.activity.UserInfoActivity;
import com.belvenor.zjzzp.utils.SPUtils;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.SelectedManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Random;

import stubserver.StubServer;

/** The user info screen (nickname, bind phone, change ID, avatar). */
public class AccountTest extends AppTestBase {

    /** The screen as the mine tab opens it, with the user's bean from the server. */
    private static UserInfoActivity open(String token) {
        UserBean bean = RetrofitApi.init().userInfo(token).blockingFirst();
        return start(UserInfoActivity.class, new Intent().putExtra("userBean", bean));
    }

    private static Dialog tapRow(UserInfoActivity a, int row) {
        a.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static String shown(UserInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the mobile, taps "获取验证码" and types the code the SMS stand-in recorded. */
    private static void smsCode(Dialog d, String mobile) {
        type(d, R.id.user_mobile_value, mobile);
        d.findViewById(R.id.vcode_btn).performClick();
        waitToast("验证码已发送");
        type(d, R.id.vcode_value, server.smsCodes.get(mobile));
    }

    @Test
    public void nicknameChangedOnServerAndShown() {
        String token = login();
        UserInfoActivity a = open(token);
        Dialog d = tapRow(a, R.id.layout_user_name);
        type(d, R.id.user_id_value, "小明");
        d.findViewById(R.id.al_save_btn).performClick();
        waitToast("修改成功");
        assertEquals("小明", server.userByToken(token).name);
        assertEquals("小明", shown(a, R.id.user_name));
        assertFalse(d.isShowing());
    }

    @Test
    public void phoneBoundWithSmsCodeThenIdTakenOverOnNewDevice() {
        String oldToken = login();
        StubServer.User old = server.userByToken(oldToken);
        UserInfoActivity a = open(oldToken);
        Dialog d = tapRow(a, R.id.layout_user_mobile);
        smsCode(d, "13800000020");
        d.findViewById(R.id.al_save_btn).performClick();
        waitToast("修改成功");
        assertEquals("13800000020", old.mobile);
        assertEquals("13800000020", shown(a, R.id.user_mobile));

        // a new device: its own account, then the old ID with the bound mobile and a fresh code
        String newToken = RetrofitApi.init().login("new-device", Constant.APP_ID).blockingFirst().getData().getToken();
        SPUtils.put("user_token", newToken);
        UserInfoActivity b = open(newToken);
        Dialog idDialog = tapRow(b, R.id.layout_user_id);
        type(idDialog, R.id.user_id_value, old.id_code);
        smsCode(idDialog, "13800000020");
        idDialog.findViewById(R.id.al_save_btn).performClick();
        waitToast("修改成功");
        assertSame(old, server.userByToken(newToken));
        assertEquals(old.id_code, shown(b, R.id.user_id));
    }

    /** Taps the avatar, picks the file in the album the selector opens, then "完成". */
    private static FragmentActivity pickAvatar(UserInfoActivity a, File file) {
        // the selector ignores a tap within 0.6 s of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.user_icon).performClick();
        Intent selector = nextStarted(a);
        // declared in the app's manifest (library manifests are not merged)
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                selector.resolveActivityInfo(a.getPackageManager(), 0).name);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        FragmentActivity album = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, selector).setup().get();
        PictureCommonFragment list = (PictureCommonFragment) album.getSupportFragmentManager().getFragments().get(0);
        // the tap on the photo in the album, then "完成"
        assertEquals(SelectedManager.ADD_SUCCESS, list.confirmSelect(LocalMedia.generateLocalMedia(album, file.getPath()), false));
        album.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        return album;
    }

    /** A file in the pictures folder; with emulated storage laid out as on a device, the selector
     * keeps a compressed path only when it lies in the app's own storage (Android/data/...), where
     * Luban writes. */
    private static File picture(String name) throws Exception {
        Path sd = Files.createDirectories(Files.createTempDirectory("sd").resolve("Android/data"));
        ShadowEnvironment.setExternalStorageDirectory(sd);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    public void avatarPickedInSelectorIsCompressedAndUploaded() throws Exception {
        File file = picture("me.png");
        String token = login();
        UserInfoActivity a = open(token);
        // a mobile bound first on the same screen: its spent code must not go with the picture
        Dialog d = tapRow(a, R.id.layout_user_mobile);
        smsCode(d, "13800000021");
        d.findViewById(R.id.al_save_btn).performClick();
        waitToast("修改成功");
        ShadowToast.reset();
        // a noisy photo over Luban's 100 KB threshold, so it is compressed
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                photo.setPixel(x, y, 0xff000000 | random.nextInt());
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FragmentActivity album = pickAvatar(a, file);

        StubServer.User user = server.userByToken(token);
        waitFor(() -> !user.avatar.isEmpty());
        waitToast("修改成功");
        assertTrue(album.isFinishing());
    }

    @Test
    public void avatarThatCannotBeCompressedIsNotSent() throws Exception {
        // over 100 KB, so Luban compresses it, but no picture: its compression fails
        File file = picture("broken.jpg");
        byte[] noise = new byte[150_000];
        new Random(2).nextBytes(noise);
        Files.write(file.toPath(), noise);
        String token = login();
        UserInfoActivity a = open(token);
        pickAvatar(a, file);
        waitToast("图片处理失败");
        assertEquals("", server.userByToken(token).avatar);
    }

    @Test
    public void emptyOrUnchangedNicknameAndBadCodesRefused() {
        String token = login();
        StubServer.User user = server.userByToken(token);
        String name = user.name;
        String mobile = user.mobile;
        UserInfoActivity a = open(token);
        Dialog d = tapRow(a, R.id.layout_user_name);
        d.findViewById(R.id.al_save_btn).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        type(d, R.id.user_id_value, name);
        d.findViewById(R.id.al_save_btn).performClick();
        assertEquals("新旧昵称重复", ShadowToast.getTextOfLatestToast());

        Dialog id = tapRow(a, R.id.layout_user_id);
        id.findViewById(R.id.al_save_btn).performClick();
        assertEquals("ID不能为空", ShadowToast.getTextOfLatestToast());

        Dialog phone = tapRow(a, R.id.layout_user_mobile);
        type(phone, R.id.user_mobile_value, "123");
        phone.findViewById(R.id.vcode_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.user_mobile_value, "13800000021");
        type(phone, R.id.vcode_value, "000000");
        phone.findViewById(R.id.al_save_btn).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        // a wrong code: the server's refusal is shown
        smsCode(phone, "13800000021");
        String wrong = server.smsCodes.get("13800000021").equals("000000") ? "111111" : "000000";
        type(phone, R.id.vcode_value, wrong);
        phone.findViewById(R.id.al_save_btn).performClick();
        waitToast("验证码错误");
        assertEquals(name, user.name);
        assertEquals(mobile, user.mobile);
    }
}

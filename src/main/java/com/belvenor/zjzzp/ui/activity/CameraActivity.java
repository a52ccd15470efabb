/*
 * Takes a photo through the system camera and hands the file to the editor. Only the first
 * creation launches the camera at once; after recreation the pending file's path is restored from
 * the saved state so the result can still find it. takePhoto asks for the permission, startCapture
 * makes a fresh file and content URI and starts the camera for a result, and onActivityResult
 * checks the file before passing its path on and closing.
 */
package com.belvenor.zjzzp.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.utils.AppUtils;
import com.belvenor.zjzzp.utils.ToastyUtil;

import java.io.File;

/**
 * Takes the photo with the device's camera app (ACTION_IMAGE_CAPTURE into a file of this app,
 * shared through the FileProvider "<package>.fileprovider"), then opens the editor with that file
 * and the "GoodsBean" extra.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Lets onActivityResult tell the camera's answer from any other result.
     */
    private static final int REQUEST_CODE_CAPTURE = 1;
    /**
     * Key of the pending file's path in the saved state, so the file is still known if the
     * activity is recreated while the camera app is in front.
     */
    private static final String KEY_PHOTO_PATH = "photo_path";

    private GoodsBean goodsBean;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means a capture was already started; launching again here would open a
        // second camera.
        if (savedInstanceState == null) {
            takePhoto();
        } else {
            String path = savedInstanceState.getString(KEY_PHOTO_PATH);
            photoFile = path == null ? null : new File(path);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before the first capture there is no file and nothing is saved.
        if (photoFile != null) {
            outState.putString(KEY_PHOTO_PATH, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void initData() {
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
    }

    @Override
    protected void initClick() {
        findViewById(R.id.nav_left_item).setOnClickListener(v -> finish());
        findViewById(R.id.camera_taking).setOnClickListener(v -> takePhoto());
    }

    /**
     * The capture intent needs the camera permission when the app declares it.
     */
    private void takePhoto() {
        AppUtils.requestPermission(this, Manifest.permission.CAMERA, granted -> {
            if (granted) {
                startCapture();
            } else {
                ToastyUtil.normalToast(this, "需要相机权限才能拍照");
            }
        });
    }

    private void startCapture() {
        // getExternalCacheDir can return null when external storage is unavailable, so the
        // internal cache is the fallback.
        File base = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File dir = new File(base, "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp gives each capture its own file, so a retake never writes over the earlier
        // one.
        photoFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // the provider is set up to share.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        } catch (IllegalArgumentException e) {
            ToastyUtil.errorToast(this, "无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app needs write access to fill the URI; read is granted as well.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastyUtil.errorToast(this, "未找到相机应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAPTURE || resultCode != RESULT_OK) {
            // cancelled: stay here, the button takes another photo
            return;
        }
        // The camera app can return RESULT_OK without writing anything, so a missing or
        // zero-length file counts as a failed capture.
        if (photoFile == null || !photoFile.exists() || photoFile.length() == 0) {
            ToastyUtil.errorToast(this, "拍照失败，请重试");
            return;
        }
        // Finishing here means going back from the editor skips this screen.
        EditPhotoActivity.goToEdit(this, photoFile.getAbsolutePath(), goodsBean);
        finish();
    }
}

/*
 * Downloads an image over HTTP with one shared OkHttpClient and stores it in the public Pictures
 * collection, off the main thread. donwloadImg checks the URL, runs save on an io thread through
 * RxAndroidHelp.turn and toasts the result on the main thread. save reads the bytes, picks the
 * MIME type and gets a name from fileName. It then writes through MediaStore on Android 10 and
 * later, or on older versions into a file that the media scanner is told about.
 */
package com.belvenor.zjzzp.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image and saves it into the device's pictures folder.
 */
public class DonwloadSaveImg {
    private static final String TAG = "DonwloadSaveImg";
    private static OkHttpClient client;

    public static void donwloadImg(Context context, String url) {
        // The application context keeps the pending download from holding an Activity; the given
        // context is used only if that is null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A null or empty URL is refused before any work is scheduled.
        if (TextUtils.isEmpty(url)) {
            ToastyUtil.errorToast(appContext, "图片地址为空");
            return;
        }
        // fromCallable runs save only on subscribe, on the io thread, and any IOException it
        // throws reaches the error handler. The subscription is not kept, so the save finishes
        // even if the screen closes.
        Observable.fromCallable(() -> save(appContext, url))
                .compose(RxAndroidHelp.turn())
                .subscribe(saved -> {
                    Log.i(TAG, "saved " + url + " as " + saved);
                    ToastyUtil.normalToast(appContext, "图片已保存到相册");
                }, throwable -> {
                    Log.e(TAG, "save failed: " + url, throwable);
                    ToastyUtil.errorToast(appContext, "图片保存失败");
                });
    }

    /**
     * Downloads url and writes it into Pictures; returns where it went.
     */
    private static String save(Context context, String url) throws IOException {
        // Fallback type when the server sends no content type or a non-image one.
        byte[] bytes;
        String mime = "image/jpeg";
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response; body.bytes holds the whole image in memory.
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx reply or a missing body fails the save, for example with "HTTP 404".
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            MediaType type = body.contentType();
            // Only a top-level "image" type replaces the default: "image/png; charset=x" gives
            // "image/png", while "text/html" keeps "image/jpeg".
            if (type != null && "image".equals(type.type())) {
                mime = type.type() + "/" + type.subtype();
            }
            bytes = body.bytes();
        }
        // A zero-length body is treated as a failure, not saved as an empty picture.
        if (bytes.length == 0) {
            throw new IOException("empty image");
        }
        String name = fileName(url, mime);

        // From Android 10 on, the entry is inserted into MediaStore under Pictures, so no file
        // path or storage permission is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mime);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            // insert returns null when the provider creates no entry.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("no media entry");
            }
            // openOutputStream can return null, which is turned into an IOException.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("no stream for " + uri);
                }
                out.write(bytes);
            }
            return uri.toString();
        } else {
            // Before Android 10, the file goes straight into the public Pictures folder;
            // FileUtil.createFile makes any missing parent folders.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = FileUtil.createFile(new File(dir, name).getAbsolutePath());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            // Without the scan, the gallery would not list the new file; no completion callback is
            // needed.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mime}, null);
            return file.getAbsolutePath();
        }
    }

    /**
     * A unique name: time stamp + the URL's last segment, with an extension from the type.
     */
    private static String fileName(String url, String mime) {
        String last = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(last)) {
            last = "image";
        }
        // A decoded segment such as "a%2Fb.png" becomes "a_b.png", so no slash or other odd
        // character reaches the name.
        last = last.replaceAll("[^A-Za-z0-9._-]", "_");
        // Any dot counts as an extension; "jpeg" is shortened to "jpg", and other subtypes are
        // used as they stand.
        if (!last.contains(".")) {
            String sub = mime.substring(mime.indexOf('/') + 1);
            last = last + "." + ("jpeg".equals(sub) ? "jpg" : sub);
        }
        // The millisecond prefix gives each save of the same URL its own name.
        return System.currentTimeMillis() + "_" + last;
    }

    /**
     * Synchronized lazy creation so saves running together share one client and its connection
     * pool.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}

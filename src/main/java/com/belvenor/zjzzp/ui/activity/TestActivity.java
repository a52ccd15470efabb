/*
 * Loads one fixed JPEG from the shared Pictures folder and shows it. It then sends the image,
 * Base64-encoded, to MeiYanApi.meiYan2 three times with different effect names and values, showing
 * each returned image in its own ImageView. The first request is sent at once; two background
 * threads wait 2 s and 4 s before sending theirs, so the calls go out staggered. pic holds the
 * encoded image that the delayed requests reuse.
 */
package com.belvenor.zjzzp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.http.MeiYanApi;
import com.belvenor.zjzzp.http.response.RpMeiYan;
import com.belvenor.zjzzp.utils.RxAndroidHelp;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.ByteArrayOutputStream;

public class TestActivity extends BaseActivity {
    /**
     * iv1 shows the source image, iv2 the whitening result, and iv3 and iv4 the thinface results
     * for "0" and "90".
     */
    ImageView iv1, iv2, iv3, iv4;
    MeiYanApi meiYanApi = new MeiYanApi();
    String pic;
    @Override
    protected void initView() {
        setContentView(R.layout.ac_tes);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
    }

    @Override
    protected void initData() {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() +
                "/WeiXin/" + "mmexport1655705290359" + ".jpg";
        // decodeFile returns null when the file is missing or unreadable, and compress below is
        // then called on null.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        iv1.setImageBitmap(bitmap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG re-encoding loss lowest. Base64.DEFAULT also inserts line
        // breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imgByte = baos.toByteArray();
        String base64 = Base64.encodeToString(imgByte, Base64.DEFAULT);
        // Set before either thread starts, so both delayed requests read the same encoded image.
        pic = base64;
        meiYanApi.meiYan2(base64, "whitening", "0")
                .compose(RxAndroidHelp.turn())
                .subscribe(new Consumer<RpMeiYan.DataBean>() {
                    @Override
                    public void accept(RpMeiYan.DataBean dataBean) throws Throwable {
                        // The result field is treated as Base64 image data. decodeByteArray
                        // returns null for bytes that are not an image, which leaves the view
                        // empty.
                        byte[] decodedBytes = Base64.decode(dataBean.getResult(), Base64.DEFAULT);
                        Bitmap bm = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        iv2.setImageBitmap(bm);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so a failed call just leaves its ImageView blank.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep only delays this helper thread, so the thinface request is sent
                    // about 2 s after the whitening one.
                    Thread.sleep(2000);
                    meiYanApi.meiYan2(pic, "thinface", "0")
                            .compose(RxAndroidHelp.turn())
                            .subscribe(new Consumer<RpMeiYan.DataBean>() {
                                @Override
                                public void accept(RpMeiYan.DataBean dataBean) throws Throwable {
                                    byte[] decodedBytes = Base64.decode(dataBean.getResult(), Base64.DEFAULT);
                                    Bitmap bm = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                    iv3.setImageBitmap(bm);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {

                                }
                            });
                } catch (InterruptedException e) {
                    // An interrupt during the sleep skips this request entirely.
                    e.printStackTrace();
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4000);
                    // Same effect as the 2 s thread but with value "90", sent about 4 s after
                    // start.
                    meiYanApi.meiYan2(pic, "thinface", "90")
                            .compose(RxAndroidHelp.turn())
                            .subscribe(new Consumer<RpMeiYan.DataBean>() {
                                @Override
                                public void accept(RpMeiYan.DataBean dataBean) throws Throwable {
                                    byte[] decodedBytes = Base64.decode(dataBean.getResult(), Base64.DEFAULT);
                                    Bitmap bm = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                    iv4.setImageBitmap(bm);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {

                                }
                            });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The screen has no click handling.
     */
    @Override
    protected void initClick() {

    }
}

/*
 * Shows a processed photo and offers two follow-up orders, through ChongyinOrderActivity and
 * DianziOrderActivity. start packs the photo paths and URLs into one serializable MyEntity and
 * sends it with the GoodsBean in the Intent. initData unpacks both and loads a preview with Glide.
 * Each order button needs a login token; it then forwards both objects to its order screen and
 * calls RqMaiDian.maiDian with its own type.
 */
package com.belvenor.zjzzp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.bean.MyEntity;
import com.belvenor.zjzzp.databinding.ActivitySavePhotoBinding;
import com.belvenor.zjzzp.http.request.RqMaiDian;
import com.belvenor.zjzzp.ui.view.LogoutAlertDialog;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.SPUtils;
import com.bumptech.glide.Glide;

public class SavePhotoActivity extends BaseActivity {

    /**
     * Extra name for the MyEntity. start and initData must use the same key.
     */
    private static String KEY = "key";
    private GoodsBean goodsBean;
    private ActivitySavePhotoBinding binding;
    private MyEntity myEntity;

    /**
     * Copies the seven strings into a new MyEntity, so the receiver gets one Serializable object
     * instead of separate extras. GoodsBean travels under the literal key "GoodsBean", which
     * initData reads back.
     */
    public static void start(Context context, String bgColor,
                             String meiyanFile, String meiyanBase64,
                             String preUrl, String preview_print_url, String downUrl,
                             String print_url, GoodsBean goodsBean) {
        MyEntity myEntity = new MyEntity();
        myEntity.setMeiyanBase64(meiyanBase64);
        myEntity.setMeiyanFile(meiyanFile);
        myEntity.setBackColor(bgColor);
        myEntity.setPreview_url(preUrl);
        myEntity.setPreview_print_url(preview_print_url);
        myEntity.setDownload_url(downUrl);
        myEntity.setPrint_url(print_url);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, myEntity);
        bundle.putSerializable("GoodsBean", goodsBean);
        Intent intent = new Intent(context, SavePhotoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding = ActivitySavePhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        // Expects the extras written by start. Without KEY, myEntity is null and the next line
        // throws.
        myEntity = (MyEntity) getIntent().getSerializableExtra(KEY);
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
        String quickPath = myEntity.getPreview_url();
        // Example: a null or empty preview_url falls back to the meiyanFile string, so Glide loads
        // that instead of the remote preview.
        if (TextUtils.isEmpty(quickPath)) {
            quickPath = myEntity.getMeiyanFile();
        }
        Log.e("zlz", "save:::" + quickPath);
        Glide.with(this)
                .load(quickPath)
                .into(binding.previewView);
    }

    @Override
    protected void initClick() {
        binding.tvToolbar.setNavigationOnClickListener(view -> finish());
        // Opens WebViewActivity, which reads the page and its title from the "web_url" and "title"
        // extras.
        binding.tvRight.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("title", "冲印须知");
            intent.putExtra("web_url", "https://file.photo-app.example/h5page/photosl.html");
            mContext.startActivity(intent);

        });
        // Without a token, the login dialog is shown and nothing else happens. Otherwise myEntity
        // and goodsBean go to the order screen under the keys "MyEntity" and "GoodsBean".
        binding.chongyinBtn.setOnClickListener(v -> {
            String token = AppGlobals.getUserToken();
            if (TextUtils.isEmpty(token)){
                new LogoutAlertDialog(mContext).builder().setTitle("未登录")
                        .setMsg("是否重新登录")
                        .setLeftButton("确定", view -> {
                            AppGlobals.loginUserAccount("确定登录");
                        })
                        .setRightButton("取消", view -> {

                        }).show();
            }else {
                Intent intent = new Intent(this, ChongyinOrderActivity.class);
                intent.putExtra("MyEntity", myEntity);
                intent.putExtra("GoodsBean", goodsBean);
                startActivity(intent);
                // The event takes its token from SPUtils, not from AppGlobals as the check above
                // does.
                RqMaiDian instance = RqMaiDian.getInstance(RqMaiDian.MaiDianType.punch);
                SPUtils.getInstance(mContext);
                instance.maiDian((String) SPUtils.get("user_token",""));
            }
        });
        // Works like chongyinBtn but opens DianziOrderActivity and sends the elect type.
        binding.dianziBtn.setOnClickListener(v -> {
            String token = AppGlobals.getUserToken();
            if (TextUtils.isEmpty(token)){
                new LogoutAlertDialog(mContext).builder().setTitle("未登录")
                        .setMsg("是否重新登录")
                        .setLeftButton("确定", view -> {
                            AppGlobals.loginUserAccount("确定登录");
                        })
                        .setRightButton("取消", view -> {

                        }).show();
            }else {
                Intent intent = new Intent(this, DianziOrderActivity.class);
                intent.putExtra("MyEntity", myEntity);
                intent.putExtra("GoodsBean", goodsBean);
                startActivity(intent);
                RqMaiDian instance = RqMaiDian.getInstance(RqMaiDian.MaiDianType.elect);
                SPUtils.getInstance(mContext);
                instance.maiDian((String) SPUtils.get("user_token",""));
            }
        });
    }
}

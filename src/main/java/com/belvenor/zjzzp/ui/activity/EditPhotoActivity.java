/*
 * Runs an ID-photo editing screen. The chosen image is checked for exactly one face, given a white
 * background, then beautified and recoloured through remote calls before it is saved and passed to
 * the next screen. initData builds the three option lists and calls faceAuth, which chains face
 * detection, a background request and a timed progress sequence. After that, the seek bar, option
 * list and tabs share selectProject and meiYanProperty: the selected project decides which
 * property the slider writes, and each release sends every stored property to meiYan. photoBean
 * holds the image versions that meiYan, changePhotoBg, the compare button and the save button read
 * and replace.
 */
package com.belvenor.zjzzp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.bean.EditBean;
import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.bean.photomakeutil.MeiYanProperty;
import com.belvenor.zjzzp.bean.photomakeutil.PhotoBean;
import com.belvenor.zjzzp.databinding.ActivityEditPhotoBinding;
import com.belvenor.zjzzp.enums.MeiyanType;
import com.belvenor.zjzzp.http.MeiYanApi;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.http.response.RpAliPhotoBg;
import com.belvenor.zjzzp.http.response.RpFaceAuth;
import com.belvenor.zjzzp.http.response.RpMeiYan;
import com.belvenor.zjzzp.ui.adapter.EditKindAdapter;
import com.belvenor.zjzzp.ui.view.LoadingWindow;
import com.belvenor.zjzzp.ui.view.TipWindow;
import com.belvenor.zjzzp.utils.FileUtil;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for the horizontal option list, so onItemClick receives both beauty
 * items and background-colour items.
 */
public class EditPhotoActivity extends BaseActivity implements EditKindAdapter.OnItemClickListener {
    /**
     * Intent extra key for the source image path; goToEdit writes it and initView reads it back.
     */
    public static String KEY = "pic";
    private EditKindAdapter adapter;
    String photoPath;
    ActivityEditPhotoBinding binding;
    GoodsBean goodsBean;
    PhotoBean photoBean;
    RecyclerView recyclerView;
    private MeiyanType selectProject;
    protected TabLayout tabLayout;
    /**
     * Option lists keyed by tab position as a string: "0" holds the skin items, "1" the face-shape
     * items and "2" the background colours, all filled in initData.
     */
    Map<String, ArrayList<EditBean>> edit_data_source = new HashMap<>();
    private MeiYanApi meiYanApi = new MeiYanApi();
    private RetrofitApi.ApiService api = RetrofitApi.init();
    /**
     * Holds one value per beauty project for the whole session, so each request carries every
     * slider value set so far, not only the current one.
     */
    MeiYanProperty meiYanProperty = new MeiYanProperty();

    /**
     * The path and goods extras are read back in initView, and initData dereferences goodsBean, so
     * callers must pass a non-null GoodsBean.
     */
    public static void goToEdit(Context context, String path, GoodsBean goodsBean) {
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra(KEY, path);
        intent.putExtra("GoodsBean", goodsBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding = ActivityEditPhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Press-and-hold comparison: touching shows the unbeautified face bitmap, and releasing or
        // cancelling shows the current destination bitmap.
        binding.editSliderRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.ivPhoto.setImageBitmap(photoBean.getHumanFaceBitmap());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        binding.ivPhoto.setImageBitmap(photoBean.getDestBitmap());
                        break;
                }
                // Returning true claims the gesture, which is what makes the later ACTION_UP or
                // ACTION_CANCEL reach this listener and restore the edited image.
                return true;
            }
        });
        // Reset discards every stored beauty value and photoBean's edits, then shows the base face
        // bitmap; setting the bar to 0 in code does not trigger onStopTrackingTouch, so no request
        // is sent.
        binding.layoutCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sb.setProgress(0);
                meiYanProperty.clear();
                photoBean.clear();
                binding.ivPhoto.setImageBitmap(photoBean.getHumanFaceBitmap());
            }
        });
        photoPath = getIntent().getStringExtra(KEY);
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
        binding.relativeIv.setColor("#ffffff");
        // Work happens only when the user lets go of the bar, so one release makes at most one
        // network request instead of one per progress step.
        binding.sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                binding.numText.setText(progress + "");
                // The label still updates before this check, but no property is stored until a
                // project has been selected.
                if (selectProject == null)
                    return;
                // Zero on any project clears all stored values, not just the current one, drops
                // the beautified bitmap and falls back to the image with its background, with no
                // request.
                if (progress == 0) {
                    meiYanProperty.clear();
                    photoBean.setHumanFaceMeiYanBitmap(null);
                    photoBean.setHumanFaceWithBackBitmap(photoBean.getHumanFaceWithBackBitmap());
                    binding.ivPhoto.setImageBitmap(photoBean.getHumanFaceWithBackBitmap());
                    return;
                }
                // Each case stores the value under the active project and then calls meiYan; for
                // example, releasing at 40 while smoothing is selected sends smoothing=40 together
                // with any earlier whitening or face values.
                switch (selectProject) {
                    case whitening:
                        meiYanProperty.setWhitening(progress);
                        meiYan();
                        break;
                    case smoothing:
                        meiYanProperty.setSmoothing(progress);
                        meiYan();
                        break;
                    case thinface:
                        meiYanProperty.setThinface(progress);
                        meiYan();
                        break;
                    case shrink_face:
                        meiYanProperty.setShrink_face(progress);
                        meiYan();
                        break;
                    case enlarge_eye:
                        meiYanProperty.setEnlarge_eye(progress);
                        meiYan();
                        break;
                    case remove_eyebrow:
                        meiYanProperty.setRemove_eyebrow(progress);
                        meiYan();
                        break;
                }
            }
        });
        recyclerView = binding.editListView;
        tabLayout = binding.tabLayout;
        // Unselected tabs use grey text and the selected tab uses the theme colour from Constant.
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor(Constant.Theme_Color));
        tabLayout.addTab(tabLayout.newTab().setText("美肤"));
        tabLayout.addTab(tabLayout.newTab().setText("美型"));
        tabLayout.addTab(tabLayout.newTab().setText("背景"));
        // On a tab change the adapter shows that tab's list, and for the two beauty tabs the first
        // item of the tab becomes both the highlighted item and the active project; the other
        // beauty list is cleared so only one item is highlighted.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ArrayList<EditBean> editBeans = edit_data_source.get(position + "");
                adapter.addAdapterData(editBeans);
                if (position == 0) {
                    binding.rlBar.setVisibility(View.VISIBLE);
                    selectProject = MeiyanType.whitening;
                    for (EditBean bean : edit_data_source.get("1")) {
                        bean.setSelect(false);
                    }
                    for (int i = 0; i < edit_data_source.get("0").size(); i++) {
                        if (i == 0) {
                            edit_data_source.get("0").get(i).setSelect(true);
                        } else {
                            edit_data_source.get("0").get(i).setSelect(false);
                        }
                    }
                    // The bar is set from the stored value so it shows the project's current
                    // strength; programmatic setProgress does not fire onStopTrackingTouch, so no
                    // request is made here.
                    adapter.notifyDataSetChanged();
                    binding.numText.setText(meiYanProperty.getWhitening() + "");
                    binding.sb.setProgress(meiYanProperty.getWhitening());
                } else if (position == 1) {
                    binding.rlBar.setVisibility(View.VISIBLE);
                    for (EditBean bean : edit_data_source.get("0")) {
                        bean.setSelect(false);
                    }
                    for (int i = 0; i < edit_data_source.get("1").size(); i++) {
                        if (i == 0) {
                            edit_data_source.get("1").get(i).setSelect(true);
                        } else {
                            edit_data_source.get("1").get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    selectProject = MeiyanType.thinface;
                    binding.numText.setText(meiYanProperty.getThinface() + "");
                    binding.sb.setProgress(meiYanProperty.getThinface());

                } else {
                    // The background tab hides the bar but keeps its layout space; selectProject
                    // keeps its last value, so a later slider release would still write that
                    // project.
                    binding.rlBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //编辑图片底部功能列表栏初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new EditKindAdapter();
        recyclerView.setAdapter(adapter);
        // The listener is attached here, but the tab listener above also uses adapter, so this
        // method must run before any tab event or initData call.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Both sizes are expected to be "AxB" strings; a value without an "x" makes the index-1
        // split throw ArrayIndexOutOfBoundsException.
        String pix = goodsBean.getHd_pixel_size();
        String mm = goodsBean.getPunch_size();

        // Worked case: a pixel size "295x413" and a punch size "25x35" give the labels top
        // "295px", left "413x", bottom "25mm" and right "35" around the preview.
        String top = pix.split("x")[0] + "px";
        String left = pix.split("x")[1] + "x";

        String bottom = mm.split("x")[0] + "mm";
        String right = mm.split("x")[1];

        binding.relativeIv.setTopStr(top);
        binding.relativeIv.setLeftStr(left);
        binding.relativeIv.setRightStr(right);
        binding.relativeIv.setBottomStr(bottom);


        //美肤
        int[] btn_res = {R.mipmap.meibai, R.mipmap.mopi, R.mipmap.dayan};
        String[] btn_text = {"美白", "磨皮", "大眼"};
        // Tags must match MeiyanType constant names exactly, because onItemClick converts them
        // with MeiyanType.valueOf.
        String[] tag = {"whitening", "smoothing", "enlarge_eye"};
        ArrayList<EditBean> list1 = new ArrayList<>();
        for (int i = 0; i < btn_res.length; i++) {
            EditBean bean = new EditBean();
            bean.setIconId(btn_res[i]);
            bean.setTitle(btn_text[i]);
            bean.setTag(tag[i]);
            list1.add(bean);
        }
        edit_data_source.put("0", list1);

        // The first tab is shown by default, so its list is loaded into the adapter directly
        // rather than through the tab listener.
        adapter.addAdapterData(list1);
        //美型
        int[] btn_res2 = {R.mipmap.shoushen, R.mipmap.kaiyanjiao};
        String[] btn_text2 = {"瘦脸", "小脸"};
        String[] tag2 = {"thinface", "shrink_face"};
        ArrayList<EditBean> list2 = new ArrayList<>();
        for (int i = 0; i < btn_res2.length; i++) {
            EditBean bean = new EditBean();
            bean.setIconId(btn_res2[i]);
            bean.setTitle(btn_text2[i]);
            bean.setTag(tag2[i]);
            list2.add(bean);
        }
        edit_data_source.put("1", list2);
        //底色
        String[] color = {
                "#FF0000", //红色底
                "#438EDB", //蓝色底
                "#9EC9F3", //淡蓝色
                "#AB1B16", //深红色
                "#294C8C", //深蓝色
                "#F9DAD6", //浅红色
                "#FAF6C6", //米色
                "#D4EFD9", //浅绿色
                "#C4E6E7", //淡蓝色
                "#D2DCF5", //浅蓝色
        };
        // For colour items the tag is the hex string itself; onItemClick recognises these by the
        // leading "#" and passes the tag straight to changePhotoBg.
        String[] tag3 = {
                "#FF0000", //红色底
                "#438EDB", //蓝色底
                "#9EC9F3", //淡蓝色
                "#AB1B16", //深红色
                "#294C8C", //深蓝色
                "#F9DAD6", //浅红色
                "#FAF6C6", //米色
                "#D4EFD9", //浅绿色
                "#C4E6E7", //淡蓝色
                "#D2DCF5", //浅蓝色
        };
        ArrayList<EditBean> list3 = new ArrayList<>();
        for (int i = 0; i < color.length; i++) {
            EditBean bean = new EditBean();
            bean.setTitle(color[i]);
            bean.setTag(tag3[i]);
            list3.add(bean);
        }

        edit_data_source.put("2", list3);

        // Without a path photoBean stays null, and the compare, reset, slider and save handlers
        // all dereference it.
        if (!TextUtils.isEmpty(photoPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            photoBean = new PhotoBean(bitmap);
            // White is the starting background, which matches the white colour given to the
            // preview frame in initView.
            faceAuth(photoBean.getHumanFaceBase64(), "#ffffff");
        }
        selectProject = MeiyanType.whitening;
        // Whitening is selected with no tab event, so the first item is highlighted by hand to
        // match selectProject.
        edit_data_source.get("0").get(0).setSelect(true);
    }

    @Override
    protected void initClick() {
        binding.navLeftItem.setOnClickListener(v -> finish());
        binding.navRight.setOnClickListener(v -> {
            // Saves whatever photoBean reports as the destination bitmap, at full JPEG quality,
            // into a temp folder in the external cache under a name stamped to the second.
            Bitmap destBitmap = photoBean.getDestBitmap();

            File file = FileUtil.createFile(getExternalCacheDir().getAbsolutePath() + "/temp/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");

            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                destBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
                // The next screen is opened only after the stream is closed; on an IOException the
                // stack trace is printed and the user stays on this screen.
                AcHuanZhuang.start(this, file.getAbsolutePath(), photoBean.getColor(), goodsBean);
            } catch (IOException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * 功能项点击：背景颜色或美颜项目
     */
    @Override
    public void onItemClick(EditBean bean) {
        // Dispatch order matters: colour tags are checked first, "man" and "woman" are ignored,
        // and any other tag must be a MeiyanType name, or valueOf throws IllegalArgumentException.
        if (bean.getTag().startsWith("#")) {
            changePhotoBg(bean.getTag(), false);
        } else if (bean.getTag().equals("man")) {

        } else if (bean.getTag().equals("woman")) {

        } else {
            selectProject = MeiyanType.valueOf(bean.getTag());
            // Each case loads the project's stored value into the label and bar and then
            // highlights its item by fixed position in its list: whitening 0, smoothing 1 and
            // enlarge_eye 2 in list "0", thinface 0 and shrink_face 1 in list "1".
            switch (selectProject) {
                case whitening:
                    binding.numText.setText(meiYanProperty.getWhitening() + "");
                    binding.sb.setProgress(meiYanProperty.getWhitening());
                    for (int i = 0; i < edit_data_source.get("0").size(); i++) {
                        if (i == 0) {
                            edit_data_source.get("0").get(i).setSelect(true);
                        } else {
                            edit_data_source.get("0").get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case smoothing:
                    binding.numText.setText(meiYanProperty.getSmoothing() + "");
                    binding.sb.setProgress(meiYanProperty.getSmoothing());
                    for (int i = 0; i < edit_data_source.get("0").size(); i++) {
                        if (i == 1) {
                            edit_data_source.get("0").get(i).setSelect(true);
                        } else {
                            edit_data_source.get("0").get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case thinface:
                    binding.numText.setText(meiYanProperty.getThinface() + "");
                    binding.sb.setProgress(meiYanProperty.getThinface());
                    for (int i = 0; i < edit_data_source.get("1").size(); i++) {
                        if (i == 0) {
                            edit_data_source.get("1").get(i).setSelect(true);
                        } else {
                            edit_data_source.get("1").get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case shrink_face:
                    binding.numText.setText(meiYanProperty.getShrink_face() + "");
                    binding.sb.setProgress(meiYanProperty.getShrink_face());
                    for (int i = 0; i < edit_data_source.get("1").size(); i++) {
                        if (i == 1) {
                            edit_data_source.get("1").get(i).setSelect(true);
                        } else {
                            edit_data_source.get("1").get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case enlarge_eye:
                    binding.numText.setText(meiYanProperty.getEnlarge_eye() + "");
                    binding.sb.setProgress(meiYanProperty.getEnlarge_eye());
                    for (int i = 0; i < edit_data_source.get("0").size(); i++) {
                        if (i == 2) {
                            edit_data_source.get("0").get(i).setSelect(true);
                        } else {
                            edit_data_source.get("0").get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // remove_eyebrow has no item in either list, so this case updates only the bar and
                // label and changes no highlight.
                case remove_eyebrow:
                    binding.numText.setText(meiYanProperty.getRemove_eyebrow() + "");
                    binding.sb.setProgress(meiYanProperty.getRemove_eyebrow());
                    break;
            }
        }
    }


    /**
     * 美颜
     */

    private void meiYan() {
        // The image with its new background is preferred as the input, so beauty is applied on top
        // of a background change; the raw face image is used only when no background version
        // exists.
        String base64;
        if (TextUtils.isEmpty(photoBean.getHumanFaceWithBackBase64())) {
            Log.e("zlz", "getHumanFaceBase64");
            base64 = photoBean.getHumanFaceBase64();
        } else {
            Log.e("zlz", "getHumanFaceWithBackBase64");
            base64 = photoBean.getHumanFaceWithBackBase64();
        }
        Log.e("zlz", meiYanProperty.toString());
        // RxAndroidHelp.turn is given the loading window and fragment manager, so the "image
        // processing" tip surrounds the request.
        meiYanApi.meiYan(base64, meiYanProperty)
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance().setTip("图像处理中..."), getSupportFragmentManager()))
                .subscribe(new Consumer<RpMeiYan>() {
                    @Override
                    public void accept(RpMeiYan rpMeiYan) throws Throwable {
                        // The beauty call treats status 1 as success, while the background call in
                        // changePhotoBg treats status 0 as success. Keep the two checks separate.
                        if (rpMeiYan.getStatus() == 1) {
                            // An empty result leaves both the displayed image and the stored
                            // beautified bitmap unchanged.
                            if (TextUtils.isEmpty(rpMeiYan.getData().getResult()))
                                return;
                            byte[] bytes = Base64.decode(rpMeiYan.getData().getResult(), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            binding.ivPhoto.setImageBitmap(bitmap);
                            // Storing the result lets changePhotoBg pick it first, so a later
                            // colour change keeps the beauty edits.
                            photoBean.setHumanFaceMeiYanBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("zlz", String.valueOf(throwable.getMessage()));
                        throwable.printStackTrace();
                        // A failed request shows a generic error toast and leaves all stored
                        // images as they were.
                        ToastyUtil.errorToast(EditPhotoActivity.this, "出错了");
                    }
                });
    }

    /**
     * 照片换底
     */
    private void changePhotoBg(String color, Boolean first) {
        // The input is chosen in a fixed fallback order: beautified image, then the image with a
        // background, then the raw face image, so the richest available version is recoloured.
        String base64 = photoBean.getHumanFaceMeiYanBase64();

        if (TextUtils.isEmpty(base64))
            base64 = photoBean.getHumanFaceWithBackBase64();
        if (TextUtils.isEmpty(base64))
            base64 = photoBean.getHumanFaceBase64();

        meiYanApi.photoBg(base64, color)
                .compose(RxAndroidHelp.turn(LoadingWindow.getInstance().setTip("图像处理中..."), getSupportFragmentManager()))
                .subscribe(new Consumer<RpAliPhotoBg>() {
                    @Override
                    public void accept(RpAliPhotoBg rpAliPhotoBg) throws Throwable {
                        // A non-zero status closes the activity even when first is false. A
                        // failed request only closes it when first is true.
                        if (rpAliPhotoBg.getStatus() == 0) {

                            // getResult() is handed to Glide to load at full size; the stored
                            // colour, bitmap and preview change only once Glide delivers the
                            // bitmap.
                            Glide.with(EditPhotoActivity.this)
                                    .asBitmap()
                                    .load(rpAliPhotoBg.getData().getResult())
                                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            photoBean.setColor(color);
                                            photoBean.setHumanFaceWithBackBitmap(resource);
                                            binding.ivPhoto.setImageBitmap(resource);
                                            // With first set, the new image replaces the base face
                                            // data and bitmap, so later requests and the compare
                                            // and reset views start from it; onItemClick always
                                            // passes false, so picking a colour leaves the base
                                            // untouched.
                                            if (first) {
                                                photoBean.setHumanFaceBase64(photoBean.getHumanFaceWithBackBase64());
                                                photoBean.setHumanFaceBitmap(photoBean.getHumanFaceWithBackBitmap());
                                            }

                                        }
                                    });
                        } else {
                            ToastyUtil.errorToast(EditPhotoActivity.this, "程序出错了");
                            EditPhotoActivity.this.finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastyUtil.errorToast(EditPhotoActivity.this, "请求失败");
                        if (first) {
                            EditPhotoActivity.this.finish();
                        }
                    }
                });

    }

    /**
     * 人脸识别
     */
    private void faceAuth(String base64, String color) {
        // One loading window spans the whole chain, and its tip text changes as each stage begins.
        LoadingWindow loadingWindow = LoadingWindow.getInstance();
        loadingWindow.setTip("正在人脸识别");
        loadingWindow.show(getSupportFragmentManager(), "");
        // Detection runs on the IO scheduler; its result decides whether the chain goes on to the
        // background request or stops.
        api.facedetection(base64)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RpFaceAuth, ObservableSource<RpAliPhotoBg>>() {
                    @Override
                    public ObservableSource<RpAliPhotoBg> apply(RpFaceAuth rpFaceAuth) throws Throwable {
                        // Only a successful status with exactly one detected face goes on; zero
                        // faces or several faces both take the prompt path below.
                        if (rpFaceAuth.getStatus() == 1 && rpFaceAuth.getData().getFace_num() == 1) {
                            loadingWindow.setTip("正在矫正人像");
                            return meiYanApi.photoBg(base64, color);
                        }
                        // The prompt is shown on the UI thread because this function runs off the
                        // main thread; cancelling closes the screen, while confirming repeats
                        // faceAuth with the same image and colour.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingWindow.dismiss();
                                TipWindow tipWindow = new TipWindow();
                                tipWindow.show(getSupportFragmentManager(), "");
                                tipWindow.setOnWindowClickListener(new TipWindow.OnWindowClickListener() {
                                    @Override
                                    public void onCancel() {
                                        tipWindow.dismiss();
                                        EditPhotoActivity.this.finish();
                                    }

                                    @Override
                                    public void onSure() {
                                        tipWindow.dismiss();
                                        faceAuth(base64, color);
                                    }
                                });
                            }
                        });

                        // An empty source completes the chain without an item or an error, so the
                        // subscriber's error handler does not close the screen while the prompt is
                        // showing.
                        return Observable.empty();
                    }
                })
                //背景融合
                .flatMap(new Function<RpAliPhotoBg, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<Long> apply(RpAliPhotoBg rpAliPhotoBg) throws Throwable {
                        // Status 0 counts as success here, the same rule changePhotoBg uses.
                        if (rpAliPhotoBg.getStatus() == 0) {
                            loadingWindow.setTip("正在调整尺寸");
                            Glide.with(EditPhotoActivity.this)
                                    .asBitmap()
                                    .load(rpAliPhotoBg.getData().getResult())
                                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // On load, the background image also becomes the base
                                            // face data and bitmap, just like changePhotoBg with
                                            // first set, so every later edit starts from this
                                            // version.
                                            photoBean.setColor(color);
                                            photoBean.setHumanFaceWithBackBitmap(resource);
                                            photoBean.setHumanFaceBase64(photoBean.getHumanFaceWithBackBase64());
                                            photoBean.setHumanFaceBitmap(photoBean.getHumanFaceWithBackBitmap());
                                        }
                                    });
                            // Emits 1, 2 and 3, starting one second after subscription and one
                            // second apart, to step the progress text; the tick count sets the
                            // timing, not the Glide load.
                            return Observable.intervalRange(1, 3, 1, 1, TimeUnit.SECONDS);
                        } else {
                            return null;
                        }

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        // The downstream type is Object, so only the Long ticks from the timed
                        // range are acted on; the first two ticks change the tip, and the third
                        // closes the window and shows the bitmap stored at that moment.
                        if (o instanceof Long) {
                            Long time = (Long) o;
                            if (time == 1) {
                                loadingWindow.setTip("正在背景融合");
                            } else if (time == 2) {
                                loadingWindow.setTip("正在最终渲染");
                            } else {
                                loadingWindow.dismiss();
                                binding.ivPhoto.setImageBitmap(photoBean.getHumanFaceWithBackBitmap());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any error in detection, the background request or the timer ends the
                        // screen after a toast asking for a compliant portrait.
                        loadingWindow.dismiss();
                        ToastyUtil.errorToast(EditPhotoActivity.this, "照片不符合规范,请重新选择人像图片");
                        EditPhotoActivity.this.finish();
                    }
                });

    }

}

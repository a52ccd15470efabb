/*
 * Shows one product, received as a serializable "GoodsBean" extra, as a single list row between a
 * banner header and an advice footer. It also records a tracking event for that product and fills
 * the header banner with case images from the network. The user then either opens CameraActivity
 * with the same product or picks one gallery image, which is compressed and passed to
 * EditPhotoActivity. initData and initClick read binding, goodsBean and bannerView, so they depend
 * on initView having run first.
 */
package com.belvenor.zjzzp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.app.Constant
import com.belvenor.zjzzp.app.GlideEngine
import com.belvenor.zjzzp.base.BaseActivity
import com.belvenor.zjzzp.bean.CaseBean
import com.belvenor.zjzzp.bean.GoodsBean
import com.belvenor.zjzzp.databinding.ActivitySelectMediaBinding
import com.belvenor.zjzzp.http.RetrofitApi
import com.belvenor.zjzzp.http.request.RqMaiDian
import com.belvenor.zjzzp.ui.adapter.BannerImageAdapter
import com.belvenor.zjzzp.ui.adapter.SelectMediaAdapter
import com.belvenor.zjzzp.ui.view.TipWindow2
import com.belvenor.zjzzp.utils.SPUtils
import com.belvenor.zjzzp.utils.ToastyUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.youth.banner.Banner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * @Description: 商品介绍页
 */
class SelectMediaActivity : BaseActivity() {


    lateinit var binding: ActivitySelectMediaBinding
    lateinit var selectMediaAdapter: SelectMediaAdapter
    /**
     * Filled from the intent in initView; it drives the title, the list row, the tracking event
     * and both onward screens.
     */
    lateinit var goodsBean: GoodsBean;
    /**
     * Found inside the inflated header layout rather than the activity layout, so it only exists
     * once initView has inflated that header; the network callback in initData sets its adapter.
     */
    lateinit var bannerView: Banner<CaseBean.Data, BannerImageAdapter>;

    companion object {
        private const val REQUEST_CODE = 1
    }

    init {
        // The adapter is built at construction so initView can attach the header and footer before
        // it is set on the RecyclerView.
        selectMediaAdapter = SelectMediaAdapter();
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding = ActivitySelectMediaBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.root);
        // A missing extra makes this cast of null to a non-null type throw, so the activity cannot
        // start without a product.
        goodsBean = intent.getSerializableExtra("GoodsBean") as GoodsBean
        //埋点
        val maiDian: RqMaiDian = RqMaiDian.getInstance(RqMaiDian.MaiDianType.type)
            .setOntype(goodsBean.goods_name)
        // The token is read from preferences and cast to String, falling back to the given default
        // when none is stored.
        maiDian.maiDian(SPUtils.get("user_token", "") as String)

        // Inflated against the root for layout params but not attached; the adapter adds it as a
        // header view.
        val headView = layoutInflater
            .inflate(R.layout.item_select_media_banner, binding.root, false)
        bannerView = headView.findViewById(R.id.banner_view)

        selectMediaAdapter.addHeaderView(headView);
        val footView = layoutInflater
            .inflate(R.layout.item_select_media_advice, binding.root, false)
        selectMediaAdapter.addFooterView(footView)

        binding.recyclerView.adapter = selectMediaAdapter;
        // The single product is wrapped in a list because the adapter takes a list, giving exactly
        // one row between header and footer.
        val goodsList: MutableList<GoodsBean> = ArrayList<GoodsBean>()
        goodsList.add(goodsBean)
        selectMediaAdapter.setNewInstance(goodsList)
    }

    override fun initData() {
        binding.tvTitle.text = goodsBean.goods_name
        binding.tvToolbar.setNavigationOnClickListener { finish() }
        //案例轮播图
        RetrofitApi.init().casebanner(Constant.APP_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only status 1 counts as success; any other status leaves the banner empty
                    // and shows a toast.
                    if (it.status == 1) {
                        // The response items are copied into a new mutable list that the banner
                        // adapter receives.
                        val dataList: MutableList<CaseBean.Data> = ArrayList();
                        dataList.addAll(it.data)
                        val bannerAdapter: BannerImageAdapter = BannerImageAdapter(dataList)
                        bannerAdapter.mContext = mContext;
                        bannerView.setAdapter(bannerAdapter)
                    } else {
                        ToastyUtil.normalToast(mContext, "案例轮播图获取失败")
                    }
                }
            ) {
                // Network or parsing errors arrive here; without this callback RxJava would raise
                // an unhandled-error exception instead.
                ToastyUtil.errorToast(mContext, "请求失败")
            }
    }

    override fun initClick() {
        binding.albumBtn.setOnClickListener {
            // The request callback ignores the grant result, so the picker flow starts whether or
            // not the permissions were granted.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { _, _, _ ->
                    SelectPicture()
                }

        }
        // The camera path passes the product straight on without requesting permissions here.
        binding.cameraBtn.setOnClickListener {
            val intent = Intent(mContext, CameraActivity::class.java)
            intent.putExtra("GoodsBean", goodsBean);
            mContext.startActivity(intent);
        }

    }


    /*
     * 选择照片
     * */
    protected fun SelectPicture() {
        //弹出提示框
        val tipWindow: TipWindow2 = TipWindow2()
        tipWindow.show(supportFragmentManager, "")
        tipWindow.setOutSideTouchDismiss(true)
        // The gallery is opened only after the user taps inside the tip window, which dismisses
        // itself first.
        tipWindow.setOnWindowClickListener {
            tipWindow.dismiss()
            // Images only, no camera tile in the grid, and at most one selection.
            PictureSelector.create(this@SelectMediaActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source).ignoreBy(100)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {}
                            override fun onSuccess(source: String, compressFile: File) {
                                // Hands the selector the compressed file path for this source.
                                call?.onCallback(source, compressFile.absolutePath)
                            }

                            override fun onError(source: String, throwable: Throwable) {
                                // On failure the selector is told there is no compressed path for
                                // this source.
                                call?.onCallback(source, null)
                            }
                        }).launch()
                })
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Because at most one image can be chosen, index 0 is the only result.
                        EditPhotoActivity.goToEdit(
                            this@SelectMediaActivity,
                            result[0].compressPath,
                            goodsBean
                        )
                    }

                    // Cancelling does nothing, leaving the user on this page.
                    override fun onCancel() {

                    }
                })
        }

    }

}

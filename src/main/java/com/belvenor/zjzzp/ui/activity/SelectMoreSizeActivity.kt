/*
 * Lists the size options for the order given by the "order_sn" extra, lets the user toggle them,
 * and returns the selected ids to the caller. The adapter reports each toggle through a listener
 * that keeps goodsBeanArray in step with the selection. The confirm button joins those ids with
 * commas into a "GoodsIds" extra and finishes with RESULT_OK.
 */
package com.belvenor.zjzzp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log

import com.belvenor.zjzzp.base.BaseActivity
import com.belvenor.zjzzp.bean.GoodsBean
import com.belvenor.zjzzp.databinding.ActivitySelectMoreSizeBinding
import com.belvenor.zjzzp.http.RetrofitApi
import com.belvenor.zjzzp.ui.adapter.SelectMoreSizeAdapter
import com.belvenor.zjzzp.ui.view.LoadingWindow
import com.belvenor.zjzzp.utils.AppGlobals
import com.belvenor.zjzzp.utils.RxAndroidHelp
import com.belvenor.zjzzp.utils.ToastyUtil

/**
 * @Description: 选择多尺寸页面
 */
class SelectMoreSizeActivity : BaseActivity() {

    lateinit var binding: ActivitySelectMoreSizeBinding
    lateinit var adapter: SelectMoreSizeAdapter
    lateinit var order_sn: String
    /**
     * Holds the selected items in the order they were selected; the contains checks keep out
     * duplicates, and both checks rely on GoodsBean equality.
     */
    var goodsBeanArray: MutableList<GoodsBean> = ArrayList();

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding = ActivitySelectMoreSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = SelectMoreSizeAdapter()
        adapter.setMContext(mContext)
        adapter.setOnItemSelectListener(object : SelectMoreSizeAdapter.OnItemSelectListener {
            override fun selectBlock(goodsBean: GoodsBean) {
                // Example: select A, select B, deselect A leaves [B]; a repeated callback with the
                // same state changes nothing.
                if (goodsBean.isSelect && !goodsBeanArray.contains(goodsBean)) {
                    goodsBeanArray.add(goodsBean)
                } else if (!goodsBean.isSelect && goodsBeanArray.contains(goodsBean)) {
                    goodsBeanArray.remove(goodsBean)
                }
            }
        })
        binding.listView.adapter = adapter;
        binding.listView.setOnClickListener {  }
    }

    override fun initData() {
        // A missing extra throws here when null is cast to String.
        order_sn = intent.getStringExtra("order_sn") as String
        RetrofitApi.init().alltype(order_sn)
            .compose(
                RxAndroidHelp.turn(
                    LoadingWindow.getInstance(),
                    supportFragmentManager
                )
            )
            .subscribe({ moreSizeBean ->
                if (moreSizeBean.status == 1) {
                    // Replaces the adapter's data with the server list only on status 1.
                    adapter.setNewInstance(moreSizeBean.data)
                } else {
                    // Other statuses show the server's result message through the application
                    // context.
                    ToastyUtil.normalToast(
                        AppGlobals.getApplication(),
                        moreSizeBean.result
                    )
                }
            }, { throwable ->
                Log.e("alltype==", throwable.toString())
            })
    }

    override fun initClick() {
        binding.tvToolbar.setNavigationOnClickListener {
            finish();
        }
        binding.sureBtn.setOnClickListener {
            // Example: selected ids 3 and 7 build "3,7," and the trim below leaves "3,7"; with
            // nothing selected nothing is appended.
            val builder = StringBuffer()
            for (data in goodsBeanArray) {
                builder.append(data.getId()).append(",")
            }
            // drop the trailing separator, if any id was appended
            if (builder.length > 0) {
                builder.deleteCharAt(builder.length - 1);
            }
            val intent = Intent()
            intent.putExtra("GoodsIds", builder.toString())
            // RESULT_OK is returned even when no item is selected.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}

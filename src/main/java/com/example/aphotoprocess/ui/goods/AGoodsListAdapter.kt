/*
 * Binds each GoodsBean to a row with its name and a "punch_size | pinch_pixel" line. The adapter
 * registers itself as its own item click listener, so a tap opens SelectMediaActivity with the
 * tapped bean in the "GoodsBean" extra. mContext is lateinit and must be set before any tap.
 */
package com.example.aphotoprocess.ui.goods

import android.content.Context
import android.content.Intent
import android.view.View

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.GoodsBean
import com.belvenor.zjzzp.ui.activity.SelectMediaActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AGoodsListAdapter() : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.a_home_item_hot_cell),
    OnItemClickListener {

    lateinit var mContext: Context

    private var onItemSelectListener: OnItemSelectListener? = null
    private var maxSizeNums = mutableListOf<Int>()

    init {
        // Self-registration means onItemClick below handles every tap without an outside listener.
        setOnItemClickListener(this)
    }

    fun setOnItemSelectListener(selectListener: OnItemSelectListener) {
        onItemSelectListener = selectListener
    }

    interface OnItemSelectListener {
        fun selectBlock(goodsBean: GoodsBean)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.goods_name, item.goods_name)
        // For example, values "a" and "b" display as "a | b".
        holder.setText(R.id.goods_size, item.punch_size + " | " + item.pinch_pixel)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(mContext, SelectMediaActivity::class.java)
        // The bean goes into the extra as-is, so GoodsBean must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("GoodsBean", data[position])
        mContext.startActivity(intent)
    }

}

/*
 * Each row shows a goods' name and its print size. The adapter is its own click listener: a tap
 * starts SelectMediaActivity and hands it the tapped GoodsBean from data. mContext is both the
 * Intent's context and the one that starts the activity.
 */
package com.belvenor.zjzzp.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.GoodsBean
import com.belvenor.zjzzp.ui.activity.SelectMediaActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * All sizes. Tapping a row opens SelectMediaActivity with that goods under "GoodsBean".
 */
class SizeListAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_size_list_cell),
    OnItemClickListener {

    /**
     * Must be assigned before the first row tap.
     */
    lateinit var mContext: Context

    init {
        // Self-registration sends every row tap to onItemClick.
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.tvTitle, item.goods_name)
        // A null print size becomes "", so the row reads the caption, a space, then "mm", never
        // "null".
        holder.setText(R.id.tvSize, "冲印尺寸 " + (item.punch_size ?: "") + "mm")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(mContext, SelectMediaActivity::class.java)
        // putExtra only compiles here if GoodsBean is Serializable or Parcelable. The position
        // indexes data directly.
        intent.putExtra("GoodsBean", data[position])
        mContext.startActivity(intent)
    }
}

/*
 * Shows each goods item of an order as a small cell with name, resolution and preview image, and
 * opens OrderDetailActivity for the item's order_sn when a cell is tapped. mContext must be set
 * before binding, because Glide loads the icon with it. OrderAdapter sets it on each nested
 * instance it creates.
 */
package com.belvenor.zjzzp.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.OrderBean
import com.belvenor.zjzzp.ui.activity.OrderDetailActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderItemAdapter : BaseQuickAdapter<OrderBean.GoodsInfo, BaseViewHolder>(R.layout.order_list_cell), OnItemClickListener {

    lateinit var mContext: Context

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean.GoodsInfo) {
        holder.setText(R.id.goods_name, item.goods_name)
        holder.setText(R.id.pru_size, item.ld_pixel_size)
        val icon = holder.itemView.findViewById<ImageView>(R.id.order_icon)
        Glide.with(mContext).load(item.previ_makurl).into(icon)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from this adapter's own data, so the order number comes from the tapped goods
        // item.
        val model = data.get(position)
        val intent = Intent(mContext, OrderDetailActivity::class.java)
        intent.putExtra("order_sn", model.order_sn)
        mContext.startActivity(intent)
    }

}

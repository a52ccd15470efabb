/*
 * Shows the goods of one order, each as a card with title, prices, count, size and resolution
 * text, and a preview image loaded with Glide. Which price block is visible depends on is_offline
 * and on the row's adapter position. The card background also depends on position, so the same
 * item can look different at another place in the list. Only item type 0 is registered, and
 * convert casts every item to OrderBean.GoodsInfo.
 */
package com.belvenor.zjzzp.ui.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.OrderBean
import com.belvenor.zjzzp.enums.GoodsType
import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderDetailAdapter :
    BaseMultiItemQuickAdapter<OrderBaseEntity, BaseViewHolder>(), OnItemChildClickListener {

    lateinit var  mContext : Context
    /**
     * Read by convert and compared with GoodsType.OFFLINE.value. Changing it does not redraw rows
     * that are already bound.
     */
    var is_offline = 0


    init {
        setOnItemChildClickListener(this)
        addItemType(0, R.layout.order_detail_goods_cell)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBaseEntity) {
        val model = item as OrderBean.GoodsInfo
        holder.setText(R.id.tvTitle, model.goods_name).setText(R.id.first_version_price, model.money)
            .setText(R.id.add_version_price, model.other_num).setText(R.id.tvCount, model.goods_num)
        holder.setText(
            R.id.tvSize,
            "冲印尺寸\n" + model.punch_size + "\n\n\n分辨率\n" + model.ld_pixel_size
        )
        Glide.with(context).load(model.previ_prturl).into(holder.getView<ImageView>(R.id.ivPhoto))

        // When is_offline is 1, the row at adapter position 2 shows first_version only. Every other
        // row hides it and shows add_version.
        if (is_offline == GoodsType.OFFLINE.value){
            if (holder.bindingAdapterPosition == 2){
                val firstVersion = holder.itemView.findViewById<View>(R.id.first_version)
                firstVersion.visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.add_version).visibility = View.GONE
            }else{
                val firstVersion = holder.itemView.findViewById<View>(R.id.first_version)
                firstVersion.visibility = View.GONE
                val addVersion = holder.itemView.findViewById<View>(R.id.add_version)
                addVersion.visibility = View.VISIBLE
            }
        }else{
            // When the order is not offline, both price blocks are hidden on every row.
            val firstVersion = holder.itemView.findViewById<View>(R.id.first_version)
            firstVersion.visibility = View.GONE
            val addVersion = holder.itemView.findViewById<View>(R.id.add_version)
            addVersion.visibility = View.GONE
        }

        // The row at adapter position 1 gets the bottom-shaped background, and every other row
        // gets the center one.
        if (holder.bindingAdapterPosition == 1) {
           holder.itemView.setBackgroundResource(R.drawable.shape_bg_chongyin_bottom_order)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_chongyin_center_order)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = data.get(position) as OrderBean.GoodsInfo
        // Logs the order number of the row whose child view was tapped.
        Log.e("order_num", model.order_sn)
    }
}

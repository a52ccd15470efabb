/*
 * Lists electronic-order goods rows (type 2), followed by a footer (type 3) that shows a price.
 * The money field carries the price from rows to footer. Binding a goods row stores its money, and
 * binding the footer prints "¥" plus whatever was stored last. If no goods row has bound yet, the
 * footer shows "0.00".
 */
package com.belvenor.zjzzp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.PreOrderBean
import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DianziOrderAdapter: BaseMultiItemQuickAdapter<OrderBaseEntity,BaseViewHolder>(null),OnItemChildClickListener,
    OnItemClickListener {
    var money = "0.00"

    init {
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)
        addItemType(2, R.layout.item_dianzi_order)
        addItemType(3, R.layout.item_dianzi_footer)
    }


    override fun convert(holder: BaseViewHolder, item: OrderBaseEntity) {
        // Every item, the footer included, is cast to Goods. The footer entity must therefore also
        // be a PreOrderBean.Order.Goods, or binding it throws.
        var item = item as PreOrderBean.Order.Goods
        when (holder.itemViewType) {
             2 -> {
                 money  = item.money
                 holder.setText(R.id.goods_name, item.goods_name.toString())   //商品名称
                 holder.setText(R.id.punch_size,"冲印尺寸\n" +  item.punch_size)
                 holder.setText(R.id.hd_pixel_size, "高清像素尺寸\n" + item.hd_pixel_size)
                 holder.setText(R.id.ld_pixel_size, "普清像素尺寸\n" + item.ld_pixel_size)
                 //图片
                 Glide.with(context).load(item.previ_makurl).into(holder.getView<ImageView>(R.id.big_icon))
                 Glide.with(context).load(item.previ_prturl).into(holder.getView<ImageView>(R.id.ivPhoto))
             }
            3 -> {
                  holder.setText(R.id.order_price,"¥" +  money)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}

package com.belvenor.zjzzp.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.OrderSendBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Delivery entries of an order, newest first, drawn as a time line: the first entry has no line
 * above its dot and is highlighted, the last has no line below.
 */
class OrderSendAdapter :
    BaseQuickAdapter<OrderSendBean.Data.Info, BaseViewHolder>(R.layout.item_order_send_cell) {

    override fun convert(holder: BaseViewHolder, item: OrderSendBean.Data.Info) {
        val index = getItemPosition(item)
        val first = index == 0
        val last = index == data.size - 1
        holder.setText(R.id.send_time, item.time)
        holder.setText(R.id.send_status, item.status)
        holder.setText(R.id.send_content, item.content)
        holder.getView<View>(R.id.top_line).visibility = if (first) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.bottom_line).visibility = if (last) View.INVISIBLE else View.VISIBLE
        holder.setImageResource(
            R.id.send_icon,
            if (first) R.drawable.ic_order_send_on else R.drawable.ic_order_send_off
        )
        val color = Color.parseColor(if (first) "#333333" else "#999999")
        holder.getView<TextView>(R.id.send_status).setTextColor(color)
        holder.getView<TextView>(R.id.send_content).setTextColor(color)
    }
}

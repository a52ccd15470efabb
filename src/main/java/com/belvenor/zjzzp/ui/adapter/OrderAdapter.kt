/*
 * Renders the order list, one row per OrderBean, each with a nested horizontal list of its goods
 * and two action buttons whose labels depend on pay status. convert writes the button labels, and
 * onButtonClick picks an action by reading a label back, so the strings in both methods must stay
 * identical. Paying opens PrePayActivity and cancelling is handed to cancelOrderInterface.
 * Downloading saves each item's images after a storage permission check, and viewing logistics
 * opens OrderSendActivity. mContext and cancelOrderInterface are lateinit and must be set before
 * rows are bound or tapped.
 */
package com.belvenor.zjzzp.ui.adapter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.app.Constant
import com.belvenor.zjzzp.bean.OrderBean
import com.belvenor.zjzzp.enums.GoodsType
import com.belvenor.zjzzp.enums.PayStatus
import com.belvenor.zjzzp.ui.activity.OrderSendActivity
import com.belvenor.zjzzp.ui.activity.PrePayActivity
import com.belvenor.zjzzp.utils.AppUtils
import com.belvenor.zjzzp.utils.DonwloadSaveImg
import com.belvenor.zjzzp.utils.ToastyUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.math.BigDecimal

class OrderAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.order_list_view),
    OnItemChildClickListener, LoadMoreModule {

    /**
     * Passed to each nested OrderItemAdapter and used here to start activities and show toasts.
     */
    lateinit var mContext: Context
    lateinit var cancelOrderInterface: CancelOrderInterface

    init {
        addChildClickViewIds(R.id.order_leftBtn, R.id.order_rightBtn)
        setOnItemChildClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.order_time, item.Time())
        holder.setText(R.id.pay_status, item.status())
        holder.setText(R.id.order_total, "¥ " + item.pay_money)
        holder.setText(R.id.order_num, "共" + item.goods_info.size + "件")
        // A new OrderItemAdapter is built on every bind, so a recycled row shows the current
        // order's goods, not the previous order's.
        var itemAdapter = OrderItemAdapter()
        itemAdapter.mContext = mContext
        var orderView: RecyclerView = holder.itemView.findViewById(R.id.order_view)
        orderView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        orderView.adapter = itemAdapter
        itemAdapter.setNewInstance(item.goods_info)

        var leftBtn: TextView = holder.itemView.findViewById(R.id.order_leftBtn)
        var rightBtn: TextView = holder.itemView.findViewById(R.id.order_rightBtn)
        // A status other than WAITING, FINISH or CANCEL leaves the buttons as the recycled view
        // last had them.
        if (item.pay_status == PayStatus.WAITING.value) {
            leftBtn.visibility = View.VISIBLE
            rightBtn.visibility = View.VISIBLE
            leftBtn.setText("取消订单")
            rightBtn.setText("立即支付")
            leftBtn.setBackgroundResource(R.drawable.order_btn_state_n)
            leftBtn.setTextColor(Color.parseColor("#999999"))
            rightBtn.setBackgroundResource(R.drawable.order_btn_state_s)
            rightBtn.setTextColor(Color.parseColor("#FFFFFF"))
        } else if (item.pay_status == PayStatus.FINISH.value) {
            leftBtn.visibility = View.VISIBLE
            rightBtn.visibility = View.VISIBLE
            leftBtn.setText("下载图片")
            rightBtn.setText("查看物流")
            leftBtn.setBackgroundResource(R.drawable.order_btn_state_c)
            leftBtn.setTextColor(Color.parseColor(Constant.Theme_Color))
            rightBtn.setBackgroundResource(R.drawable.order_btn_state_s)
            rightBtn.setTextColor(Color.parseColor("#FFFFFF"))
        } else if (item.pay_status == PayStatus.CANCEL.value) {
            // The text is cleared as well as hidden, so the label of a cancelled row matches no
            // branch in onButtonClick.
            leftBtn.visibility = View.GONE
            rightBtn.visibility = View.GONE
            leftBtn.setText("")
            rightBtn.setText("")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on either button arrive here because both ids were registered in init, and position
        // selects the order of the tapped row.
        var model = data[position]
       onButtonClick(view as TextView, model)
    }
    fun onButtonClick(button: TextView, model: OrderBean){
        // Matching uses the exact label text set in convert, and a label that matches none does
        // nothing.
        if (button.text == "立即支付") {
            // Compared as BigDecimal, so only an amount above zero goes on: "0" or "0.00"
            // stops here.
            if (BigDecimal(model.pay_money.toString()) <= BigDecimal.ZERO){
                ToastyUtil.normalToast(mContext, "订单金额不能小于0元")
                return
            }
            // Only offline orders need an address, so other orders go on without one.
            if (TextUtils.isEmpty(model.address) && model.is_offline == GoodsType.OFFLINE.value) {
                ToastyUtil.normalToast(mContext, "冲印订单地址不能为空")
                return
            }
            var intent = Intent(mContext, PrePayActivity::class.java)
            intent.putExtra("order_sn", model.order_sn)
            intent.putExtra("is_offline", model.is_offline)
            intent.putExtra("address", model.address)
            intent.putExtra("money", model.pay_money)
            mContext.startActivity(intent)
        } else if (button.text == "取消订单") {
            cancelOrderInterface.cancelBlock(model)
        } else if (button.text == "下载图片") {
            // The order's own status is checked again, so the label alone is not enough to start
            // downloads.
            if (model.pay_status == PayStatus.FINISH.value) {
                // mContext must be a FragmentActivity here, since it is cast to one for the
                // permission request.
                AppUtils.requestPermission(
                    mContext as FragmentActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) {isAllow ->
                    if (isAllow){
                        // Runs only when permission is granted. Each goods item downloads both
                        // down_makurl and down_prturl, so an order with 3 items starts 6
                        // downloads.
                        for (goodInfo in model.goods_info) {
                            DonwloadSaveImg.donwloadImg(mContext, goodInfo.down_makurl)
                            DonwloadSaveImg.donwloadImg(mContext, goodInfo.down_prturl)
                        }
                    }
                }
            }
        } else if (button.text == "查看物流") {
            var intent = Intent(mContext, OrderSendActivity::class.java)
            intent.putExtra("order_sn", model.order_sn)
            mContext.startActivity(intent)
        }
    }


    /**
     * Implemented by the list's owner to carry out the cancel, and the adapter only passes it the
     * tapped order.
     */
    public interface CancelOrderInterface {
        fun cancelBlock(orderBean: OrderBean)
    }
}

/*
 * Lists print-order rows of two types: type 1 is a clickable add-version cell, and type 2 is a
 * goods row with a quantity stepper. convert fills goods rows and picks a top, bottom or center
 * background by adapter position alone. Tapping a type 1 row calls addMoreSizeListenter. Tapping
 * tvSub or tvAdd on a goods row changes goods_num in place, updates the row's version sections and
 * reports the item to changeNumListener. Both listeners are lateinit, so the owner must set them
 * before the user can tap.
 */
package com.belvenor.zjzzp.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.PreOrderBean
import com.belvenor.zjzzp.ui.adapter.entity.OrderBaseEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChongyingOrderAdapter: BaseMultiItemQuickAdapter<OrderBaseEntity,BaseViewHolder>(null),
    OnItemChildClickListener,OnItemClickListener {

    lateinit var mContext:Context
    lateinit var changeNumListener: ChangeNumListenter
    lateinit var addMoreSizeListenter:AddMoreSizeListenter
    interface  ChangeNumListenter{
        fun clickChangeNum(entity: PreOrderBean.Order.Goods)
    }
    interface AddMoreSizeListenter {
      fun clickAddSizeItem()
    }

    /**
     * Only tvSub and tvAdd are registered as child click views, so onItemChildClick sees no other
     * views.
     */
    init {
        addChildClickViewIds(R.id.tvSub,R.id.tvAdd)
        setOnItemChildClickListener(this)
        setOnItemClickListener(this)
        addItemType(1, R.layout.item_order_addversion_cell)
        addItemType(2, R.layout.item_chongying_order)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBaseEntity) {
        when (holder.itemViewType) {
            2 ->{
               // Type 2 rows must hold PreOrderBean.Order.Goods, or this cast throws.
               var  item =  item as  PreOrderBean.Order.Goods
                holder.setText(R.id.tvTitle,item.goods_name.toString())   //商品名称
             //     尺寸  分辨率
                holder.setText(R.id.tvCount, item.goods_num.toString())
                holder.setText(R.id.first_version_price, item.money.toString())
                holder.setText(R.id.add_version_price,item.other_num.toString())
                holder.setText(R.id.tvSize,"冲印尺寸\n"  +  item.punch_size+ "\n"+"\n"+"\n"
                        + "分辨率\n" + item.ld_pixel_size)
                Glide.with(context).load(item.previ_prturl).into(holder.getView<ImageView>(R.id.ivPhoto))
                // Position 2 shows the first_version section; every other position hides it and
                // shows add_version instead.
                if (holder.bindingAdapterPosition ==2) {
                    // 第一个加印的 选择1 标识位置
                    var view = holder.itemView.findViewById<View>(R.id.first_version)
                        view.visibility = View.VISIBLE
                } else {
                    var view = holder.itemView.findViewById<View>(R.id.first_version)
                    view.visibility = View.GONE
                    var addView = holder.itemView.findViewById<View>(R.id.add_version)
                    addView.visibility = View.VISIBLE
                }
            }
        }

        // Position 1 gets the top shape and position 2 the bottom shape; position 0 and positions
        // 3 and above get the center shape.
        when(holder.bindingAdapterPosition) {
            1 -> {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_chongyin_top_order)
            }
            2 ->  {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_chongyin_bottom_order)
            }
            else ->  {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_chongyin_center_order)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (data[position].mItemType == 1) {
            addMoreSizeListenter.clickAddSizeItem()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (data[position].mItemType) {
            2 -> {
                var item = data[position] as  PreOrderBean.Order.Goods
                if (view.id == R.id.tvSub) {
                    // The decrement is clamped at zero: a count of 0 goes to -1 and is stored as
                    // 0. So tvSub on an empty row still notifies the listener.
                    item.goods_num = ( item.goods_num-1).let { if(it<0) 0 else it }
                }
                else if (view.id == R.id.tvAdd) {
                      item.goods_num = item.goods_num+1
                }
                // Both sections are looked up from the row's rootView ancestor, not from the
                // tapped button's immediate parent.
                var secondView = findParentView(view).findViewById<LinearLayoutCompat>(R.id.add_version)
                var firstView = findParentView(view).findViewById<LinearLayoutCompat>(R.id.first_version)
                  // At position 1, add_version shows only when goods_num is above 1: a count of 2
                  // shows it and 1 hides it. At other positions, first_version is hidden and
                  // add_version shown whatever the count.
                  if (position == 1) {
                      secondView.visibility =   if ( item.goods_num >1)
                          View.VISIBLE
                      else
                          View.GONE
                  } else {
                      firstView.visibility = View.GONE
                      secondView.visibility = View.VISIBLE
                  }

                changeNumListener.clickChangeNum(item)

            }
        }

    }

    /**
     * Climbs the parent chain until it reaches a view with id rootView, so the tapped view must
     * sit inside such a view.
     */
    fun findParentView(view: View): View {
        val parentView = (view.parent ?: return findParentView(view.parent as View)) as View
        return if (parentView.id == R.id.rootView) parentView else findParentView(parentView)
    }
}

/*
 * Binds a mixed home-screen list of banner, kind, hot-header and hot-goods rows, choosing each
 * row's layout by its item type. Rows are bound in convert by casting each entity to the bean
 * matching its type. Taps are handled by the adapter itself: a kind row opens AGoodsListActivity
 * and a goods row opens SelectMediaActivity, each carrying the tapped bean as an extra. mContext
 * must be assigned before any such tap.
 */
package com.example.aphotoprocess.ui.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.BannerBean
import com.belvenor.zjzzp.bean.GoodsBean
import com.belvenor.zjzzp.bean.KindBean
import com.belvenor.zjzzp.ui.activity.SelectMediaActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.aphotoprocess.ui.goods.AGoodsListActivity

class AHomeAdapter() : BaseMultiItemQuickAdapter<AHomeBaseEntity, BaseViewHolder>(null), OnItemClickListener {
    /**
     * Used only to build and start intents on click; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    // Item types: 0 banner, 1 kind, 2 hot header, 3 hot goods
    init {
        setOnItemClickListener(this)
        addItemType(0, R.layout.a_home_item_banner_cell)
        addItemType(1, R.layout.a_home_item_kind_cell)
        addItemType(2, R.layout.a_home_item_hot_head_cell)
        addItemType(3, R.layout.a_home_item_hot_cell)
    }

    override fun convert(holder: BaseViewHolder, item: AHomeBaseEntity) {
        // The header type 2 has no branch here, so its layout is shown with nothing bound.
        when(holder.itemViewType){
            0 ->{
                // An entity of type 0 must be a BannerBean.DataBean, or this cast throws
                // ClassCastException.
                val bannerDataBean = item as BannerBean.DataBean
                // An empty or null path skips the load, so the view keeps whatever drawable it
                // already had.
                if (!TextUtils.isEmpty(bannerDataBean.img_path)) {
                    Glide.with(context)
                        .load(bannerDataBean.img_path)
                        .into(holder.getView<ImageView>(R.id.home_banner_img))
                }
            }
            1 ->{
                val kindBean = item as KindBean.Data
                holder.setText(R.id.akind_title, kindBean.type_name)
                Glide.with(context)
                     .load(kindBean.iconId)
                     .into(holder.getView<ImageView>(R.id.akind_icon))
            }
            3 ->{
                val goodsBean = item as GoodsBean
                holder.setText(R.id.goods_name, goodsBean.goods_name)
                // A size "A" and pixel value "B" display as "A | B".
                holder.setText(R.id.goods_size, "${goodsBean.punch_size} | ${goodsBean.pinch_pixel}")
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Types 0 and 2 fall through, so tapping a banner or header does nothing.
        when (data[position].mItemType) {
            1 -> {
                val kindBean = this.data[position] as KindBean.Data
                val intent = Intent(mContext, AGoodsListActivity::class.java)
                intent.putExtra("kindBean", kindBean)
                mContext.startActivity(intent)
            }
            3 -> {
                val goodsBean = this.data[position] as GoodsBean
                val intent = Intent(mContext, SelectMediaActivity::class.java)
                intent.putExtra("GoodsBean", goodsBean)
                mContext.startActivity(intent)
            }
        }
    }

}

/*
 * Lists goods as rows showing name and punch size, and turns a row tap into a screen change: the
 * adapter is its own item click listener, and onItemClick sends the tapped GoodsBean to
 * SelectMediaActivity. mContext is not set here and must be assigned before the first tap, since
 * onItemClick reads it.
 */
package com.belvenor.zjzzp.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.GoodsBean
import com.belvenor.zjzzp.ui.activity.SelectMediaActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeSizeListAdapter :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.home_size_list_cell), OnItemClickListener,
    OnItemChildClickListener {

    lateinit var mContext: Context

    init {
        addChildClickViewIds(R.id.order_leftBtn, R.id.order_rightBtn)
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.home_size_title, item.goods_name)
        holder.setText(R.id.home_size_value, item.punch_size)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data list, so the bean sent is the one shown in
        // the tapped row.
        val bean = data[position]
        val intent = Intent(mContext, SelectMediaActivity::class.java)
        intent.putExtra("GoodsBean", bean)
        mContext.startActivity(intent)
    }

}

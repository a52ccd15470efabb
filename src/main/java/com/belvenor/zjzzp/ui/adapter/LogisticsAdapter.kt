/*
 * Shows a single-choice list of send types, each row a title with a checked or unchecked icon
 * driven by its isSelect flag. selectPosition tracks the selected row. setDefaultSendType sets it
 * from outside and onItemClick moves it on a tap, and each of them clears the old flag before
 * setting the new one.
 */
package com.belvenor.zjzzp.ui.adapter

import android.view.View

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.ui.adapter.entity.LogisticsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LogisticsAdapter : BaseQuickAdapter<LogisticsEntity, BaseViewHolder>(
    R.layout.item_logistics
), OnItemClickListener {

    var selectPosition = 0
    /**
     * Must be set before any row tap: every tap reads it, and reading it unset throws.
     */
    lateinit var selectSendTypeListenter: SelectSendTypeListenter

    init {
        setOnItemClickListener(this)
    }


    interface SelectSendTypeListenter {
        fun selectSendType(type: Int)
    }

    fun setDefaultSendType(type: Int) {
        // type is 1-based and selectPosition is 0-based, so type 1 selects row 0, the only row
        // marked selected.
        selectPosition = type - 1
        // Rebuilds every flag from selectPosition, so a type outside the data range leaves no row
        // checked; type 0, for example, gives -1.
        data.forEachIndexed { i, entity -> entity.isSelect = i == selectPosition }
        notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, entity: LogisticsEntity) {
        holder.setText(R.id.tvTitle, entity.title)
        holder.setImageResource(
            R.id.ivState,
            if (entity.isSelect) R.drawable.ic_logistice_check_on else R.drawable.ic_logistice_check_off
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The old row is cleared and redrawn first. Tapping the already selected row leaves it
        // selected and does not call the listener.
        data[selectPosition].isSelect = false
        notifyItemChanged(selectPosition)
        data[position].isSelect = true
        notifyItemChanged(position)
        if (selectSendTypeListenter != null && selectPosition != position) {
            selectPosition = position
            // The listener receives the 0-based row index, while setDefaultSendType takes a
            // 1-based type.
            selectSendTypeListenter.selectSendType(selectPosition)
        }
    }

}

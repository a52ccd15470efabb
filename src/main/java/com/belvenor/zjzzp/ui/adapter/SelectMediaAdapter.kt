/*
 * Fills the five text views of each spec cell with a fixed caption, a line break and one field of
 * the goods. The print size gets "mm" and both pixel sizes get "px"; the two file sizes are shown
 * without a unit.
 */
package com.belvenor.zjzzp.ui.adapter

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.GoodsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The spec block of one goods: print size, the two pixel sizes and their file sizes.
 */
class SelectMediaAdapter :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_select_mdedia_photo_spec) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.punch_size, "冲印尺寸\n" + text(item.punch_size) + "mm")
        holder.setText(R.id.hd_pixel_size, "高清像素\n" + text(item.hd_pixel_size) + "px")
        holder.setText(R.id.ld_pixel_size, "普清像素\n" + text(item.ld_pixel_size) + "px")
        holder.setText(R.id.file_size, "文件大小\n" + text(item.hd_file_size))
        holder.setText(R.id.file_size2, "文件大小\n" + text(item.ld_file_size))
    }

    /**
     * Maps a null field to "", because string concatenation would otherwise print the text "null".
     * An absent print size therefore shows as the caption followed by "mm".
     */
    private fun text(value: String?): String = value ?: ""
}

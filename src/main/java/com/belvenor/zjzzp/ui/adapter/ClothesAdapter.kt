/*
 * Shows each ClothesEntity as a row with its name and its icon, which setImageResource treats as a
 * drawable resource id.
 */
package com.belvenor.zjzzp.ui.adapter

import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.ui.adapter.entity.ClothesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClothesAdapter : BaseQuickAdapter<ClothesEntity, BaseViewHolder>(R.layout.item_clothes, null) {
    override fun convert(holder: BaseViewHolder, item: ClothesEntity) {
        holder.setText(R.id.tvName, item.name)
        holder.setImageResource(R.id.ivClothes, item.icon)
    }
}

/*
 * Supplies the pages of an image banner from a list of CaseBean.Data, one rounded picture per
 * page.
 */
package com.belvenor.zjzzp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvenor.zjzzp.R
import com.belvenor.zjzzp.bean.CaseBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.youth.banner.adapter.BannerAdapter

/**
 * Each banner page shows one CaseBean.Data image. mContext is lateinit and Glide needs it, so it
 * must be set before the first page binds.
 */
class BannerImageAdapter(datas: List<CaseBean.Data>?) :
    BannerAdapter<CaseBean.Data, RecyclerView.ViewHolder>(
        datas
    ) {
    lateinit var mContext: Context

    /**
     * Every page uses the same layout, so viewType is ignored.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_media_banner_cell, parent, false)
        return ImageViewHolder(view)
    }

    //绑定的是一个ImageView
    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: CaseBean.Data,
        position: Int,
        size: Int
    ) {
        val imageView: ImageView = holder.itemView.findViewById<ImageView>(R.id.image_view)



        // Glide decodes data.img as a bitmap, center-crops it to the view, then rounds its corners
        // with radius 20. Cropping first puts the rounded corners on the final visible frame
        // rather than on the uncropped image. sizeMultiplier(1f) keeps the full requested size.
        Glide.with(mContext).asBitmap()
            .load(data.img)
            .sizeMultiplier(1f)
            .transform(
                CenterCrop(),
                RoundedCorners(20)
            )
            .into(imageView)
    }

    /**
     * This is a plain holder; onBindView looks the image view up again on each bind.
     */
    class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {}
}

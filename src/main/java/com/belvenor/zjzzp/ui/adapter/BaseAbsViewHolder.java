/*
 * Abstract RecyclerView holder that adds one binding hook, setDataModel, which takes a model of
 * the subclass's chosen type T.
 */
package com.belvenor.zjzzp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础viewholder
 */
public abstract class BaseAbsViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseAbsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setDataModel(T model);
}

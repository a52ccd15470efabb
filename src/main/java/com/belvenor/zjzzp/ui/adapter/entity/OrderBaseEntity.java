package com.belvenor.zjzzp.ui.adapter.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Base of the order list items. The item type is a plain value (0 by default), set by whoever
 * builds the list.
 */
public class OrderBaseEntity implements MultiItemEntity, Serializable {

    private int mItemType;

    public int getMItemType() {
        return mItemType;
    }

    public void setMItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}

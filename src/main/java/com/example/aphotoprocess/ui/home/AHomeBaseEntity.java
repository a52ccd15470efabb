package com.example.aphotoprocess.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Base of the home list items: 0 banner, 1 kind, 2 hot header, 3 hot goods (0 by default).
 */
public class AHomeBaseEntity implements MultiItemEntity, Serializable {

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

/*
 * Carries an order row's price, pixel size, punch size, goods name and quantity, and reports the
 * inherited getMItemType value as its list item type.
 */
package com.belvenor.zjzzp.ui.adapter.entity;

import java.io.Serializable;

public class OrderAddMoreSize extends OrderBaseEntity implements Serializable {

    private String money;
    private String ld_pixel_size;
    private String punch_size;
    private String goods_name;
    private int num;

    @Override
    public int getItemType() {
        return getMItemType();
    }
}

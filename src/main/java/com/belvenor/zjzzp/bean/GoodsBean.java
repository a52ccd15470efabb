/*
 * Describes one goods item: id, name, print and pixel sizes, file sizes and price. All of these
 * are strings except the int id and the boolean isSelect. It extends AHomeBaseEntity and is
 * Serializable, so one object can fill a list entry and also travel between screens as the
 * GoodsBean extra.
 */
package com.belvenor.zjzzp.bean;

import com.example.aphotoprocess.ui.home.AHomeBaseEntity;
import java.io.Serializable;

/**
 * One goods (photo size). Travels as the "GoodsBean" extra.
 */
public class GoodsBean extends AHomeBaseEntity implements Serializable {

    private int id;
    private String goods_name;
    private String punch_size; // print size in mm, "AxB"
    private String pinch_pixel; // pixel size, "AxB"
    /**
     * The hd and ld pixel sizes share the "AxB" text form. To get width and height, split on "x";
     * nothing in this class parses them.
     */
    private String hd_pixel_size; // "AxB"
    private String ld_pixel_size; // "AxB"
    /**
     * File sizes are kept as the server's text, and no unit is fixed here.
     */
    private String hd_file_size;
    private String ld_file_size;
    /**
     * A String, so it must be parsed before any arithmetic.
     */
    private String money; // price
    private boolean isSelect; // local choice state

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPunch_size() {
        return punch_size;
    }

    public void setPunch_size(String punch_size) {
        this.punch_size = punch_size;
    }

    public String getPinch_pixel() {
        return pinch_pixel;
    }

    public void setPinch_pixel(String pinch_pixel) {
        this.pinch_pixel = pinch_pixel;
    }

    public String getHd_pixel_size() {
        return hd_pixel_size;
    }

    public void setHd_pixel_size(String hd_pixel_size) {
        this.hd_pixel_size = hd_pixel_size;
    }

    public String getLd_pixel_size() {
        return ld_pixel_size;
    }

    public void setLd_pixel_size(String ld_pixel_size) {
        this.ld_pixel_size = ld_pixel_size;
    }

    public String getHd_file_size() {
        return hd_file_size;
    }

    public void setHd_file_size(String hd_file_size) {
        this.hd_file_size = hd_file_size;
    }

    public String getLd_file_size() {
        return ld_file_size;
    }

    public void setLd_file_size(String ld_file_size) {
        this.ld_file_size = ld_file_size;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changes only this object; no list or view is notified.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

package com.belvenor.zjzzp.bean;

/**
 * One item of EditPhotoActivity's tool list (built in the app, not from JSON).
 */
public class EditBean {

    private int iconId;
    private String title;
    private String tag; // MeiyanType name or "#RRGGBB"
    private boolean isSelect;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

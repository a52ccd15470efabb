/*
 * A title plus a selected flag. The flag starts as passed to the constructor and changes only
 * through setSelect.
 */
package com.belvenor.zjzzp.ui.adapter.entity;

/**
 * One delivery choice of LogisticsAdapter.
 */
public class LogisticsEntity {

    private String title;
    private boolean isSelect;

    public LogisticsEntity(String title, boolean isSelect) {
        this.title = title;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

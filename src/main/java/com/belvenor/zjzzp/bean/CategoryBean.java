/*
 * Groups goods under one category: type_name is the label and list holds its GoodsBean entries.
 * Both are null until set.
 */
package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * One index category: its name and its goods.
 */
public class CategoryBean {

    private String type_name;
    private List<GoodsBean> list;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<GoodsBean> getList() {
        return list;
    }

    public void setList(List<GoodsBean> list) {
        this.list = list;
    }
}

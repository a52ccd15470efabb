package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * Answer of index: the categories with their goods.
 */
public class HomeListBean extends BaseBean {

    private List<CategoryBean> data;

    public List<CategoryBean> getData() {
        return data;
    }

    public void setData(List<CategoryBean> data) {
        this.data = data;
    }
}

package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * Answer of hotTtem: the hot goods.
 */
public class HomeHotBean extends BaseBean {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }
}

package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * Answer of alltype: the goods that may be added to an order.
 */
public class MoreSizeBean extends BaseBean {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }
}

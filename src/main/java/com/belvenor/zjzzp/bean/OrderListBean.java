package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * Answer of orderList: one page of the user's orders.
 */
public class OrderListBean extends BaseBean {

    private List<OrderBean> data; // one page; empty past the end

    public List<OrderBean> getData() {
        return data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }
}

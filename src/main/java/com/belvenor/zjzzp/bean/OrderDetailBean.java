/*
 * Wraps one OrderBean under data, next to BaseBean's status, msg and result.
 */
package com.belvenor.zjzzp.bean;

/**
 * Answer of orderinfo: one order.
 */
public class OrderDetailBean extends BaseBean {

    private OrderBean data;

    public OrderBean getData() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }
}

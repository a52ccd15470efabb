package com.belvenor.zjzzp.bean;

/**
 * Answer of payset: the pay types offered.
 */
public class PayConfigBean extends BaseBean {

    private int data; // 1 WeChat, 2 Alipay, 3 both

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

/*
 * Has the same shape as PayBean: the pay page url is at getData().getCode_url(), behind a data
 * field that is null until set.
 */
package com.belvenor.zjzzp.bean;

/**
 * Answer of pay_goods: the pay page url.
 */
public class PayGoodsBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String code_url;

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }
    }
}

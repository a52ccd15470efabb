package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * Answer of showsoods (goods of one kind) and allgoods (all goods).
 */
public class GoodsListBean extends BaseBean {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }
}

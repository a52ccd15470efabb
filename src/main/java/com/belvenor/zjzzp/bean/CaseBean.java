package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * Answer of casebanner: the case images shown in SelectMediaActivity's banner.
 */
public class CaseBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String img; // image url

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

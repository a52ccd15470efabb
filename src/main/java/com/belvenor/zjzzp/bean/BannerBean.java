/*
 * Models the banner answer: BaseBean's status, msg and result fields plus one DataBean. The
 * DataBean holds an image path and a jump url, both plain strings kept exactly as sent.
 */
package com.belvenor.zjzzp.bean;

import com.example.aphotoprocess.ui.home.AHomeBaseEntity;

/**
 * Answer of banner: one banner image and its jump url.
 */
public class BannerBean extends BaseBean {

    private DataBean data; // one banner

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extends AHomeBaseEntity, so a banner can go wherever that base type is expected.
     */
    public static class DataBean extends AHomeBaseEntity {

        private String img_path;
        private String jump_url;

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }
}

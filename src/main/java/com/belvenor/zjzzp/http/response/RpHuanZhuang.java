/*
 * Holds the clothes change answer in three levels: the outer status from BaseBean, then DataBean
 * with its own code and msg, then UrlBean with four URLs. Each level must be null-checked before
 * going down, since data and data.data stay null until set, and both the outer status and the
 * inner code must be checked.
 */
package com.belvenor.zjzzp.http.response;

import com.belvenor.zjzzp.bean.BaseBean;

/**
 * Answer of the clothes change (huanZhuanng). Success is status 1 and data.code 0; the URLs are
 * in data.data.
 */
public class RpHuanZhuang extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int code;
        /**
         * msg belongs to the inner result and is kept apart from the outer message that BaseBean
         * carries.
         */
        private String msg;
        private UrlBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public UrlBean getData() {
            return data;
        }

        public void setData(UrlBean data) {
            this.data = data;
        }
    }

    /**
     * Each of the four URLs is a plain string with no check on its form, and any of them may be
     * null when the answer leaves it out.
     */
    public static class UrlBean {
        private String preview_url;
        private String preview_print_url;
        private String download_url;
        private String print_url;

        public String getPreview_url() {
            return preview_url;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }

        public String getPreview_print_url() {
            return preview_print_url;
        }

        public void setPreview_print_url(String preview_print_url) {
            this.preview_print_url = preview_print_url;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getPrint_url() {
            return print_url;
        }

        public void setPrint_url(String print_url) {
            this.print_url = print_url;
        }
    }
}

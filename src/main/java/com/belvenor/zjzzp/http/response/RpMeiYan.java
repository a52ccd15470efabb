package com.belvenor.zjzzp.http.response;

import com.belvenor.zjzzp.bean.BaseBean;

/**
 * Answer of the beauty calls. Status 1 = done, data.result = the new image as Base64 JPEG.
 */
public class RpMeiYan extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}

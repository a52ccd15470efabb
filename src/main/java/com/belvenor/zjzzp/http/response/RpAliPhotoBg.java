package com.belvenor.zjzzp.http.response;

import com.belvenor.zjzzp.bean.BaseBean;

/**
 * Answer of the background change. Status 0 = done, data.result = URL of the new image.
 */
public class RpAliPhotoBg extends BaseBean {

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

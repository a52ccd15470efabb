/*
 * Holds the face detection answer: status and message come from BaseBean, and the payload sits in
 * DataBean behind getData. Until set, data is null and face_num is 0, so check data before reading
 * the count.
 */
package com.belvenor.zjzzp.http.response;

import com.belvenor.zjzzp.bean.BaseBean;

/**
 * Answer of the face detection. Status 1 = done, data.face_num = faces found.
 */
public class RpFaceAuth extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int face_num;

        public int getFace_num() {
            return face_num;
        }

        public void setFace_num(int face_num) {
            this.face_num = face_num;
        }
    }
}

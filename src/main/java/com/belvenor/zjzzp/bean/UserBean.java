/*
 * Holds the user answer: data carries the token, name, avatar url, id_code and mobile. UserBean
 * and Data are both Serializable, so the whole answer, token included, is written out whenever it
 * is serialized as the userBean extra.
 */
package com.belvenor.zjzzp.bean;

import java.io.Serializable;

/**
 * Answer of login, userInfo and userUpdate. Travels as the "userBean" extra.
 */
public class UserBean extends BaseBean implements Serializable {

    /**
     * Null until set, so check it before reading.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * The login token as text; null until set.
         */
        private String token;
        private String name;
        private String avatar; // url
        private String id_code;
        private String mobile;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId_code() {
            return id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

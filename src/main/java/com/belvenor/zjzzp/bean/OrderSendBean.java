/*
 * Nests the delivery entries two levels down, so a reader calls getData().getData() to reach the
 * Info list. Either level stays null until set, so check each one before the list is used.
 */
package com.belvenor.zjzzp.bean;

import java.util.List;

/**
 * Answer of send: the delivery entries of an order, at data.data.
 */
public class OrderSendBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private List<Info> data;

        public List<Info> getData() {
            return data;
        }

        public void setData(List<Info> data) {
            this.data = data;
        }

        /**
         * One delivery entry. time, status and content are all strings kept as sent; nothing here
         * parses them.
         */
        public static class Info {

            private String time;
            private String status;
            private String content;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}

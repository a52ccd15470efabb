package com.belvenor.zjzzp.bean;

import java.io.Serializable;

/**
 * Common answer of the backend: status (1 = success), msg and result texts.
 * The other answer beans extend it and add their data.
 */
public class BaseBean implements Serializable {

    private int status; // 1 = success
    private String msg;
    private String result; // server text; for smsCode the msg_id

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

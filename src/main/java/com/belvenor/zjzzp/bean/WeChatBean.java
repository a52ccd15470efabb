package com.belvenor.zjzzp.bean;

/**
 * WeChat pay parameters; the app's WeChat pay path reads none of them yet.
 */
public class WeChatBean {
}

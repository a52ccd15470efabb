/*
 * Carries a fixed set of independent String values as a Serializable bean. Each value is read and
 * written only through its own getter and setter pair, with no checks, defaults or conversion.
 * Every field starts as null until its setter is called, and no setter touches any other field.
 */
package com.belvenor.zjzzp.bean;

import java.io.Serializable;

public class MyEntity implements Serializable {

    /**
     * Holds the colour as whatever text the caller stores; nothing here parses or validates it.
     */
    private String backColor;//背景颜色
    private String preview_print_url;
    private String print_url;
    private String download_url;

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getPreview_print_url() {
        return preview_print_url;
    }

    public void setPreview_print_url(String preview_print_url) {
        this.preview_print_url = preview_print_url;
    }

    public String getPrint_url() {
        return print_url;
    }

    public void setPrint_url(String print_url) {
        this.print_url = print_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getMeiyanFile() {
        return meiyanFile;
    }

    public void setMeiyanFile(String meiyanFile) {
        this.meiyanFile = meiyanFile;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on how it
     * behaves.
     */
    private String meiyanFile;//美颜返回值
    private String meiyanBase64;

    public String getMeiyanBase64() {
        return meiyanBase64;
    }

    public void setMeiyanBase64(String meiyanBase64) {
        this.meiyanBase64 = meiyanBase64;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    private String preview_url;//当前预览的照片地址

    /**
     * Kept apart from download_url, so setting one of the two leaves the other as it was.
     */
    private String prePhotoDownloadUrl;

    public String getPrePhotoDownloadUrl() {
        return prePhotoDownloadUrl;
    }

    public void setPrePhotoDownloadUrl(String prePhotoDownloadUrl) {
        this.prePhotoDownloadUrl = prePhotoDownloadUrl;
    }
}

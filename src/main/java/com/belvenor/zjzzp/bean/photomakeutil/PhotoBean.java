/*
 * Tracks one face photo through three stages: the original, a version with a background, and a
 * beautified version. Each stage is kept both as a Bitmap and as JPEG Base64 text. The dest fields
 * point at the stage stored most recently, so getDestBitmap and getDestBase64 give the current
 * result. Encoding happens inside the setters, so each call that encodes compresses the whole
 * image.
 */
package com.belvenor.zjzzp.bean.photomakeutil;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class PhotoBean {
    private Bitmap humanFaceBitmap;
    private String humanFaceBase64;
    private Bitmap destBitmap;
    private String destBase64;
    private String color;
    private Bitmap humanFaceWithBackBitmap;
    private String humanFaceWithBackBase64;
    private Bitmap humanFaceMeiYanBitmap;
    private String humanFaceMeiYanBase64;

    public String getDestBase64() {
        return destBase64;
    }

    public String getHumanFaceBase64() {
        return humanFaceBase64;
    }


    public Bitmap getHumanFaceBitmap() {
        return humanFaceBitmap;
    }

    /**
     * Replaces the original and makes it the current bitmap. Both Base64 fields stay as they were;
     * setHumanFaceBase64 updates those two separately.
     */
    public void setHumanFaceBitmap(Bitmap humanFaceBitmap) {
        this.humanFaceBitmap = humanFaceBitmap;
        this.destBitmap = humanFaceBitmap;
    }


    public void setHumanFaceBase64(String humanFaceBase64) {
        this.humanFaceBase64 = humanFaceBase64;
        this.destBase64 = humanFaceBase64;
    }


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }


    /**
     * Encodes the bitmap once and starts with the original as the current result in both forms. A
     * null bitmap yields null Base64.
     */
    public PhotoBean(Bitmap humanFaceBitmap) {
        this.humanFaceBase64 = turnToBase64(humanFaceBitmap);
        this.humanFaceBitmap = humanFaceBitmap;
        destBitmap = humanFaceBitmap;
        destBase64 = humanFaceBase64;

    }


    public Bitmap getHumanFaceWithBackBitmap() {
        return humanFaceWithBackBitmap;
    }

    /**
     * Re-encodes only when a different Bitmap object is passed, because the check compares
     * references, so setting the same bitmap again skips JPEG compression. Either way this stage
     * becomes the current result. Passing null stores null in both forms and sets dest to null.
     */
    public void setHumanFaceWithBackBitmap(Bitmap humanFaceWithBackBitmap) {
        if (this.humanFaceWithBackBitmap != humanFaceWithBackBitmap){
            this.humanFaceWithBackBase64 = turnToBase64(humanFaceWithBackBitmap);
            this.humanFaceWithBackBitmap = humanFaceWithBackBitmap;
        }
        this.destBitmap = humanFaceWithBackBitmap;
        this.destBase64 = humanFaceWithBackBase64;
    }

    public String getHumanFaceWithBackBase64() {
        return this.humanFaceWithBackBase64;
    }

    public Bitmap getHumanFaceMeiYanBitmap() {
        return humanFaceMeiYanBitmap;
    }

    /**
     * Always re-encodes, even when given the same bitmap, and then makes the beautified stage
     * current. Passing null sets all four fields to null.
     */
    public void setHumanFaceMeiYanBitmap(Bitmap humanFaceMeiYanBitmap) {
        this.humanFaceMeiYanBitmap = humanFaceMeiYanBitmap;
        this.humanFaceMeiYanBase64 = turnToBase64(humanFaceMeiYanBitmap);
        this.destBitmap = humanFaceMeiYanBitmap;
        this.destBase64 = humanFaceMeiYanBase64;
    }

    public String getHumanFaceMeiYanBase64() {
        return humanFaceMeiYanBase64;
    }

    public Bitmap getDestBitmap() {
        return destBitmap;
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which inserts line breaks.
     * JPEG keeps no transparency. A null bitmap returns null without encoding.
     */
    private String turnToBase64(Bitmap bp){
        if(null == bp){
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bp.compress(Bitmap.CompressFormat.JPEG,100,bos);
        return Base64.encodeToString(bos.toByteArray(),Base64.DEFAULT);
    }

    /**
     * Each setter called here re-points dest. So the last two lines must come after them to make
     * the original current again.
     */
    public void clear(){
        // Resets the colour to white before the derived stages are dropped.
        setColor("#ffffff");
        setHumanFaceMeiYanBitmap(null);
        setHumanFaceWithBackBitmap(null);
        this.destBase64 = humanFaceBase64;
        this.destBitmap = humanFaceBitmap;

    }
}

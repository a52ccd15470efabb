/*
 * Holds seven integer beauty-adjustment levels in one mutable object. The caller can ask whether
 * any adjustment is in effect and can reset all of them at once. Every level starts at 0, and no
 * setter checks its range.
 */
package com.belvenor.zjzzp.bean.photomakeutil;

public class MeiYanProperty {
  private int whitening;
  private int smoothing;
  private int thinface;
  private int shrink_face;
  private int enlarge_eye;
  private int remove_eyebrow;
  private int filter_type;

  public int getWhitening() {
    return whitening;
  }

  public void setWhitening(int whitening) {
    this.whitening = whitening;
  }

  public int getSmoothing() {
    return smoothing;
  }

  public void setSmoothing(int smoothing) {
    this.smoothing = smoothing;
  }

  public int getThinface() {
    return thinface;
  }

  public void setThinface(int thinface) {
    this.thinface = thinface;
  }

  public int getShrink_face() {
    return shrink_face;
  }

  public void setShrink_face(int shrink_face) {
    this.shrink_face = shrink_face;
  }

  public int getEnlarge_eye() {
    return enlarge_eye;
  }

  public void setEnlarge_eye(int enlarge_eye) {
    this.enlarge_eye = enlarge_eye;
  }

  public int getRemove_eyebrow() {
    return remove_eyebrow;
  }

  public void setRemove_eyebrow(int remove_eyebrow) {
    this.remove_eyebrow = remove_eyebrow;
  }

  public int getFilter_type() {
    return filter_type;
  }

  public void setFilter_type(int filter_type) {
    this.filter_type = filter_type;
  }

  /**
   * Adds up all seven levels and reports true only when the sum is above zero. For example,
   * whitening 3 with the rest at 0 gives 3 > 0, so the result is true. Because the levels are
   * summed and not checked one by one, whitening 2 with smoothing -2 gives 0 and reads as unused.
   */
  public boolean isUsed() {
    return (whitening+smoothing+thinface+shrink_face+enlarge_eye+remove_eyebrow+filter_type) > 0;
  }

  /**
   * Sets every level back to 0, so isUsed returns false straight afterwards.
   */
  public void clear(){
    whitening = 0;
    smoothing = 0;
    thinface = 0;
    shrink_face = 0;
    enlarge_eye = 0;
    remove_eyebrow = 0;
    filter_type = 0;
  }

  /**
   * Lists all seven levels by name and value in one line.
   */
  @Override
  public String toString() {
    return "MeiYanProperty{" +
            "whitening=" + whitening +
            ", smoothing=" + smoothing +
            ", thinface=" + thinface +
            ", shrink_face=" + shrink_face +
            ", enlarge_eye=" + enlarge_eye +
            ", remove_eyebrow=" + remove_eyebrow +
            ", filter_type=" + filter_type +
            '}';
  }
}

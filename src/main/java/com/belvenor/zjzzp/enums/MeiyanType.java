package com.belvenor.zjzzp.enums;

/**
 * Beauty effects; the names are the edit tags and the beauty service's effect names.
 */
public enum MeiyanType {
    whitening,
    smoothing,
    thinface,
    shrink_face,
    enlarge_eye,
    remove_eyebrow
}

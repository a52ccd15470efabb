package com.belvenor.zjzzp.enums;

/**
 * Delivery of a print order; send_type is 1-based; LogisticsAdapter's row N-1 shows type N.
 */
public enum SendType {
    NORMAL(1, "普通快递"),
    EXPRESS(2, "顺丰快递");

    private final int value;
    private final String text;

    SendType(int value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * The delivery name for a send_type value, "" for an unknown one.
     */
    public static String TypeString(int value) {
        for (SendType type : values()) {
            if (type.value == value) {
                return type.text;
            }
        }
        return "";
    }
}

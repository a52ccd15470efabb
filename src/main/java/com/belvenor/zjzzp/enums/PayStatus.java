package com.belvenor.zjzzp.enums;

/**
 * An order's pay_status as the backend sends it.
 */
public enum PayStatus {
    WAITING(0, "待支付"),
    FINISH(1, "已完成"),
    CANCEL(2, "已取消");

    private final int value;
    private final String text;

    PayStatus(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    /**
     * The text shown for a pay_status value, "" for an unknown one.
     */
    public static String Status(int value) {
        for (PayStatus status : values()) {
            if (status.value == value) {
                return status.text;
            }
        }
        return "";
    }
}

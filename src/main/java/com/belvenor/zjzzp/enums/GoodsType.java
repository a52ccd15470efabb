package com.belvenor.zjzzp.enums;

/**
 * Kind of order goods. The values are the order tabs' positions and the backend's is_offline.
 */
public enum GoodsType {
    ONLINE(0),  // electronic photo
    OFFLINE(1); // printed photo, sent by post

    private final int value;

    GoodsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

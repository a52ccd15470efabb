/*
 * Declares four distinct int constants, 0 to 3, for the kinds of home-page item; the class holds
 * no instance state.
 */
package com.belvenor.zjzzp.bean;

import java.io.Serializable;

public class TypeModel implements Serializable {
    static public final int HOME_BANNER = 0;
    static public final int HOME_HOT_SIZE = 1;
    static public final int HOME_SIZE_KIND = 2;
    static public final int HOME_SIZE_LIST = 3;
}

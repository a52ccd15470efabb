/*
 * Holds app-wide constants: theme colour, product id and the agreement base URL.
 */
package com.belvenor.zjzzp.app;

public class Constant {

    public static final String Theme_Color = "#0D79DC";

    //不同产品id
    public static String APP_ID = "317";

    public static String agree_url = "https://agreement.example/static/" + APP_ID + "/p";


}

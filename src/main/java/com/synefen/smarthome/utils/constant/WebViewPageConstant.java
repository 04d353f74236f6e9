/*
 * Declares a single string key, pageWebURL, whose value is its own name.
 */
package com.synefen.smarthome.utils.constant;

public class WebViewPageConstant {


    public static final String pageWebURL = "pageWebURL";

}

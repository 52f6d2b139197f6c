/*
 * Holds shared string constants: a splash key and the web page addresses for the agreement and
 * privacy policy texts.
 */
package com.dalrodex.zmrapp.util;

public class Constants {

    public static final String SP_SPLASH_FIRST = "sp_splash_first";

    /**
     * 会职协议
     */
    public final static String URL_HZXY = "http://web.example/txt.php?id=99";

    /**
     * 隐私政策
     */
    public final static String URL_YSZC = "http://web.example/txt.php?id=100";

}

/*
 * Converts strings to and from Base64 with Android's DEFAULT flags and the platform default
 * charset.
 */
package com.dalrodex.zmrapp.util;

import android.util.Base64;

public class Base64Utils {

    public static String encodeToString(String target){
       return Base64.encodeToString(target.getBytes(), Base64.DEFAULT);
    }

    public static String decodeToString(String target){
       return new String(Base64.decode(target, Base64.DEFAULT));
    }
}

/*
 * Encodes a Bitmap as lossless PNG into a byte array. The quality value is ignored for PNG.
 */
package com.dalrodex.zmrapp.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用：Bitmap转字节数组
 */
public class BitmapUtil {

    /**
     * 以PNG编码，needRecycle为true时回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress, so the bytes are already captured; the caller must
            // not touch bmp afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

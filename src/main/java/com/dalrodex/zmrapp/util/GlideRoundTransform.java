/*
 * Center-crops to the requested size, then redraws the crop through a clamped BitmapShader as a
 * rounded rectangle so the corners stay transparent. Glide matches cached results through equals,
 * hashCode and updateDiskCacheKey, and all three derive from the class ID plus radiusDp, so
 * transforms with equal radii share cache entries.
 */
package com.dalrodex.zmrapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆角变换：先居中裁剪，再切圆角；radius单位dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.dalrodex.zmrapp.util.GlideRoundTransform";
    /**
     * CHARSET comes from Glide's Key interface; these bytes open the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radiusDp;

    public GlideRoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Converted on each draw with the current density, e.g. 8 dp on a density-3 screen gives a
        // 24 px radius.
        float radius = TDevice.dp2px(radiusDp);
        // Pooled bitmap of the crop's size; ARGB_8888 with setHasAlpha lets the cut corners be
        // transparent rather than black.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Detaches the canvas from the result bitmap.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends radiusDp as four big-endian bytes, so radius 8 adds 00 00 00 08 after the ID
        // bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}

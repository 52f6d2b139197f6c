/*
 * Static helpers that turn picked or captured images into files and bitmaps of manageable size.
 * They resolve a Uri to a path, copying the content into the cache when no path exists. They
 * decode with power-of-two downsampling, rotate, and write JPEG either at a fixed quality or under
 * a byte limit. The methods share no state and can be called in any order, and most catch and
 * print exceptions rather than throwing them.
 */
package com.dalrodex.zmrapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片处理：压缩、旋转、Uri解析
 */
public class BitmapUtils {

    /**
     * 压缩图片到maxSizeKb(KB)以内，以JPEG写到outPath；先降质量，仍过大再缩小尺寸。成功返回true
     */
    public static boolean compressBitmap(String srcPath, long maxSizeKb, String outPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        // maxSizeKb is in KB; for example, 200 gives a limit of 204800 bytes. A limit of 0 or less
        // can never be met, so the loop then runs until the size guard below stops it.
        long maxBytes = maxSizeKb * 1024;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 90, 80, 70, 60, 50, 40, 30, which is six reductions. Once quality is 30,
        // each further pass keeps it there and scales both sides to 80%, leaving about 64% of the
        // pixels.
        while (baos.size() > maxBytes) {
            if (quality > 30) {
                quality -= 10;
            } else {
                // 质量已很低，缩小到原来的0.8倍
                int w = (int) (bitmap.getWidth() * 0.8f);
                int h = (int) (bitmap.getHeight() * 0.8f);
                // Scaling stops once either side would fall below 1 pixel. The loop then exits
                // with the last encoding, which is written and reported as true even if it is over
                // the limit.
                if (w < 1 || h < 1) {
                    break;
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
            // reset empties the buffer so the size check measures only the newest encoding.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File outFile = new File(outPath);
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder can't be made, the write below
            // throws and the method returns false.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            // The file receives exactly the bytes whose size was checked; nothing is encoded
            // again.
            baos.writeTo(out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按角度旋转图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // degree % 360 == 0 covers 0, 360, -720 and so on, and returns the same instance. Any
        // other angle yields a new bitmap, and the original is left for the caller.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With a rotation matrix, createBitmap sizes the result to the rotated bounds, so 90 or
        // 270 swaps width and height; filtering smooths angles that are not right angles.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Uri转文件路径：file://直接取路径；content://先查媒体库，查不到（如FileProvider地址）则复制到缓存目录
     */
    public static String getRealeFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = null;
            // Asks the content provider for the media DATA column. A provider without that column
            // either returns no usable row or throws, and both cases fall through to the copy
            // below.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent, which leaves path null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // 没有DATA列
            }
            if (path != null) {
                return path;
            }
            // The name comes from DateUtil.getCreateFileName with the IMG_ prefix and always ends
            // in .jpg, whatever the real format is; the file goes into the FileUtils cache folder.
            File copy = new File(FileUtils.getSaveCachePath(), DateUtil.getCreateFileName("IMG_") + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                // openInputStream may return null; by then the output file has already been
                // created empty.
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int len;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return copy.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Any other scheme, such as http, gives null.
        return null;
    }

    /**
     * 读取Uri图片，按采样缩小到不超过maxWidth x maxHeight左右
     */
    public static Bitmap parseUriToBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight; no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Sample doubles only while the next halving would keep both sides at or above the
            // target. For example, 3000x4000 with a 800x800 target: sample 2 gives 1500x2000, and
            // 3000/4 = 750 < 800, so the result stays at 1500x2000. It is never shrunk below the
            // target.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // A fresh stream is opened because the first one was read and closed by the bounds
            // pass.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 以JPEG(质量80)写入文件
     */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        // Null input is skipped without a trace. Unlike compressBitmap, parent folders are not
        // created here, so a missing folder makes the stream constructor throw, and the error is
        // only printed.
        if (bitmap == null || file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

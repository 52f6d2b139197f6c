/*
 * Reads, writes and shares JPEG images, reaching storage and the content resolver through
 * MyApplication's application context. The one-argument saveBitmapToFile builds a timestamped
 * cache path and delegates to the two-argument form, while saveBitmapToAlbumFile inserts a
 * MediaStore row first and then streams the JPEG into the returned URI. Failures print a stack
 * trace and come back as null or false, so callers must check results.
 */
package com.dalrodex.zmrapp.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dalrodex.zmrapp.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：图片的读取、保存、分享地址
 */
public class FileUtils {

    /**
     * Has to match the authority of a FileProvider declared in the manifest, or getUriForFile
     * cannot resolve it.
     */
    private static final String AUTHORITY = "com.dalrodex.zmrapp.fileprovider";

    /**
     * 图片缓存目录（外部缓存目录不可用时用内部缓存目录）
     */
    public static String getSaveCachePath() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 读取图片，支持文件路径和content://地址，失败返回null
     */
    public static Bitmap openImage(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            try (InputStream in = MyApplication.getContext().getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Anything else is taken as a file path; decodeFile returns null for a missing or
        // undecodable file.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 保存到缓存目录，文件名 IMG_时间.jpg
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        // Produces <cache dir>/<generated name>.jpg; a repeated generated name overwrites the
        // earlier file.
        String path = getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
        return saveBitmapToFile(bitmap, path);
    }

    /**
     * 以JPEG保存到指定路径，失败返回null
     */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the JPEG maximum; JPEG stores no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存到系统相册(Pictures)，成功返回true
     */
    public static boolean saveBitmapToAlbumFile(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        Context context = MyApplication.getContext();
        String name = DateUtil.getCreateFileName("IMG_") + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        File legacyFile = null;
        // From Android 10 (Q) RELATIVE_PATH places the item under Pictures and MediaStore chooses
        // the file; earlier versions need the full path in the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            legacyFile = new File(dir, name);
            values.put(MediaStore.Images.Media.DATA, legacyFile.getAbsolutePath());
        }
        // A null URI means the row was refused, reported as false before any bytes are written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Only the pre-Q branch sets legacyFile, so only that branch asks the media scanner to
        // index the file.
        if (legacyFile != null) {
            // 通知相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(legacyFile)));
        }
        return true;
    }

    /**
     * 分享到微信的图片地址：Android 7.0起用FileProvider地址并授权微信读取，之前用文件路径
     */
    public static String getWxFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for AUTHORITY; the read grant covers only this URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return file.getAbsolutePath();
    }
}

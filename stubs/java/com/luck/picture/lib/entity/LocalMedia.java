// Stand-in for PictureSelector 2.x LocalMedia: one picked file, with its paths and MIME type.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

import java.net.URLConnection;

public class LocalMedia {

    private String path;
    private String realPath;
    private String androidQToPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    /** The file path to read now: the Android Q copy, else the real path, else the plain path. */
    public String getNowPath() {
        if (!TextUtils.isEmpty(androidQToPath)) {
            return androidQToPath;
        }
        if (!TextUtils.isEmpty(realPath)) {
            return realPath;
        }
        return path;
    }

    /** Taken from the file name's extension; a picture of unknown kind counts as JPEG. */
    public String getMimeType() {
        String name = getNowPath();
        String type = name == null ? null : URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "image/jpeg";
    }
}

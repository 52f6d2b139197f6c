// Stand-in for PictureSelector 2.x PictureMimeType: the media-kind constant the app asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pictures only. */
    public static int ofImage() {
        return 1;
    }
}

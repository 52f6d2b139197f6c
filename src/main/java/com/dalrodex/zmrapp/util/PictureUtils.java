/*
 * Opens the PictureSelector camera or gallery for images only and returns the captured or chosen
 * LocalMedia list to the caller's OnResultCallbackListener. The camera overloads differ in whether
 * the library's custom camera is used: a positive cameraType selects it, and any other value falls
 * back to the plain camera. Both gallery overloads use Glide for loading and caching, portrait
 * orientation, the default picture theme, preview and no GIFs. One picks a single image with no
 * camera entry; the other allows several images, an optional camera tile and preselected items.
 */
package com.dalrodex.zmrapp.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dalrodex.zmrapp.R;

import java.util.List;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class PictureUtils {

    /**
     * 打开图片选择器拍照
     *
     * @param context
     * @param resultCallback
     */
    public static void openImageCamera(Activity context,
                                       OnResultCallbackListener<LocalMedia> resultCallback) {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(resultCallback);
    }

    /**
     * 打开图片选择器拍照
     *
     * @param context
     * @param cameraType
     * @param resultCallback
     */
    public static void openImageCamera(Activity context,
                                       int cameraType,
                                       OnResultCallbackListener<LocalMedia> resultCallback) {
        // Zero or a negative value takes the two-argument path, so only a positive value ever
        // reaches setCameraType.
        if (cameraType > 0) {
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isUseCustomCamera(true)
                    // 自定义相机按钮模式：仅拍照
                    .setButtonFeatures(257)
                    .setCameraType(cameraType)
                    .forResult(resultCallback);
        } else {
            openImageCamera(context, resultCallback);
        }
    }

    /**
     * 打开图片选择器
     *
     * @param context
     */
    public static void openImageGallery(Activity context,
                                        OnResultCallbackListener<LocalMedia> resultCallback) {
        // Single selection with isCamera(false) means the user can only pick one existing image
        // and cannot take a new one from this screen.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isGif(false)
                .forResult(resultCallback);
    }

    /**
     * 打开图片选择器(多张选择)
     *
     * @param context
     * @param maxSelectNum
     * @param showCamera
     * @param selectionMedia
     * @param resultCallback
     */
    public static void openImageGallery(Activity context,
                                        int maxSelectNum,
                                        boolean showCamera,
                                        List<LocalMedia> selectionMedia,
                                        OnResultCallbackListener<LocalMedia> resultCallback) {
        // selectionMedia passes in items that were already chosen so the gallery opens with them
        // selected; maxSelectNum caps the total the user can hold.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxSelectNum)
                .selectionMedia(selectionMedia)
                .previewImage(true)
                .isCamera(showCamera)
                .isGif(false)
                .forResult(resultCallback);
    }

}

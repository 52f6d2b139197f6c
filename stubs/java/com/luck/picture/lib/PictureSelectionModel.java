// Stand-in for PictureSelector 2.x PictureSelectionModel: the pick's settings; forResult answers on the main thread
// with the files a test handed to PictureSelector.setNextResult, or cancels.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /**
     * This and the other display settings (cache callback, orientation, theme, preview, camera
     * button, gif, custom camera, button features, camera type) are accepted but ignored here.
     */
    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** Earlier picks, shown as already selected; a picked path that matches one gives back that object. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected = media == null ? new ArrayList<>() : media;
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean custom) {
        return this;
    }

    public PictureSelectionModel setButtonFeatures(int features) {
        return this;
    }

    public PictureSelectionModel setCameraType(int cameraType) {
        return this;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final List<String> paths = PictureSelector.takeNextResult();
        int limit = camera || selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        final List<LocalMedia> result = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (result.size() >= limit) {
                    break;
                }
                result.add(media(path));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || activity.isFinishing()) {
                return;
            }
            if (result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        });
    }

    private LocalMedia media(String path) {
        for (LocalMedia m : selected) {
            if (path.equals(m.getNowPath())) {
                return m;
            }
        }
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        m.setRealPath(path);
        return m;
    }
}

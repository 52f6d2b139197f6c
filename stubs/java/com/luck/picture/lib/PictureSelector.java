// Stand-in for PictureSelector 2.x: there is no gallery or camera here. A test hands in the files the user would
// pick (setNextResult); the next forResult delivers them, and without them the pick is cancelled.
package com.luck.picture.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PictureSelector {

    private static List<String> nextPaths;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Test hook: the file paths the user picks in the next gallery/camera session (used once). */
    public static synchronized void setNextResult(String... paths) {
        nextPaths = paths == null ? null : new ArrayList<>(Arrays.asList(paths));
    }

    static synchronized List<String> takeNextResult() {
        List<String> paths = nextPaths;
        nextPaths = null;
        return paths;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }
}

// Stand-in for PictureSelector 2.x CacheResourcesEngine: maps an image url to a local cached file path.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {

    String onCachePath(Context context, String url);
}

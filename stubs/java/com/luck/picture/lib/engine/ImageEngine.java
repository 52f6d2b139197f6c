// Stand-in for PictureSelector 2.x ImageEngine: the picker's image loader; this stand-in shows no thumbnails, so
// it asks nothing of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}

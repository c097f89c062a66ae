// Stand-in for PictureSelector 2.x: media kinds for openGallery.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** images only */
    public static int ofImage() {
        return 1;
    }
}

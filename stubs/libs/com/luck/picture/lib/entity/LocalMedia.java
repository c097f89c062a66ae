// Stand-in for PictureSelector 2.x: one picked file.
package com.luck.picture.lib.entity;

/**
 * Every picked item is a readable local file (a content:// pick is copied to the cache dir first),
 * so the three paths are the same.
 */
public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return path;
    }
}

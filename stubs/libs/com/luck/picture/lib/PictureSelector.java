// Stand-in for PictureSelector 2.x: picks through the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** kept from create() to copy content:// picks into its cache dir */
    private static Context appContext;
    private Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Only PictureMimeType.ofImage() is used: the picker is asked for images. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /**
     * The picked Uris of a result (ClipData for several, else getData()). A file:// pick keeps its
     * path; a content:// pick is copied into the cache dir. One that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath()));
                continue;
            }
            try {
                result.add(new LocalMedia(copyToCache(uri).getAbsolutePath()));
            } catch (IOException e) {
                Log.e(TAG, "cannot read " + uri, e);
            }
        }
        return result;
    }

    private static File copyToCache(Uri uri) throws IOException {
        InputStream in = appContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream");
        }
        File file = File.createTempFile("pick_", ".img", appContext.getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}

package com.velrenia.hehemei.utilss;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to EasyPhotos.createAlbum. The app loads its pictures with Glide; the
 * album in use shows the pictures itself and asks the engine for no loading, so there is nothing
 * for this one to do beyond being the engine passed in.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // Locks on every call, so concurrent first calls still create only one instance.
        synchronized (GlideEngine.class) {
            if (instance == null)
                instance = new GlideEngine();
        }
        return instance;
    }
}

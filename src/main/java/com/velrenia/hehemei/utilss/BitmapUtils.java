package com.velrenia.hehemei.utilss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked photo before it is uploaded.
 */
public class BitmapUtils {
    /**
     * Longest side, in pixels, of a compressed picture.
     */
    private static final int MAX_SIDE = 1280;

    public interface OnCompressionListener {
        void getFile(File file);
    }

    /**
     * Scales file down to at most MAX_SIDE on its longest side, writes it as a JPEG (quality 80)
     * to a new file in the app's cache directory and hands that file to listener, before
     * returning. A file that can't be decoded as a picture, or written, is handed on as it is.
     */
    public static void getCompressionFile(Context context, File file, OnCompressionListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only width and height; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Doubles until the longest side fits: 4000×3000 tries 4000, 2000, then 1000, so sample 4
        // gives about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // Not decodable as a picture, so the original goes on unchanged.
        if (bitmap == null) {
            listener.getFile(file);
            return;
        }
        File out;
        try {
            out = File.createTempFile("compress_", ".jpg", context.getCacheDir());
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
        } catch (IOException e) {
            // The original is handed on when the copy can't be written.
            out = file;
        } finally {
            // Freed on both paths; only the file is used afterwards.
            bitmap.recycle();
        }
        listener.getFile(out);
    }
}

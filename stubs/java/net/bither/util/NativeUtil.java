/* Stand-in for bither's NativeUtil (net.bither.util), which no registry here serves: its native
 * JPEG compressor, here Bitmap.compress. */
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    /** Writes the bitmap to outPath as a JPEG of quality 50. */
    public static void compressBitmap(Bitmap bitmap, String outPath) throws IOException {
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        }
    }
}

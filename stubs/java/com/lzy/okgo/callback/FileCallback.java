/* Stand-in for OkGo 3 (com.lzy.okgo.callback.FileCallback), which no registry here serves: saves the
 * reply body to destDir/fileName, reporting progress on the main thread, and hands over the file. */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * destDir and fileName are used exactly as given, unlike OkGo, which falls back to a download
 * folder on external storage and to a name taken from the response or url when either is empty.
 */
public abstract class FileCallback extends AbsCallback<File> {

    /** Shortest gap between two progress reports, so the main thread is not flooded. */
    private static final long REPORT_INTERVAL_MS = 300;

    private final String destDir;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= REPORT_INTERVAL_MS) {
                    lastReport = now;
                    report(total > 0 ? Math.min((float) current / total, 0.999f) : 0f, total);
                }
            }
            out.flush();
        } finally {
            response.close();
        }
        report(1f, total > 0 ? total : current);
        return file;
    }

    private void report(float fraction, long totalSize) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        progress.totalSize = totalSize;
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}

/* Stand-in for OkGo 3 (com.lzy.okgo.model.Progress), which no registry here serves: download
 * progress reported by FileCallback. */
package com.lzy.okgo.model;

public class Progress {

    /** Share of the body received, 0 to 1; exactly 1 once the download is complete. */
    public float fraction;
    /** Length of the body in bytes, or -1 when the server does not send it. */
    public long totalSize;
}

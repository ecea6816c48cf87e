package com.velrenia.hehemei.manger;

/**
 * State of one file download, posted on EventBus as it changes. downloadStatus is one of
 * "download", "over", "pause", "cancel" or "error"; total is the length probed before the
 * download (-1 if unknown) and totalSize the size OkGo reports while downloading.
 */
public class DownloadInfo {
    /**
     * There is no setter, so the url set at construction identifies the download for its whole
     * life.
     */
    private String url;
    private String fileName;
    /**
     * Check for -1 before using this in any ratio.
     */
    private long total;
    /**
     * Stays 0 until OkGo reports a size.
     */
    private long totalSize;
    /**
     * Fraction done (0 to 1) while downloading; before that, the length of an existing local copy.
     */
    private float progress;
    /**
     * Plain strings, so a misspelt status still compiles; compare with the exact words listed
     * above.
     */
    private String downloadStatus;

    public DownloadInfo(String url) {
        this.url = url;
    }

    /**
     * The source's type is not kept: nothing reads it.
     */
    public DownloadInfo(String url, int type) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}

package com.velrenia.hehemei.manger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives a download's DownloadInfo from DownloadManager.download on the main thread and posts it
 * on the default EventBus: status "download" for each progress tick, "over" when the file is
 * complete, "error" when the download stream fails.
 */
public class DownloadObserver implements Observer<DownloadInfo> {
    /**
     * The info of the last tick (the first comes as the transfer starts); onComplete and onError
     * carry none of their own. It stays null when the url was filtered out as already downloading.
     */
    private DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        // Kept so onError and onComplete, which get no info of their own, can post this same
        // object with their final status.
        this.downloadInfo = downloadInfo;
        downloadInfo.setDownloadStatus("download");
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Without a single tick there is no info to mark, so nothing is posted and subscribers
        // never hear of this download.
        if (downloadInfo != null) {
            downloadInfo.setDownloadStatus("error");
            EventBus.getDefault().post(downloadInfo);
        }
    }

    @Override
    public void onComplete() {
        // Same rule as onError: no tick, no "over" post.
        if (downloadInfo != null) {
            downloadInfo.setDownloadStatus("over");
            EventBus.getDefault().post(downloadInfo);
        }
    }
}

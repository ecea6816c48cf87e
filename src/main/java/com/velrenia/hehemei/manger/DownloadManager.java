/*
 * Downloads files by URL into one fixed directory and keeps at most one recorded transfer per URL.
 * download runs a reactive chain on the io scheduler that skips URLs already recorded and asks the
 * server for the length. It then starts an OkGo file transfer and stores its call in a shared map
 * keyed by URL. Progress goes through the emitter to a DownloadObserver on the main thread.
 * pauseDownload and cancelDownload drop the map entry, and each transfer callback checks that
 * entry before it reports, so a dropped transfer goes silent.
 */
package com.velrenia.hehemei.manger;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.velrenia.hehemei.network.HttpUrls;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DownloadManager {

    /**
     * Holds the single instance, and compareAndSet lets getInstance publish it without a lock.
     */
    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();
    private OkHttpClient mClient;
    /**
     * Entries are added in DownloadSubscribe.subscribe and removed on success, on error or by
     * pauseDownload, but a callback removes an entry only while it still holds that callback's own
     * call.
     */
    private HashMap<String, Call> downCalls;//用来存放各个下载的请求

    public static DownloadManager getInstance() {
        // If two threads race, each may build an instance, but only the one whose compareAndSet
        // succeeds is returned to everyone. The other object is dropped, and the loop rereads the
        // winner.
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null) return instance;
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance)) return instance;
        }
    }

    public boolean isDownloading(String url) {
        // Reads true from the moment subscribe stores the call until success, error or a pause
        // removes it.
        return downCalls.containsKey(url);
    }

    private DownloadManager() {
        downCalls = new HashMap<>();
        mClient = new OkHttpClient.Builder().build();
    }

    public void download(String url) {
        // If the filter rejects the URL, the chain completes empty and no transfer starts.
        Observable.just(url)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) {
                        Log.e("1", "test: " + s);
                        return !downCalls.containsKey(s);//call的map已经有了,就证明正在下载,则这次不下载
                    }
                })
                .map(new Function<String, DownloadInfo>() {
                    @Override
                    public DownloadInfo apply(String s) {
                        // createDownInfo makes a synchronous network request, which is why the
                        // chain subscribes on Schedulers.io().
                        return createDownInfo(s);
                    }
                })
                .flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) {
                        return Observable.create(new DownloadSubscribe(downloadInfo));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadObserver());
    }

    /**
     * 暂停
     */
    public void pauseDownload(String url) {
        Call call = downCalls.get(url);
        // An unknown or already removed URL gives null here, and the remove below then changes
        // nothing.
        if (call != null) {
            call.cancel();//取消
        }
        // Dropping the entry is what silences the transfer, because onError and downloadProgress
        // return early once the map no longer holds their own call.
        downCalls.remove(url);
    }

    /**
     * 取消下载
     */
    public void cancelDownload(DownloadInfo info) {
        pauseDownload(info.getUrl());
        // Only the info object is reset and posted on the default EventBus. Any partly written
        // file is left in place.
        info.setProgress(0.0F);
        info.setDownloadStatus("cancel");
        EventBus.getDefault().post(info);
    }

    //创建下载信息
    private DownloadInfo createDownInfo(String url) {
        DownloadInfo downloadInfo = new DownloadInfo(url);
        // Becomes -1 when the request fails, is not successful or reports a zero length.
        long contentLength = getContentLength(url);//获得文件大小

        downloadInfo.setTotal(contentLength);
        // The name keeps its leading slash, so a URL ending in /dir/clip.mp4 gives /clip.mp4.
        String fileName = url.substring(url.lastIndexOf("/"));

        downloadInfo.setFileName(fileName);
        return downloadInfo;
    }

    /**
     * 判断文件是否存在
     */
    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {
        // Picks a local name whose existing length is below the expected total. It tries the plain
        // name first, then inserts (1), (2) and so on before the extension. Example: clip.mp4 has
        // a total of 500 and a 500-byte local copy, so the method tries clip(1).mp4. That file is
        // absent, its length() is 0, the loop stops and progress becomes 0.
        String fileName = downloadInfo.getFileName();
        long downloadLength = 0, contentLength = downloadInfo.getTotal();
        File file = new File(HttpUrls.FILE_PATH);
        if (!file.exists()) file.mkdir();
        //判断本地是否下载过相同名字的文件,如果下载过,文件名自动添加数字
        int i = 1;
        File file1 = new File(file, fileName);
        //找到了文件,代表已经下载过,则获取其长度
        if (file1.exists()) {
            downloadLength = file1.length();
        }
        while (downloadLength >= contentLength) {
            int dotIndex = fileName.lastIndexOf(".");
            String fileNameOther;
            if (dotIndex == -1) {
                fileNameOther = fileName + "(" + i + ")";
            } else {
                fileNameOther = fileName.substring(0, dotIndex)
                        + "(" + i + ")" + fileName.substring(dotIndex);
            }
            file1 = new File(file, fileNameOther);
            downloadLength = file1.length();
            i++;
        }
        //设置改变过的文件名/大小
        downloadInfo.setProgress(downloadLength);
        downloadInfo.setFileName(file1.getName());
        return downloadInfo;
    }

    /**
     * 获取下载长度
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                // OkHttp reports -1 for an unknown length, and a zero length is mapped to -1 as
                // well, so callers see one value for any length that is not known.
                return contentLength == 0 ? -1 : contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /*
     *
     * 这里才是真正的下载请求
     * */
    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        /**
         * The same object is emitted on every update and changed in place, so the observer always
         * receives one shared instance.
         */
        private DownloadInfo downloadInfo;

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void subscribe(final ObservableEmitter<DownloadInfo> emitter) {
            String url = downloadInfo.getUrl();
            // Emitted before any bytes arrive, carrying the length and name set in createDownInfo.
            emitter.onNext(downloadInfo);

            final Call<File> call = OkGo.<File>get(url).adapt();
            downCalls.put(url, call);//把这个添加到call里,方便取消
            call.execute(new FileCallback(HttpUrls.FILE_PATH, downloadInfo.getFileName()) {  //文件下载时需要指定下载的文件目录和文件名
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                            // onSuccess does not signal the emitter, because completion comes from
                            // downloadProgress seeing a fraction of 1. The identity check stops
                            // this callback from removing a newer call for the same URL that was
                            // stored after a pause.
                            if (downCalls.get(url) == call) downCalls.remove(url);
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<File> response) {
                            // A paused or cancelled transfer is no longer recorded and reports
                            // nothing more.
                            if (downCalls.get(url) != call) return;
                            downCalls.remove(url);
                            // The failure reaches DownloadObserver's onError on the main thread.
                            emitter.onError(response.getException());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            if (downCalls.get(url) != call) return;
                            // progress here holds OkGo's fraction from 0 to 1, and totalSize holds
                            // the byte count it reports.
                            downloadInfo.setProgress(progress.fraction);
                            downloadInfo.setTotalSize(progress.totalSize);
                            Log.e("11", "downloadProgress: " + progress.fraction);
                            // Completion needs the float fraction to be exactly 1, as when the
                            // current bytes equal totalSize, for example 2048 of 2048.
                            if (progress.fraction == 1) {
                                //下载完成
                                emitter.onNext(downloadInfo);
                                emitter.onComplete();//完成
                            } else {
                                emitter.onNext(downloadInfo);
                            }
                        }
                    });
        }
    }
}

/*
 * Stands in for okserver's DownloadManager: download tasks keyed by taskTag, run three at a time,
 * each saved as <external storage>/download/<fileName>; listener calls come on the main thread.
 */

package com.lzy.okserver.download;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

public class DownloadManager {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private static DownloadManager instance;

    /**
     * Tasks live only in this in-memory list in this stub, so they are gone when the process ends,
     * unlike okserver, which also keeps its tasks in a database.
     */
    private final List<DownloadInfo> tasks = new ArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadInfo getDownloadInfo(String taskKey) {
        for (DownloadInfo info : tasks) {
            if (info.taskKey.equals(taskKey)) {
                return info;
            }
        }
        return null;
    }

    public List<DownloadInfo> getAllTask() {
        return tasks;
    }

    /** A new, stopped or failed task starts downloading; a finished one just reports onFinish. */
    public void addTask(String fileName, String taskTag, BaseRequest request, DownloadListener listener) {
        DownloadInfo info = getDownloadInfo(taskTag);
        if (info == null) {
            info = new DownloadInfo();
            info.taskKey = taskTag;
            info.url = request.getUrl();
            info.fileName = fileName;
            info.targetPath = new File(new File(Environment.getExternalStorageDirectory(), "download"), fileName).getAbsolutePath();
            tasks.add(info);
        }
        if (info.state == NONE || info.state == PAUSE || info.state == ERROR) {
            info.state = WAITING;
            DownloadInfo task = info;
            executor.execute(() -> download(task, request, listener));
        } else if (info.state == FINISH && listener != null) {
            listener.onFinish(info);
        }
    }

    private void download(DownloadInfo info, BaseRequest request, DownloadListener listener) {
        info.state = DOWNLOADING;
        // Every start in this stub begins at byte zero and overwrites the file, whereas okserver
        // resumes a paused or failed task from the length already downloaded.
        info.downloadLength = 0;
        File file = new File(info.targetPath);
        file.getParentFile().mkdirs();
        long last = 0;
        try (Response response = request.getRawCall().execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            info.totalLength = response.body().contentLength();
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    info.downloadLength += n;
                    info.progress = info.totalLength > 0 ? (float) info.downloadLength / info.totalLength : 0;
                    if (System.currentTimeMillis() - last >= 200) {
                        last = System.currentTimeMillis();
                        post(() -> listener.onProgress(info), listener);
                    }
                }
            }
            info.totalLength = info.downloadLength;
            info.progress = 1;
            info.state = FINISH;
            post(() -> listener.onFinish(info), listener);
        } catch (Exception e) {
            info.state = ERROR;
            post(() -> listener.onError(info, e.getMessage(), e), listener);
        }
    }

    private void post(Runnable call, DownloadListener listener) {
        if (listener != null) {
            OkGo.getDelivery().post(call);
        }
    }
}

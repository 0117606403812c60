package com.lzy.okserver.download;

/** Stands in for okserver's DownloadInfo: the state and progress of one download task. */
public class DownloadInfo {

    String taskKey;
    String url;
    String fileName;
    String targetPath;
    volatile int state;
    volatile float progress;
    volatile long totalLength;
    volatile long downloadLength;
    volatile long networkSpeed;

    public String getTaskKey() {
        return taskKey;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }
}

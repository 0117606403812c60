/* Stands in for okserver's DownloadInfo: the state and progress of one download task. */

package com.lzy.okserver.download;

/**
 * Unlike okserver's DownloadInfo, it has no setters and no taskKey getter.
 */
public class DownloadInfo {

    String taskKey;
    String url;
    String fileName;
    String targetPath;
    volatile int state;
    volatile float progress;
    volatile long totalLength;
    volatile long downloadLength;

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
}

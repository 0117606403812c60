/* Stands in for okserver's DownloadService: the holder of the process-wide DownloadManager. */

package com.lzy.okserver.download;

public class DownloadService {

    public static DownloadManager getDownloadManager() {
        return DownloadManager.getInstance();
    }
}

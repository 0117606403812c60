/*
 * Counts the tasks in the shared download manager whose state is not FINISH, so waiting, running,
 * paused and failed tasks all count.
 */
package com.evvofen.market.util;

import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.util.List;

public class DownloadTaskNum {

    public static int getTaskCount() {
        List<DownloadInfo> list = DownloadService.getDownloadManager().getAllTask();
        int size = 0;
        for (DownloadInfo info : list) {
            if (info.getState() != DownloadManager.FINISH) {
                size++;
            }
        }
        return size;
    }
}

/* Stands in for okserver's DownloadService: the holder of the process-wide DownloadManager. */

package com.lzy.okserver.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

    public static DownloadManager getDownloadManager() {
        return DownloadManager.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

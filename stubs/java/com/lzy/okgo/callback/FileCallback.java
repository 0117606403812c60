/*
 * Stands in for OkGo 2.x's FileCallback: saves the body as destFileDir/destFileName, reporting
 * downloadProgress on the main thread (progress is a 0..1 fraction, networkSpeed in bytes per second).
 */

package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        // A null destFileName throws here, whereas the library's file callback takes the name from
        // the response headers or the URL instead.
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long start = System.currentTimeMillis();
        long last = 0;
        long current = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                if (System.currentTimeMillis() - last >= 200) {
                    last = System.currentTimeMillis();
                    postProgress(current, total, start);
                }
            }
        }
        postProgress(current, current, start);
        return file;
    }

    private void postProgress(long current, long total, long start) {
        long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - start);
        float progress = total > 0 ? (float) current / total : 0;
        OkGo.getDelivery().post(() -> downloadProgress(current, total, progress, speed));
    }
}

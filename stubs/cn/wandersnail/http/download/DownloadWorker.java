// Replacement for the maker's cn.wandersnail.http DownloadWorker (not available): downloads one file
// with OkHttp, reporting progress and state on the main thread.
package cn.wandersnail.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.wandersnail.http.TaskInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadWorker<T extends DownloadInfo> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final T info;
    private final DownloadListener<T> listener;
    private volatile boolean canceled;
    private Call call;

    DownloadWorker(OkHttpClient client, T info, DownloadListener<T> listener) {
        this.info = info;
        this.listener = listener;
        changeState(TaskInfo.State.START, null);
        try {
            call = client.newCall(new Request.Builder().url(info.getUrl()).build());
        } catch (RuntimeException e) {
            changeState(TaskInfo.State.ERROR, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    save(body);
                    finish(null);
                } catch (IOException e) {
                    finish(e);
                }
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        info.contentLength = body.contentLength();
        File file = new File(info.getSavePath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        changeState(TaskInfo.State.ONGOING, null);
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                if (canceled) throw new IOException("Canceled");
                out.write(buf, 0, n);
                info.completionLength += n;
                int progress = info.contentLength > 0 ? (int) (info.completionLength * 100 / info.contentLength) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    main.post(() -> listener.onProgress(info, progress));
                }
            }
        }
    }

    private void finish(Throwable error) {
        if (canceled) {
            changeState(TaskInfo.State.CANCEL, null);
        } else if (error != null) {
            changeState(TaskInfo.State.ERROR, error);
        } else {
            changeState(TaskInfo.State.COMPLETED, null);
        }
    }

    private void changeState(TaskInfo.State state, Throwable t) {
        main.post(() -> {
            info.setState(state);
            if (listener != null) listener.onStateChange(info, t);
        });
    }

    public T getInfo() {
        return info;
    }

    /** Stops the download; the listener then gets the CANCEL state. */
    public void cancel() {
        if (canceled) return;
        canceled = true;
        if (call != null) call.cancel();
    }
}

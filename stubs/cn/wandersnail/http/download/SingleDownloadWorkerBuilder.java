// Part of the replacement for the maker's cn.wandersnail.http (not available): builds and starts a
// DownloadWorker for one file.
package cn.wandersnail.http.download;

import okhttp3.OkHttpClient;

public class SingleDownloadWorkerBuilder {
    private final OkHttpClient client;
    private String url;
    private String savePath;
    private DownloadListener<DownloadInfo> listener;

    public SingleDownloadWorkerBuilder(OkHttpClient client) {
        this.client = client;
    }

    public SingleDownloadWorkerBuilder setFileInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
        return this;
    }

    public SingleDownloadWorkerBuilder setListener(DownloadListener<DownloadInfo> listener) {
        this.listener = listener;
        return this;
    }

    public DownloadWorker<DownloadInfo> buildAndDownload() {
        return new DownloadWorker<>(client, new DownloadInfo(url, savePath), listener);
    }
}

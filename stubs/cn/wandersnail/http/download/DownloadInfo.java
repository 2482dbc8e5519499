// Replacement for the maker's cn.wandersnail.http DownloadInfo (not available).
package cn.wandersnail.http.download;

import cn.wandersnail.http.TaskInfo;

public class DownloadInfo extends TaskInfo {
    private final String url;
    private final String savePath;
    volatile long contentLength = -1;
    volatile long completionLength;

    public DownloadInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    /** From the Content-Length header; 0 or less when unknown. */
    public long getContentLength() {
        return contentLength;
    }

    public long getCompletionLength() {
        return completionLength;
    }

    void setState(State state) {
        this.state = state;
    }
}

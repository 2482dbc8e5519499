// Replacement for the maker's cn.wandersnail.http DownloadListener (not available). Called on the
// main thread.
package cn.wandersnail.http.download;

import androidx.annotation.Nullable;

public interface DownloadListener<T extends DownloadInfo> {
    /** @param progress 0..100 */
    void onProgress(T info, int progress);

    /** state changes; t is set for ERROR */
    void onStateChange(T info, @Nullable Throwable t);
}

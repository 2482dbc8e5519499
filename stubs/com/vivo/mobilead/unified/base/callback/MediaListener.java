// Stand-in for the vivo ad SDK (no ad is ever loaded here): told about an ad video's playback.
package com.vivo.mobilead.unified.base.callback;

public interface MediaListener {
}

/*
 * Stand-in for the ad SDKs behind EasyAds (GroMore, Taku): no ad network here. Each ad place gets a blank
 * placeholder ad when the ad data holds an enabled code of its type, and reports its lifecycle: create, load,
 * show, close; a reward once the placeholder has been shown for its playing time.
 */
package org.nordaren.easyads;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.nordaren.easyads.base.AdProvider;
import org.nordaren.easyads.base.IAd;
import org.nordaren.easyads.base.ShowOpenOrInstallAppDialogCallback;
import org.nordaren.easyads.bean.EasyAdsData;
import org.nordaren.easyads.bean.MediationCode;
import org.nordaren.easyads.option.BannerAdOption;
import org.nordaren.easyads.option.FeedAdOption;
import org.nordaren.easyads.option.FullVideoAdOption;
import org.nordaren.easyads.option.InterstitialAdOption;
import org.nordaren.easyads.option.RewardAdOption;
import org.nordaren.easyads.option.SplashAdOption;

import java.util.Collections;
import java.util.List;

public abstract class PlaceholderAdProvider implements AdProvider {
    /** How long a placeholder that closes by itself (splash, video, interstitial) stays up. */
    public static final long SHOW_MILLIS = 1000;
    private final String requestType;
    private EasyAdsConfig config;
    private EasyAdsData data;
    private boolean initialized;

    protected PlaceholderAdProvider(String requestType) {
        this.requestType = requestType;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /** An ad of the type may be served: the app allows ads now (off for VIP users) and a code is set up. */
    private boolean canServe(String type) {
        return config != null && config.canShowAd() && isCodeIdExists(type);
    }

    @Override
    public boolean isCodeIdExists(String type) {
        if (data != null) {
            for (MediationCode code : data.getCodeList()) {
                if (code.isEnabled() && type.equals(code.getType())) return true;
            }
        }
        return false;
    }

    @Override
    public boolean isADNSdkExists(String adnName) {
        return false;
    }

    @Override
    public boolean isInitSuccess() {
        return initialized;
    }

    @Override
    public List<String> getSupportedRequestTypes() {
        return Collections.singletonList(requestType);
    }

    @Override
    public String getADNSdkVersion(String adnName) {
        return "";
    }

    @Override
    public void initialize(Application application, EasyAdsConfig config, EasyAdsData data, InitCallback callback) {
        this.config = config;
        this.data = data;
        initialized = true;
        callback.onResult(true);
    }

    @Override
    public void showSplash(ComponentActivity activity, ViewGroup container, SplashAdOption option) {
        if (!canServe("splash")) {
            option.getOnFinish().invoke(false);
            fail(option.getListener());
            return;
        }
        Placeholder ad = new Placeholder(option.getListener(), null, container, null);
        ad.onClosed = () -> option.getOnFinish().invoke(true);
        ad.closeAfterShow = true;
        ad.start(activity, false);
    }

    @Override
    public void showReward(ComponentActivity activity, RewardAdOption option) {
        String type = "reward_vertical";
        if (!canServe(type) && !canServe(type = "reward_landscape")) {
            fail(option.getListener());
            return;
        }
        Placeholder ad = new Placeholder(option.getListener(), option.getLoadingMask(), null, type);
        ad.closeAfterShow = true;
        ad.start(activity, false);
    }

    @Override
    public void showInterstitial(ComponentActivity activity, InterstitialAdOption option) {
        String type = option.getVertical() ? "interstitial_vertical" : "interstitial_landscape";
        if (!canServe(type)) {
            fail(option.getListener());
            return;
        }
        Placeholder ad = new Placeholder(option.getListener(), null, null, type);
        ad.closeAfterShow = true;
        ad.start(activity, option.getLoadOnly());
    }

    @Override
    public void showFullVideo(ComponentActivity activity, FullVideoAdOption option) {
        String type = option.getVertical() ? "full_video_vertical" : "full_video_landscape";
        if (!canServe(type)) {
            fail(option.getListener());
            return;
        }
        Placeholder ad = new Placeholder(option.getListener(), option.getLoadingMask(), null, type);
        ad.closeAfterShow = true;
        ad.start(activity, option.getLoadOnly());
    }

    @Override
    public void showFeed(ComponentActivity activity, ViewGroup container, FeedAdOption option) {
        if (!canServe("feed")) {
            fail(option.getListener());
            return;
        }
        new Placeholder(option.getListener(), null, container, null).start(activity, option.getLoadOnly());
    }

    @Override
    public void showBanner(ComponentActivity activity, ViewGroup container, BannerAdOption option) {
        if (!canServe("banner")) {
            fail(option.getListener());
            return;
        }
        new Placeholder(option.getListener(), null, container, null).start(activity, false);
    }

    @Override
    public void showOpenOrInstallAppDialog(ComponentActivity activity, ShowOpenOrInstallAppDialogCallback onResult) {
        // No app-download ad is ever shown here, so there is nothing to open or install.
        onResult.onClick(false);
    }

    private static void fail(AdListener listener) {
        if (listener != null) listener.onLoadFail(null);
    }

    /** A blank ad: a view in the container, or a full-screen dialog where there is no container. */
    private static final class Placeholder implements IAd {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final AdListener listener;
        private final LoadingMask mask;
        private final ViewGroup container;
        private final String videoType;
        private ComponentActivity activity;
        private View view;
        private Dialog dialog;
        private boolean ready;
        private boolean shown;
        private boolean closed;
        boolean closeAfterShow;
        Runnable onClosed;

        Placeholder(AdListener listener, LoadingMask mask, ViewGroup container, String videoType) {
            this.listener = listener;
            this.mask = mask;
            this.container = container;
            this.videoType = videoType;
        }

        void start(ComponentActivity activity, boolean loadOnly) {
            this.activity = activity;
            if (listener != null) listener.onCreate(this);
            if (mask != null && !loadOnly) mask.show();
            handler.post(() -> {
                if (mask != null && !loadOnly) mask.dismiss();
                ready = true;
                if (listener != null) {
                    listener.onLoad(this);
                    // A view ad in a container is rendered as it loads.
                    if (container != null) listener.onRenderSuccess(this);
                }
                if (!loadOnly) show();
            });
        }

        @Override
        public boolean isReady() {
            return ready && !shown;
        }

        @Override
        public void show() {
            if (!ready || shown || activity.isFinishing()) return;
            shown = true;
            TextView blank = new TextView(activity);
            blank.setText("广告");
            blank.setOnClickListener(v -> {
                if (listener != null) listener.onClicked(this);
            });
            view = blank;
            if (container != null) {
                container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(blank);
                dialog.setCancelable(false);
                dialog.show();
            }
            if (listener != null) listener.onShow(this);
            if (closeAfterShow) handler.postDelayed(this::close, SHOW_MILLIS);
        }

        private void close() {
            if (closed) return;
            closed = true;
            if (videoType != null && videoType.startsWith("reward") && listener instanceof RewardAdListener) {
                ((RewardAdListener) listener).onRewardArrived(this);
            }
            remove();
            if (listener != null) listener.onClose(this);
            if (onClosed != null) onClosed.run();
        }

        private void remove() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            if (view != null && container != null) container.removeView(view);
        }

        @Override
        public void destroy() {
            closed = true;
            handler.removeCallbacksAndMessages(null);
            remove();
        }
    }
}

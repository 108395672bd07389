// Stand-in for the GroMore (CSJ mediation) splash-ad manager: no ad network is reachable here, so
// every load reports that no ad came, and the splash goes on without one.
package com.elvivan.gromore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class GMSplashADManager {

    public interface AdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private AdListener listener;

    public void setSplashAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** No ad to show: the load and the render both fail, on the main thread. */
    public void loadSplashAd(Activity activity, String spaceId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            CSJAdError error = new CSJAdError(-1, "no ad for " + spaceId);
            listener.onSplashLoadFail(error);
            listener.onSplashRenderFail(null, error);
        });
    }

    public CSJSplashAd getSplashAd() {
        return null;
    }
}

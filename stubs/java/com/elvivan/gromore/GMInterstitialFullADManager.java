// Stand-in for the GroMore (CSJ mediation) full-screen interstitial manager: no ad network is reachable
// here, so a requested ad is never cached and nothing is shown.
package com.elvivan.gromore;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class GMInterstitialFullADManager {

    public interface AdListener {
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    private AdListener listener;
    private TTFullScreenVideoAd cachedAd;

    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                listener = null;
                cachedAd = null;
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Requests the ad of the space; with no network no ad arrives, so the listener is not called. */
    public void showAd(Activity activity, String spaceId) {
    }

    public void showCachedAd(Activity activity) {
        cachedAd = null;
    }
}

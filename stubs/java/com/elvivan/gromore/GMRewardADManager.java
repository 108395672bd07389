// Stand-in for the GroMore (CSJ mediation) reward-video manager: no ad network is reachable here, so
// every show reports that no ad came (onError), and the page goes on without a reward.
package com.elvivan.gromore;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class GMRewardADManager {

    public interface RewardListener {
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onAdClose();

        void onAdShow();

        void onError(int code, String message);

        void onVideoError();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardListener listener;

    /** The listener is dropped when the owner is destroyed. */
    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                listener = null;
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void init(String userId, String token) {
    }

    public void setRewardListener(RewardListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity, String spaceId) {
        handler.post(() -> {
            if (listener != null) listener.onError(-1, "no ad for " + spaceId);
        });
    }

    public void showCachedAd(Activity activity) {
        showAd(activity, "");
    }
}

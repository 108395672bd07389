// Stand-in for the Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk) splash ad type; no ads are served on this host.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    MediationManager getMediationManager();

    void showSplashView(ViewGroup container);

    interface MediationManager {
        Ecpm getShowEcpm();
    }

    interface Ecpm {
        String getEcpm();
    }
}

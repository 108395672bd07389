// Stand-in for the Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk) ad type TTFeedAd; no ads are served on this host.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    void destroy();
}

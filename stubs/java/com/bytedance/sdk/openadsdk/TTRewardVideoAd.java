// Stand-in for the Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk) ad type TTRewardVideoAd; no ads are served on this host.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}

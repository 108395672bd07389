// Stand-in for the app's GroMore feed (native) ad loader: no ad network is reachable here, so a load
// brings no ad and the listener is never called; the placeholder rows stay empty.
package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedAdLoader {

    public interface FeedAdListener {
        void onFeedAdLoaded(TTFeedAd feedAD);
    }

    private FeedAdListener listener;

    public void setFeedAdListener(FeedAdListener listener) {
        this.listener = listener;
    }

    public void loadFeedAd(Activity activity, String spaceId, int widthPx, int heightPx) {
    }
}

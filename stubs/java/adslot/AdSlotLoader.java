// Stand-in for the ad-slot preloader of the GroMore SDK: it keeps the slot lists it is given; with
// no ad network here, load() preloads nothing.
package adslot;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdSlotLoader {

    private final List<String> interstitialFullSlots = new ArrayList<>();
    private final List<String> horizontalNativeSlots = new ArrayList<>();
    private final List<String> verticalNativeSlots = new ArrayList<>();

    public void setInterstitialFullSlots(List<String> slots) {
        interstitialFullSlots.clear();
        if (slots != null) interstitialFullSlots.addAll(slots);
    }

    public void setHorizontalNativeSlots(List<String> slots) {
        horizontalNativeSlots.clear();
        if (slots != null) horizontalNativeSlots.addAll(slots);
    }

    public void setVerticalNativeSlots(List<String> slots) {
        verticalNativeSlots.clear();
        if (slots != null) verticalNativeSlots.addAll(slots);
    }

    public void load(Activity activity, boolean screenRecordingDetection, String testUrl) {
    }
}

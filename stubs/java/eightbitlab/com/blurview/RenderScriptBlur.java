// Stand-in for BlurView's (eightbitlab.com.blurview) RenderScript-based blur; the stand-in does not blur.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}

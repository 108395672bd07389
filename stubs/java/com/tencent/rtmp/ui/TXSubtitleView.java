// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp) subtitle view: an empty FrameLayout.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXSubtitleView extends FrameLayout {
    public TXSubtitleView(Context context) {
        super(context);
    }

    public TXSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

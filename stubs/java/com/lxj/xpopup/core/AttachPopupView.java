// Stand-in for XPopup's (com.lxj.xpopup) AttachPopupView: a popup laid out just below the view it is
// attached to (PopupInfo.atView), or at the top of the window when there is none.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected void onShow() {
        super.onShow();
        View anchor = popupInfo.atView;
        View impl = getPopupImplView();
        if (anchor == null || impl == null || !(impl.getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int[] self = new int[2];
        getLocationInWindow(self);
        ((FrameLayout.LayoutParams) impl.getLayoutParams()).topMargin = at[1] - self[1] + anchor.getHeight();
        impl.requestLayout();
    }
}

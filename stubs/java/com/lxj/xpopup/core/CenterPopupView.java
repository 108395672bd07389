// Stand-in for XPopup's (com.lxj.xpopup) CenterPopupView: a popup whose layout sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}

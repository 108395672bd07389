// Stand-in for XPopup's (com.lxj.xpopup) DrawerPopupView: a popup whose layout sits at the start edge of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.START | Gravity.CENTER_VERTICAL;
    }
}

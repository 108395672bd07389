// Stand-in for XPopup's (com.lxj.xpopup) per-popup options, filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public XPopupCallback xPopupCallback;
    public int maxWidth;
    public int maxHeight;
}

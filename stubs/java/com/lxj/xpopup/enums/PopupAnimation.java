// Stand-in for XPopup's (com.lxj.xpopup) popup animation kinds; the stand-in shows popups without animating.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromTop
}

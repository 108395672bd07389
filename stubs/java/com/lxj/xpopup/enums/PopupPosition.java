// Stand-in for XPopup's (com.lxj.xpopup) side of the anchor view that a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}

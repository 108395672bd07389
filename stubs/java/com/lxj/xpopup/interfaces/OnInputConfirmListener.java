// Stand-in for XPopup's (com.lxj.xpopup) listener of the input-confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}

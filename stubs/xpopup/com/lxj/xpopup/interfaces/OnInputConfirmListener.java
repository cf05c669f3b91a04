// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: answer of the
// asInputConfirm popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}

// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: the life-cycle callback
// that XPopup.Builder.setPopupCallback hands to a popup.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Answers true when it handled the back key itself. */
    boolean onBackPressed();
}

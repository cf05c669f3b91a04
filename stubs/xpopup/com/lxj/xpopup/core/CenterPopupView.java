// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a popup whose content
// (the subclass's getImplLayoutId) sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

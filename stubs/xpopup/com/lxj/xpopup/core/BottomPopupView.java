// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a popup whose content
// (the subclass's getImplLayoutId) sits at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }
}

/*
 * A TextView used as a bottom-bar tab whose text colour follows its selected state.
 */
package com.dranerio.cn.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dranerio.cn.R;

/**
 * Tab item of the main screen's bottom bar: the selected tab's text is coloured colorAccent,
 * the others color3.
 */
public class NavigationView extends TextView {

    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The colour changes only when setSelected is called. Until then the view keeps the text
     * colour from its layout, so an unselected tab shows color3 only after setSelected(false) has
     * run.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorAccent : R.color.color3));
    }
}

/*
 * Lets RadioButtons inside nested layouts act as one single-choice set. addView scans each added
 * ViewGroup and gives every RadioButton in it an id and a shared listener. That listener routes a
 * check to check(int), where a flag stops the re-entrant calls this causes.
 */
package com.dranerio.cn.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose RadioButtons may sit inside rows (nested layouts) and still stay
 * single-choice: checking one, by touch or by setChecked(true), unchecks the others and tells
 * the group's OnCheckedChangeListener. Direct RadioButton children are handled by RadioGroup.
 */
public class GridRadioGroup extends RadioGroup {
    /**
     * True while super.check runs. Checking the new button fires nestedListener, which calls check
     * again; that inner call must return at once.
     */
    private boolean checking;

    /**
     * Unchecks are ignored because super.check has already cleared the old button.
     */
    private final CompoundButton.OnCheckedChangeListener nestedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                check(buttonView.getId());
            }
        }
    };

    public GridRadioGroup(Context context) {
        super(context);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // All ViewGroup.addView overloads end here, so rows added from XML or from code are both
        // scanned. Only buttons already inside the row at this moment are hooked.
        super.addView(child, index, params);
        if (child instanceof ViewGroup) {
            hookNested((ViewGroup) child);
        }
    }

    private void hookNested(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof RadioButton) {
                // check works by id and treats View.NO_ID as "clear all", so a button without an
                // id gets a generated one first.
                if (v.getId() == View.NO_ID) {
                    v.setId(View.generateViewId());
                }
                ((RadioButton) v).setOnCheckedChangeListener(nestedListener);
                // A button checked in the layout becomes the group's selection. If several are
                // checked, the last one scanned wins.
                if (((RadioButton) v).isChecked()) {
                    check(v.getId());
                }
            } else if (v instanceof ViewGroup) {
                hookNested((ViewGroup) v);
            }
        }
    }

    /**
     * RadioGroup.check finds the buttons by id anywhere below the group, unchecks the previous one
     * and calls the listener once; the flag keeps the nested buttons' own callbacks out meanwhile.
     */
    @Override
    public void check(int id) {
        if (checking) {
            return;
        }
        checking = true;
        try {
            super.check(id);
        } finally {
            checking = false;
        }
    }
}

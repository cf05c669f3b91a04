// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: the centred popup of
// XPopup.Builder.asInputConfirm: a title, an optional text, an EditText (with the hint) and the
// buttons "取消" (dismisses) and "确定" (answers the typed text, then dismisses).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Builds its view in code: createContent stacks the bold title, the content only when non-empty, a
 * single-line input and an end-aligned button row in a white box 300 × dp wide, where dp is the
 * display density rounded to a whole number (2.75 gives 3, so 900 px).
 */
public class InputConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence hint;
    private final OnInputConfirmListener listener;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
                                 CharSequence hint, OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return 0; // the content is built in code
    }

    @Override
    View createContent() {
        Context c = getContext();
        int dp = Math.round(c.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(20 * dp, 16 * dp, 20 * dp, 8 * dp);
        box.setLayoutParams(new LayoutParams(300 * dp, LayoutParams.WRAP_CONTENT));
        TextView titleView = text(c, title, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(titleView);
        if (!TextUtils.isEmpty(content)) box.addView(text(c, content, 14));
        EditText input = new EditText(c);
        input.setHint(hint);
        input.setSingleLine(true);
        box.addView(input);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        TextView cancel = text(c, "取消", 15);
        cancel.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = text(c, "确定", 15);
        confirm.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        confirm.setTextColor(Color.parseColor("#FF5A3C"));
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm(input.getText().toString());
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    private static TextView text(Context c, CharSequence s, int sp) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(Color.parseColor("#333333"));
        return t;
    }
}

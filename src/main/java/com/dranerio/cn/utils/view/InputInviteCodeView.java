/*
 * A LinearLayout holding one centred EditText for a six-character invite code; the typed text is
 * read back with getInviteCode.
 */
package com.dranerio.cn.utils.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input for a six-character invite code: one EditText that keeps letters and digits, at most six.
 */
public class InputInviteCodeView extends LinearLayout {
    /**
     * The only characters the input filter lets through: ASCII digits and upper- and lower-case
     * letters.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private EditText editText;

    public InputInviteCodeView(Context context) {
        this(context, null);
    }

    public InputInviteCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The filters run in order on each insertion. The DigitsKeyListener drops any character
        // not in CHARS, then LengthFilter keeps the text within six. For example, pasting
        // "ab-12345" into an empty field leaves "ab1234".
        editText.setFilters(new InputFilter[]{DigitsKeyListener.getInstance(CHARS), new InputFilter.LengthFilter(6)});
        editText.setGravity(Gravity.CENTER);
        editText.setHint("请输入6位邀请码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The code typed so far, never null (empty when nothing is typed). */
    public String getInviteCode() {
        return editText.getText().toString();
    }
}

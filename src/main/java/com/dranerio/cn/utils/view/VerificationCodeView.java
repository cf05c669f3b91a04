/*
 * A LinearLayout holding one centred EditText for a six-digit SMS code, which is read back with
 * getPhoneCode.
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
 * Input for the six-digit SMS code: one EditText that takes digits only, at most six.
 */
public class VerificationCodeView extends LinearLayout {
    private EditText editText;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // The number input type only chooses the keypad, so pasted text still needs the digits
        // filter. The length filter then cuts it to six: "12a3456789" becomes "123456".
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789"), new InputFilter.LengthFilter(6)});
        editText.setGravity(Gravity.CENTER);
        editText.setHint("请输入6位验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns anything from zero to six digits; no length check is done here.
     */
    public String getPhoneCode() {
        return editText.getText().toString().trim();
    }
}

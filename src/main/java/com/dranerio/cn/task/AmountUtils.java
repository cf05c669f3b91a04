/*
 * Turns amount strings counted in thousandths of a yuan into yuan text with BigDecimal, cutting
 * extra digits off instead of rounding.
 */
package com.dranerio.cn.task;

import android.text.TextUtils;

import java.math.BigDecimal;

public class AmountUtils {

    //1元等于1000
    public static String AmountUt(String text) {
        if (TextUtils.isEmpty(text)) {
            return "0";
        }
        // Text that is not a number throws NumberFormatException here.
        BigDecimal thousandths = new BigDecimal(text);
        BigDecimal perYuan = new BigDecimal(1000);
        BigDecimal answer = thousandths.divide(perYuan,3,BigDecimal.ROUND_DOWN);    //3 保留小数点后位数
        // The fixed scale keeps trailing zeros: "1000" gives "1.000".
        return "" + answer;
    }

    public static String AmountUt2(String text) {
        if(text==null){
            return "0";
        }
        if (TextUtils.isEmpty(text)) {
            return "0";
        }
        if (text.equals("null")) {
            return "0";
        }
        BigDecimal thousandths = new BigDecimal(text);
        BigDecimal perYuan = new BigDecimal(1000);
        // ROUND_DOWN truncates toward zero: "1239" gives "1.23", "-1239" gives "-1.23", and
        // AmountUt2 also maps the text "null" to "0".
        BigDecimal answer = thousandths.divide(perYuan,2,BigDecimal.ROUND_DOWN);    //2 保留小数点后位数
        return "" + answer;
    }

}

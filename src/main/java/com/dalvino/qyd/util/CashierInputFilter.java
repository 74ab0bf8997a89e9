/*
 * Limits an amount field to digits, at most one decimal point and a capped value. Android calls
 * filter on each edit with the new text (source) and the current text (dest). Returning "" rejects
 * an insertion, returning source accepts it, and returning the replaced slice of dest keeps the
 * old text. The checks run in this order: deletion, allowed characters, decimal-point rules, then
 * the numeric cap.
 */
package com.dalvino.qyd.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    /**
     * Matches runs of digits and dots, including the empty string. Because matches() is used, the
     * whole source must fit the pattern.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final int MAX_VALUE = 2147483647;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
        	// An empty source means a deletion, and returning an empty replacement lets it
        	// through.
        	return "";
             
        	}

            Matcher matcher = mPattern.matcher(source);
            //已经输入小数点的情况下，只能输入数字
            if (destText.contains(POINTER)) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                        return "";
                    }
                    //验证小数点精度，保证小数点后只能输入两位
                    int index = destText.indexOf(POINTER);
                    // Counts from the point to the edit position. With dest "12.34" and the cursor
                    // at the end, dend is 5 and index is 2, so length is 3 and a third decimal is
                    // refused. Edits left of the point pass.
                    int length = dend - index;
                    if (length > POINTER_LENGTH) {
                        // For a plain insertion this slice is empty, so the text stays as it was.
                        return dest.subSequence(dstart, dend);
                    }

               }

            } else {
                //没有输入小数点的情况下，只能输入小数点和数字，但首位不能输入小数点和0
                if (!matcher.matches()) {
                    return "";
                } else if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }

        //验证输入金额的大小，不能超过2147483647
        double sumTex;
        try {
            // Appends source at the end of dest wherever the cursor is: dest "12" with "3" checks
            // 123, and "5" with "." parses to 5.0.
            sumTex = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // The cap equals Integer.MAX_VALUE, so "2147483647" followed by "0" gives 21474836470 and
        // is refused.
        if (sumTex > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }




}

/*
 * Restricts typed money input to digits and a decimal point with at most two decimals through
 * Android's InputFilter hook: filter receives each proposed edit and returns "" to drop it or text
 * that replaces the edited range.
 */
package com.dalrodex.zmrapp.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    Pattern mPattern;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)){
            // An empty source is a deletion, and returning "" lets it proceed.
            return "";
        }

        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if(destText.contains(".")){
            if (!matcher.matches()){
                return "";
            } else {
                if (POINTER.equals(source.toString())){  //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(".");
                // dend minus the dot's index is the fraction length at the insert point, e.g.
                // "1.23" gives 4 - 1 = 3, so a third decimal is refused by returning the replaced
                // text unchanged; inserts before the dot give a negative value and pass.
                int length = dend - index;
                if ((length > POINTER_LENGTH)) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }else {  //输入框中还没有小数点的情况
            if (!matcher.matches()){
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)){  //第一个输入不能为小数点
                    return "";
                }
                // When the field holds just "0", only "." is accepted, so "0.5" can be typed but
                // "05" cannot.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)){ //当第一个字符为0的时候，后面只能是小数点
                    return "";
                }
            }
        }

        return dest.subSequence(dstart, dend) + sourceText;
    }

}

/*
 * Decimal helpers for money strings: arithmetic and comparisons parse text into BigDecimal,
 * display formatters turn amounts into grouped two-decimal text, and converters move between cents
 * (fen) and yuan. Several helpers first run isNumber, which accepts only non-negative decimals
 * with at most two fraction digits, and treat anything else as 0 or pass it through unchanged; the
 * divide, multiplyWithScale and format2 paths parse raw text instead and throw or fall back on bad
 * input. formatFtoY chains the cent division into format, and format3 masks its result through
 * replace.
 */
package com.dalrodex.zmrapp.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BigDecimalUtils {
    //==============================double计算=======================================
    public static boolean compare(String src, String target) {
        // Returns true when src >= target; a blank or non-matching string counts as 0, so
        // compare("abc", "0") is true, and any exception leaves false.
        boolean bol = false;
        try{
            BigDecimal srcB = new BigDecimal(TextUtils.isEmpty(src) || !isNumber(src)?"0":src);
            BigDecimal targetB = new BigDecimal(TextUtils.isEmpty(target) || !isNumber(target)?"0":target);

            bol = srcB.compareTo(targetB) >= 0;
        }catch (Exception e){
            e.printStackTrace();
        }
        return bol;
    }

    /**
     * 比较大小 src>target 为true
     */
    public static boolean compareBig(String srcStr, String targetStr){
        // Same parsing as compare but strict: equal values give false.
        boolean bol = false;
        try{
            BigDecimal srcB = new BigDecimal(TextUtils.isEmpty(srcStr) || !isNumber(srcStr)?"0":srcStr);
            BigDecimal targetB = new BigDecimal(TextUtils.isEmpty(targetStr) || !isNumber(targetStr)?"0":targetStr);
            int value = srcB.compareTo(targetB);
            if (value > 0){
                bol = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bol;
    }

    /**
     * 加法
     */
    public static BigDecimal add(String v1, String v2) {
        // Operands failing isNumber become 0, so add("1.234", "1") returns 1 because three
        // fraction digits fail the pattern; negative strings also become 0, and sub and multiply
        // parse the same way.
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1)||!isNumber(v1)?"0":v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2)||!isNumber(v2)?"0":v2);

        return b1.add(b2);
    }

    /**
     * 减法
     */
    public static BigDecimal sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1)||!isNumber(v1)?"0":v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2)||!isNumber(v2)?"0":v2);

        // The difference keeps the larger input scale and may be negative, e.g. "1.5" - "2.25" =
        // -0.75.
        return b1.subtract(b2);
    }

    /**
     * 乘法
     */
    public static BigDecimal multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1)||!isNumber(v1)?"0":v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2)||!isNumber(v2)?"0":v2);

        return b1.multiply(b2);
    }

    /**
     * 乘法（自定义保留几位数）
     */
    public static BigDecimal multiplyWithScale(String v1, String v2, int scale) {
        // Digits beyond the scale are rounded half up. For example, "1.5" x "1.5" = 2.25 gives
        // 2.3 at scale 1.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        return b1.multiply(b2).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * 除法
     */
    public static BigDecimal divide(String v1, String v2) {
        // Unvalidated input throws NumberFormatException, and a zero divisor throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        // No scale is given, so a non-terminating quotient such as 1 / 3 is rounded to
        // DECIMAL128 precision.
        return b1.divide(b2, MathContext.DECIMAL128);
    }

    /**
     * 除法（保留一位小数/向下取整）
     */
    public static BigDecimal divideWithRoundingDown(String v1, String v2) {
        // Truncates to one decimal toward zero, e.g. 10 / 3 gives 3.3 and -10 / 3 gives -3.3.
        return divideWithRoundingMode(v1, v2, 1);
    }

    /**
     * 除法（默认向下取整）
     *
     * @param v1        被除数
     * @param v2        除数
     * @param precision 保留的小数位数
     */
    public static BigDecimal divideWithRoundingMode(String v1, String v2, int precision) {
        return divideWithRoundingModeAndScale(v1, v2, RoundingMode.DOWN, precision);
    }


    /**
     * 除法
     *
     * @param v1           被除数
     * @param v2           除数
     * @param roundingMode 舍入规则
     * @param precision    保留的小数位数
     */
    public static BigDecimal divideWithRoundingModeAndScale(String v1, String v2, RoundingMode roundingMode, int precision) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        // precision is the result scale, not significant digits; e.g. "1" / "8" at 2 with HALF_UP
        // gives 0.13.
        return b1.divide(b2, precision, roundingMode);
    }

    /**
     * 提供相对准确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static BigDecimal div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1 rather than its
        // binary expansion; e.g. 2.0 / 3.0 at scale 2 gives 0.67.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 分转元
     */
    public static String fen2yuan(String money) {
        // Dividing by 100 always terminates, but setScale(2) without a rounding mode throws
        // ArithmeticException when the cents carry a fraction, e.g. "1.5" gives 0.015.
        String s = String.valueOf(new BigDecimal(money).divide(new BigDecimal(100)).setScale(2));
        if(s.indexOf(".")>0){
            // For example "1050" becomes 10.50 and then "10.5", while "1000" becomes 10.00, then
            // "10." and finally "10".
            s = s.replaceAll("0+?$", "");// 去掉后面无用的零
            s = s.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
        }
        return s;
    }

    /**
     * 元转分
     */
    public static String yuan2fen(String money){
        String s="";
        if(isNumber(money)){
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal amount = new BigDecimal(money);
            // isNumber limits input to two fraction digits, so multiplying by 100 leaves an
            // integer and setScale(0) cannot throw; e.g. "12.3" gives "1230", and invalid input
            // yields the empty string.
            s = amount.multiply(hundred).setScale(0).toString();
        }
        return s;
    }

    /**
     * 将分转换为保留2位小数的金额
     * @param finance 交易金额(分）
     */
    public static String formatFtoY2(String finance) {
        if (TextUtils.isEmpty(finance))
            return "";
        String sign ="";
        // A single leading minus is split off because isNumber rejects negatives, and it is put
        // back on the result, so "-150" gives "-1.50".
        String firstChar = finance.substring(0, 1);
        if(TextUtils.equals("-",firstChar)){
            finance = finance.substring(1, finance.length());
            sign = "-";
        }
        if (!isNumber(finance))
            return finance;

        BigDecimal amount = new BigDecimal(finance);
        BigDecimal hundred = new BigDecimal(100);
        // Fractional cents are truncated, e.g. "12.35" gives 0.12 because 0.1235 rounds down.
        String str = amount.divide(hundred, 2, BigDecimal.ROUND_DOWN).toString();//格式化后的str已经正确
        return sign+str;
    }

    /**
     * 将分转换为保留2位小数的金额
     * @param finance 交易金额(分）
     */
    public static String formatFtoY(String finance) {
        if (TextUtils.isEmpty(finance))
            return "";
        String sign ="";
        String firstChar = finance.substring(0, 1);
        if(TextUtils.equals("-",firstChar)){
            finance = finance.substring(1, finance.length());
            sign = "-";
        }
        if (!isNumber(finance))
            return finance;

        BigDecimal amount = new BigDecimal(finance);
        BigDecimal hundred = new BigDecimal(100);
        String str = amount.divide(hundred, 2, BigDecimal.ROUND_DOWN).toString();//格式化后的str已经正确
        // The two-decimal string then gets grouping, e.g. "12345678" cents gives 123456.78 and
        // then "123,456.78".
        str = format(str);
        return sign+str;
    }

    //============================== END =========================================

    //===================================正则，格式化=============================================
    public static boolean isNumber(String number) {
        boolean bol = false;
        if(TextUtils.isEmpty(number)){
            return bol;
        }
        try {
            // Accepts "0" or a number without leading zeros, optionally followed by a dot and zero
            // to two digits: "12.", "0.5" and "10.25" match, while "-1", "007" and "1.234" do not.
            Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"); // 判断小数点后2位的数字的正则表达式
            Matcher matcher = pattern.matcher(number);
            bol = matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bol;
    }


    public static String format(String target){
        if(TextUtils.isEmpty(target))
            return "";
        if(!isNumber(target))
            return target;
        BigDecimal bigDecimal = new BigDecimal(target);
        try{
            DecimalFormat format = new DecimalFormat();
            // Short dotted values skip grouping while long or whole values get it: "12.5" gives
            // "12.50", "1234.56" gives "1,234.56" and "1234" gives "1,234.00"; separators follow
            // the default locale.
            if(target.contains(".")){
                if(target.length()>6)
                    format.applyPattern("###,###,##0.00");
                else
                    format.applyPattern("##0.00");
            }else {
                format.applyPattern("###,###,##0.00");
            }
            return format.format(bigDecimal.doubleValue());
        }catch (Exception e){
            e.printStackTrace();
        }
        return target;
    }

    public static void format2(TextView tv, String target, int sizePx){
        format2(tv, target, sizePx, false);
    }
    /**
     * Input is not checked with isNumber; a string BigDecimal cannot parse throws inside the try,
     * and the catch shows the raw target instead. neg puts "- " before the currency sign.
     */
    public static void format2(TextView tv, String target, int sizePx, boolean neg){
        try{
            BigDecimal bigDecimal = new BigDecimal(target);
            DecimalFormat format = new DecimalFormat();
            // The length test counts every character, so "1234.5" (six) gives "1234.50" without
            // grouping while "12345.6" gives "12,345.60".
            if(target.length()>6)
                format.applyPattern("###,###,##0.00");
            else
                format.applyPattern("##0.00");

            String str;
            if(neg)
                str = "- ¥" + format.format(bigDecimal.doubleValue());
            else
                str = "¥"+format.format(bigDecimal.doubleValue());
            SpannableString ss =new SpannableString(str);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(sizePx,true);
            // The span covers the last three characters, the dot and two decimals, e.g. ".50" in
            // "¥12.50"; passing true makes AbsoluteSizeSpan read the size as dip.
            ss.setSpan(ass, str.length()-3, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        }catch (Exception e){
            e.printStackTrace();
            tv.setText(target);
        }
    }

    public static void format2(TextView tv, String leftText, String target, int sizePx, boolean neg){
        try{
            BigDecimal bigDecimal = new BigDecimal(target);
            DecimalFormat format = new DecimalFormat();
            if(target.length()>6)
                format.applyPattern("###,###,##0.00");
            else
                format.applyPattern("##0.00");
            String str;
            if(neg)
                str = "- ¥"+format.format(bigDecimal.doubleValue());
            else
                str = "¥"+format.format(bigDecimal.doubleValue());
            // leftText is prepended after formatting, so the size span still covers only the
            // trailing dot and two decimals.
            str = leftText + str;
            SpannableString ss =new SpannableString(str);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(sizePx,true);
            ss.setSpan(ass, str.length()-3, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        }catch (Exception e){
            e.printStackTrace();
            tv.setText(target);
        }
    }

    public static String format3(String target){
        if(TextUtils.isEmpty(target))
            return "";
        try{
            BigDecimal bigDecimal = new BigDecimal(target);
            DecimalFormat format = new DecimalFormat();
            // The "#" fraction digits drop trailing zeros, e.g. "1.50" becomes "1.5" and then
            // "*.5" after replace.
            if(target.contains(".")){
                if(target.length()>6)
                    format.applyPattern("###,###,##0.##");
                else
                    format.applyPattern("##0.##");
            }else {
                // Whole numbers of up to three characters skip formatting and are only masked,
                // e.g. "123" gives "*23".
                if(target.length()<=3){
                    return replace(target);
                }
                format.applyPattern("###,###,##0");
            }
            // Each path from here on, including the fallback, returns the text with its first
            // character masked, e.g. "12345" becomes "12,345" and then "*2,345".
            return replace(format.format(bigDecimal.doubleValue()));
        }catch (Exception e){
            e.printStackTrace();
        }
        return replace(target);
    }

    public static String replace(String text){
        StringBuilder stringBuilder = new StringBuilder(text);
        // Overwrites the first character with "*"; an empty string becomes "*".
        return stringBuilder.replace(0, 1, "*").toString();
    }
    public static  String replace(int start, int end, String str, String target) {
        StringBuilder stringBuilder = new StringBuilder(target);
        // An end past the length is clamped by StringBuilder.replace, but a start beyond the
        // length or after end throws StringIndexOutOfBoundsException.
        return stringBuilder.replace(start, end, str).toString();
    }

    /**
     * double转int
     */
    public static String formatInteger(String value){
        DecimalFormat decimalFormat=new DecimalFormat("#");
        // HALF_DOWN rounds up only values strictly above the midpoint: "2.5" gives "2" and "2.51"
        // gives "3"; the "#" pattern adds no grouping.
        decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        return decimalFormat.format(new BigDecimal(value));
    }
}

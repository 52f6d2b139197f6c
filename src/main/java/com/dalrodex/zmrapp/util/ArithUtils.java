/*
 * Two-decimal money arithmetic on BigDecimal: sums, products and a clamped difference are rounded
 * half up to scale 2, while the raw product and a truncating quotient keep the caller's precision.
 * The methods are independent static helpers with no shared state.
 */
package com.dalrodex.zmrapp.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ArithUtils {

    /**
     * Only when both operands pass EmptyUtils.isNotEmpty is the sum rounded, e.g. 1.234 + 2.001 =
     * 3.235 gives 3.24; otherwise the other operand comes back unrounded.
     */
    public static BigDecimal add(BigDecimal dec1,BigDecimal dec2){
        if(EmptyUtils.isNotEmpty(dec1)&&EmptyUtils.isNotEmpty(dec2))
            return dec1.add(dec2).setScale(2, BigDecimal.ROUND_HALF_UP);
        else if(EmptyUtils.isEmpty(dec1))
            return dec2;
        else if(EmptyUtils.isEmpty(dec2))
            return dec1;
        else
            return dec1.add(dec2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 剩余余额计算，结果小于0时返回0.00
     */
    public static BigDecimal sub(BigDecimal dec1,BigDecimal dec2){
        // Rounding happens before the sign test, so 5.00 - 7.25 = -2.25 yields 0.00.
        if(dec1.subtract(dec2).setScale(2, BigDecimal.ROUND_HALF_UP).signum() < 0){
            return new BigDecimal("0.00");
        }else{
            return dec1.subtract(dec2).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    public static String fun(Double number) {
        NumberFormat format = DecimalFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);//设置小数部分的最大位数
        // Output comes from the "#.00" pattern with two fraction digits, e.g. 3.14159 gives 3.14.
        format = new DecimalFormat("#.00");

        return format.format(number);
    }

    public static BigDecimal mul(BigDecimal dec1,BigDecimal dec2){
        return dec1.multiply(dec2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal muls(BigDecimal dec1,BigDecimal dec2){
        return  dec1.multiply(dec2);
    }

    public static BigDecimal div(BigDecimal dec1,BigDecimal dec2,int scale) throws IllegalAccessException {
        if(scale < 0)
            throw new IllegalAccessException("精确度不能小于0");
        // ROUND_DOWN truncates toward zero, e.g. 10 / 3 at scale 2 gives 3.33; a zero divisor
        // throws ArithmeticException.
        BigDecimal quotient=  dec1.divide(dec2, scale,BigDecimal.ROUND_DOWN);
        if(EmptyUtils.isEmpty(quotient))
            return new BigDecimal("0");
        else
            return quotient;
    }
}

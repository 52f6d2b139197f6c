/*
 * Validates mainland phone numbers and resident ID numbers with regular expressions. 18-character
 * IDs must also pass a weighted checksum over their first 17 digits. Both methods return false for
 * null.
 */
package com.dalrodex.zmrapp.util;

import java.util.regex.Pattern;

/**
 * 格式校验：手机号、身份证号
 */
public class CheckUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{8}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /**
     * Weight i multiplies digit i, and sum % 11 indexes CHECK_CODES; for example, a sum of 189
     * gives 189 % 11 = 2, which requires a final X.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 11位大陆手机号
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 身份证号：18位校验出生日期格式和末位校验码，15位只校验格式
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.length() == 15) {
            return ID_15.matcher(idCard).matches();
        }
        // The pattern limits the month to 01–12 and the day to 01–31, without checking the day
        // against the month.
        if (idCard.length() != 18 || !ID_18.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already confirmed the first 17 characters are digits, so charAt minus
            // '0' is always 0–9 here.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Upper-casing lets a lowercase x match 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}

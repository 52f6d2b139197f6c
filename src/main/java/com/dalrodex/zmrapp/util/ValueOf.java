/*
 * Converts arbitrary objects to String, double, long, float, int, boolean or a generic type by
 * working on their toString() text. No conversion lets an exception escape: each method returns a
 * fallback instead, which is the empty string, 0, false or the default the caller passes. The int
 * and long parsers cut the text at its last dot, so "12.7" becomes 12. The double and float
 * parsers keep the fraction.
 */
package com.dalrodex.zmrapp.util;

/**
 * 类型转换
 */
public class ValueOf {
    /**
     * 类型转换
     *
     * @param obj 数据
     * @return String
     */
    public static String toString(Object obj) {
        // If obj is null, the toString() call throws and the exception is swallowed, so null gives
        // the empty string and not the text "null".
        String r = "";
        try {
            r = obj.toString();
        } catch (Exception e) {
        }
        return r;
    }

    public static double toDouble(Object obj) {
        // Passes 0 as the default, so null, "abc" and "0" all come back as 0.0 and cannot be told
        // apart.
        return toDouble(obj, 0);
    }

    /**
     * 类型转换
     *
     * @param obj 数据
     * @param r   转换失败时使用的默认值
     * @return double
     */
    public static double toDouble(Object obj, int r) {
        if (obj == null) {
            return r;
        }
        double value;
        try {
            // Surrounding whitespace is trimmed first. Double.valueOf also accepts forms such as
            // "1e3" (1000.0), "NaN" and "Infinity". Any other text it cannot parse gives the
            // default r.
            value = Double.valueOf(obj.toString().trim());
        } catch (Exception e) {
            value = r;
        }
        return value;
    }

    /**
     * 类型转换
     *
     * @param obj 数据
     * @param r   转换失败时使用的默认值
     * @return long
     */
    public static long toLong(Object obj, long r) {
        if (obj == null) {
            return r;
        }
        try {
            String value = obj.toString().trim();
            // The text is truncated at the last dot, not rounded: "12.7" gives 12 and "-3.9" gives
            // -3. "1.2.3" is cut to "1.2", which fails to parse, so r is kept. Digits beyond the
            // long range also fail and keep r.
            if (value.contains(".")) {
                r = Long.valueOf(value.substring(0, value.lastIndexOf(".")));
            } else {
                r = Long.valueOf(value);
            }
        } catch (Exception e) {
        }
        return r;
    }

    public static long toLong(Object obj) {
        return toLong(obj, 0);
    }

    /**
     * 类型转换
     *
     * @param obj 数据
     * @param r   转换失败时使用的默认值
     * @return float
     */
    public static float toFloat(Object obj, long r) {
        if (obj == null) {
            return r;
        }
        float value;
        try {
            value = Float.valueOf(obj.toString().trim());
        } catch (Exception e) {
            value = r;
        }
        return value;
    }

    public static float toFloat(Object obj) {
        return toFloat(obj, 0);
    }

    /**
     * 类型转换
     *
     * @param obj 数据
     * @param r   转换失败时使用的默认值
     * @return int
     */
    public static int toInt(Object obj, int r) {
        if (obj == null) {
            return r;
        }
        try {
            String value = obj.toString().trim();
            // Uses the same last-dot truncation as toLong, but with the int range: "3000000000"
            // overflows int, fails to parse and returns r.
            if (value.contains(".")) {
                r = Integer.valueOf(value.substring(0, value.lastIndexOf(".")));
            } else {
                r = Integer.valueOf(value);
            }
        } catch (Exception e) {
        }
        return r;
    }

    public static int toInt(Object obj) {
        return toInt(obj, 0);
    }

    public static boolean toBoolean(Object obj) {
        return toBoolean(obj, false);
    }

    /**
     * 类型转换
     *
     * @param obj 数据
     * @return boolean
     */
    public static boolean toBoolean(Object obj, boolean r) {
        if (obj == null) {
            return r;
        }
        try {
            // Only the exact text "false" after trimming gives false. "FALSE", "0" and "no" all
            // give true, and only a null obj reaches the default r.
            r = !"false".equals(obj.toString().trim().trim());
        } catch (Exception e) {
        }
        return r;
    }

    /**
     * 类型转换
     *
     * @param obj 数据
     * @return type of d
     */
    public static <T> T to(Object obj, T d) {
        if (obj == null) {
            return d;
        }
        // The cast is unchecked, so nothing is tested here. A value of the wrong type passes
        // through and fails with ClassCastException only where the caller uses it as T.
        return (T) obj;
    }
}

/*
 * Date and time helpers for SimpleDateFormat patterns, conversions between String, Date and epoch
 * millis, relative-age labels, and duration text. Most methods build their own formatter.
 * getCurrentTime, getFormatTime and getFormatHourMinute share the static sdf and set its pattern
 * on every call, so no pattern carries over between them. Parse failures are caught: callers get
 * null, 0 or no output rather than an exception.
 */
package com.dalrodex.zmrapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @功能描述 时间处理
 */
public class TimeUtils {
    public static final String FORMAT_DATE = "yyyy-MM-dd";     // 日期格式
    public static final String FORMAT_DATE1_TIME = "yyyy/MM/dd HH:mm";      // 完整的日期时间
    public static final String FORMAT_DATE2_TIME = "yyyy-MM-dd HH:mm:ss";      // 完整的日期时间
    /**
     * HH is the 24-hour field, as in the other patterns.
     */
    public static final String FORMAT_MONTH_DAY_TIME = "MM月dd日  HH:mm";  // 简略月日 时分
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm"; // 简略的日期时间
    public static final String FORMAT_DATE_TIME_SECOND = "yyyy/MM/dd HH:mm:ss";
    public static final String FORMAT_TIME = "HH:mm";          // 简略的时间
    /**
     * 月 and 日 are not pattern letters, so SimpleDateFormat copies them into the output as literal
     * text.
     */
    public static final String FORMAT_MONTH_DAY = "MM月dd日";  // 简略月日
    public static final String FORMAT_YEAR = "yyyy";  // 简略年

    /**
     * Created with the default pattern. Each method that uses it applies its own pattern before
     * formatting.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat();

    /**
     * These units are in seconds, not milliseconds. MONTH and YEAR are fixed at 30 and 365 days,
     * so DAY is 86,400 and MONTH is 2,592,000.
     */
    private static final int MINUTE = 60;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;
    private static final int MONTH = 30 * DAY;
    private static final int YEAR = 365 * DAY;


    //获取星期几
    public static String getWeek(String mDate) {
        // 2009-02-06

        int year = Integer.parseInt(mDate.substring(0, 4)); // 获取年

        // The input must have the year at offsets 0 to 4, the month at 5 to 7 and the day at 8 to
        // 10. A shorter string or non-digits there throw instead of returning.
        int month = Integer.parseInt(mDate.substring(5, 7)); // 获取月

        int day = Integer.parseInt(mDate.substring(8, 10)); // 获取日

        Calendar mCal = Calendar.getInstance();

        mCal.set(year, month - 1, day); // 为什么要-1呢 因为1月的返回值是0 ...

        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, which is the order
        // getWeekDay expects.
        int num = mCal.get(Calendar.DAY_OF_WEEK); // Calendar.DAY_OF_WEEK判断周几的属性

        return getWeekDay(num);
    }

    //将yyyy-MM-dd格式 格式化成X月X日
    public static String formatDate(String mDate) {
        String result = null;

        try {
            // The month and day digits are copied as they are, so leading zeros stay, as in
            // 03月05日. A string too short for the substrings is caught, and null is returned.
            result = mDate.substring(5, 7) + "月" + mDate.substring(8, 10) + "日"; // mDate

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Uses Calendar's numbering, starting from Sunday. Any value outside 1 to 7 gives an empty
     * string.
     */
    private static String getWeekDay(int num) {

        if (num == 1) {
            return "周日";

        } else if (num == 2) {
            return "周一";

        } else if (num == 3) {
            return "周二";

        } else if (num == 4) {
            return "周三";

        } else if (num == 5) {
            return "周四";

        } else if (num == 6) {
            return "周五";

        } else if (num == 7) {
            return "周六";
        }

        return "";
    }

    /**
     * 根据long类型的时间，正常显示
     *
     * @param time 时间
     * @return 08-21 12:23:26
     */
    public static String getTime(long time) {
        // A new formatter in the default time zone. The year is not shown.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 获取时间差
     *
     * @param timestamp 传入时间
     * @return
     */
    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        long currentTime = System.currentTimeMillis();
        // The gap is in whole seconds. A future timestamp gives a negative gap and falls through
        // to 刚刚.
        long timeGap = (currentTime - timestamp) / 1000;// 与现在时间相差秒数

        System.out.println("timeGap: " + timeGap);

        String timeStr = null;

        // The checks run from largest unit to smallest, and the strict comparison pushes an exact
        // unit down one level. A gap of 3600 gives 60分钟前, while 7200 gives 2小时前. A gap of 100 days
        // is 8,640,000 / 2,592,000, which gives 3个月前.
        if (timeGap > YEAR) {
            timeStr = timeGap / YEAR + "年前";

        } else if (timeGap > MONTH) {
            timeStr = timeGap / MONTH + "个月前";

        } else if (timeGap > DAY) {// 1天以上
            timeStr = timeGap / DAY + "天前";

        } else if (timeGap > HOUR) {// 1小时-24小时
            timeStr = timeGap / HOUR + "小时前";

        } else if (timeGap > MINUTE) {// 1分钟-59分钟
            timeStr = timeGap / MINUTE + "分钟前";

        } else {// 1秒钟-59秒钟
            timeStr = "刚刚";
        }

        return timeStr;
    }

    /**
     * Returns 1 if end is before start, 2 if they are equal, and 3 if end is after. It returns 0
     * when either string fails to parse as yyyy-MM-dd HH:mm:ss.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int result = 0;
        //yyyy-MM-dd HH:mm:ss模式

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date1;
        try {
            date1 = df.parse(startTime);

            Date date2 = df.parse(endTime);

            if (date2.getTime() < date1.getTime()) {
                result = 1;

            } else if (date2.getTime() == date1.getTime()) {
                result = 2;

            } else if (date2.getTime() > date1.getTime()) {
                result = 3;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 获取当前的时间
     *
     * @param format 时间字符串格式
     * @return
     */
    public static String getCurrentTime(String format) {
        // A null or blank format falls back to FORMAT_DATE_TIME.
        if (null == format || "".equals(format.trim())) {
            sdf.applyPattern(FORMAT_DATE_TIME);

        } else {
            sdf.applyPattern(format);
        }

        return sdf.format(new Date());
    }

    /**
     * 获取指定格式时间字符串
     *
     * @param format
     * @param time
     * @return
     */
    public static String getFormatTime(String format, Date time) {
        // Same fallback as getCurrentTime, applied to the shared formatter before formatting the
        // given date.
        if (null == format || "".equals(format.trim())) {
            sdf.applyPattern(FORMAT_DATE_TIME);

        } else {
            sdf.applyPattern(format);
        }

        return sdf.format(time);
    }

    /**
     * 获取格式化分钟时间字符串
     *
     * @return
     */
    public static String getFormatHourMinute() {
        Date date = new Date();
        sdf.applyPattern(FORMAT_TIME);

        return sdf.format(date);
    }

    /**
     * 将日期转字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String dateToString(Date date, String format) {
        // The pattern must be valid, or the SimpleDateFormat constructor throws
        // IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(date);
    }

    /**
     * 将 long 转字符串
     *
     * @param time
     * @param format
     * @return
     */
    public static String longToString(long time, String format) {
        // The time is first truncated by longToDate to the pattern's precision. Formatting that
        // truncated date gives the same string as formatting the original time.
        Date date = longToDate(time, format);

        return dateToString(date, format);
    }

    /**
     * 将字符串转Date
     *
     * @param date
     * @param format
     * @return
     */
    public static Date stringToDate(String date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        Date data = null;
        try {
            data = dateFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * 将 long 转 Date
     *
     * @param time
     * @param format
     * @return
     */
    public static Date longToDate(long time, String format) {
        Date dateTime = new Date(time);
        // Formatting and then parsing back resets every field the pattern lacks to
        // SimpleDateFormat's defaults. With FORMAT_DATE, for example, the result is local midnight
        // of that day.
        String timeString = dateToString(dateTime, format);

        return stringToDate(timeString, format);
    }

    /**
     * 将字符串转时间戳 long
     *
     * @param time
     * @param format
     * @return
     */
    public static long stringToLong(String time, String format) {
        Date date = stringToDate(time, format);
        if (date == null) {
            // 0 signals a parse failure. It cannot be told apart from the epoch itself.
            return 0;

        } else {
            return dateToLong(date);
        }
    }

    /**
     * 将 Date 转时间戳 long
     *
     * @param
     * @return
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 获取时间差
     *
     * @param time yyyyMMddHHmmss
     */
    public static void getTime(String time) {
        try {
            // The compact yyyyMMddHHmmss input is compared with now, and the elapsed days, hours
            // and minutes are printed to standard output. Nothing is returned, and any exception
            // is silently dropped.
            SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");

            Date now = new Date();
            Date date = sd.parse(time);

            long diff = now.getTime() - date.getTime();

            // Each unit subtracts the larger ones already counted. A gap of 90,000,000 ms gives 1
            // day, 25 - 24 = 1 hour and 1500 - 1440 - 60 = 0 minutes.
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            System.out.println("" + day + "天" + hour + "小时" + min + "分");

        } catch (Exception e) {
        }
    }

    /**
     * @param data yyyy-MM-dd
     */
    public static String test(String data) {
        // Parses and reformats a yyyy-MM-dd string. Because parsing is lenient, a month of 13
        // rolls over into January of the next year.
        Date date = TimeUtils.stringToDate(data, "yyyy-MM-dd");

        return TimeUtils.dateToString(date, "yyyy-MM-dd");
    }

    /**
     * 毫秒 ——> 时：分：秒
     *
     * @param milliseconds
     * @return
     */
    public static String generateTime(long milliseconds) {
        // Leftover milliseconds are dropped, and hours do not wrap at 24. 90,061,000 ms is 90,061
        // seconds, which prints as 25:01:01.
        int totalSeconds = (int) (milliseconds / 1000);
        int seconds      = totalSeconds % 60;//秒
        int minutes      = totalSeconds / 60 % 60;//分钟
        int hours        = totalSeconds / 3600;//小时

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 毫秒 ——> 天：时：分：秒
     * @param milliseconds
     * @return
     */
    public static String generateTimeDay(long milliseconds) {
        int totalSeconds = (int) (milliseconds / 1000);
        int seconds      = totalSeconds % 60;//秒
        int minutes      = totalSeconds / 60 % 60;//分钟
        int hours        = totalSeconds / 3600;//小时
        // Whole days are split off the hours, and the hours are then taken modulo 24. The same
        // 90,061,000 ms prints as 01天01:01:01.
        int day          = hours / 24;//天

        return String.format("%02d天%02d:%02d:%02d", day,hours % 24, minutes, seconds);
    }

    /**
     * 分钟数 ——> 时:分 (两位数字)
     *
     * @param time
     * @return
     */
    public static String getHourMinuteStr(int time) {
        // The argument is a count of minutes. The tens and units digits are written separately to
        // zero-pad each part, so 125 becomes 02:05.
        int hour = time / 60;
        int min = time % 60;
        int hour1 = hour / 10;
        int min1 = min / 10;
        hour = hour - hour1 * 10;
        min = min - min1 * 10;

        return String.valueOf(hour1) + String.valueOf(hour) + ":" + String.valueOf(min1) + String.valueOf(min);
    }

    public TimeUtils() {
        super();
    }
}

/*
 * Formats numeric timestamps into labels for chat messages and conversation lists, and converts
 * between compact date strings. getMessageDate and getConversationDate each turn a seconds or
 * milliseconds string into milliseconds, work out the start of today from the current local clock,
 * and pick a format by bucket: today, yesterday, older. Both ask getTimeSystem, which caches the
 * system 12/24-hour setting in a static field once a non-empty value is read. getMessageDate also
 * adds a period-of-day label from getMessageDateType, while the file-name helpers share the static
 * formatter sf.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The trailing SS is the millisecond field, so names made in different milliseconds differ.
     */
    private static SimpleDateFormat sf = new SimpleDateFormat(
            "yyyyMMdd_HHmmssSS");

    /**
     * Empty means not yet read, so a null read from settings is retried on the next call.
     */
    private static String timeSystem = "";

    public static boolean getTimeSystem(Context context)
    {
        if (TextUtils.isEmpty(timeSystem))
        {
            timeSystem = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        }

        // Only the exact value "12" counts as 12-hour; null or "24" gives 24-hour.
        return "12".equals(timeSystem);
    }

    public static String getMessageDate(Context mContext, String time)
    {
        long timeMillis = 0;
        // Strings longer than 10 characters are taken as milliseconds, shorter ones as seconds;
        // "1500000000" (10 characters) becomes 1500000000000. A non-digit string makes
        // Long.parseLong throw NumberFormatException.
        if (time.length() > 10)
        {
            timeMillis = Long.parseLong(time);
        }
        else
        {
            timeMillis = Long.parseLong(time) * 1000;
        }
        String format_hourAndMin = "H:mm";
        if (getTimeSystem(mContext))
        {
            // No AM/PM marker here because getMessageDateType supplies the period label.
            format_hourAndMin = "h:mm";
        }

        SimpleDateFormat sfd = null;
        Date date = new Date(timeMillis * 1);
        long currentTimeMillis = System.currentTimeMillis();
        Date mDate = new Date(currentTimeMillis);

        // start of today in local time
        long thedaybefore = currentTimeMillis - (mDate.getHours() * 60 * 60 + mDate.getMinutes() * 60
                + mDate.getSeconds()) * 1000;
        // Start of yesterday; at 09:30:15 today starts now minus (9*3600+30*60+15)*1000 = 34215000
        // ms, and this subtracts a further 86400000.
        long thedaybeforedaybefore = thedaybefore - 86400000;

        // Buckets are tested newest first, so each branch only sees times older than the one
        // before.
        if (timeMillis >= thedaybefore)
        {
            sfd = new SimpleDateFormat(format_hourAndMin);
            return getMessageDateType(date)
                    + sfd.format(date);

        }
        else if (timeMillis >= thedaybeforedaybefore)
        {
            sfd = new SimpleDateFormat(format_hourAndMin);
            return "昨天 " + getMessageDateType(date)
                    + sfd.format(date);
        }
        else if (isSameYear(date, mDate))
        {
            // The year is left out within the current year; the trailing space in the pattern
            // separates the date from the label.
            sfd = new SimpleDateFormat("M月d日 ");
            return sfd.format(date) + getMessageDateType(date)
                    + new SimpleDateFormat(format_hourAndMin).format(date);
        }
        else
        {
            sfd = new SimpleDateFormat("yyyy年M月d日 ");
            return sfd.format(date) + getMessageDateType(date)
                    + new SimpleDateFormat(format_hourAndMin).format(date);
        }

    }

    public static String getMessageDateType(Date date)
    {
        // The hour is read in 24-hour form, 0 to 23, whatever the user setting.
        SimpleDateFormat sfdh = new SimpleDateFormat("HH");
        int hour = Integer.parseInt(sfdh.format(date));
        // Hours 0–6, 7–11, 12–13, 14–18 and 19–23 each get their own label; hour 13 gets the
        // midday one and 14 the afternoon one.
        if (hour >= 0 && hour <= 6)
        {
            return "凌晨";
        }
        else if (hour > 6 && hour <= 11)
        {
            return "上午";
        }
        else if (hour > 11 && hour <= 13)
        {
            return "中午";
        }
        else if (hour > 13 && hour <= 18)
        {
            return "下午";
        }
        else if (hour > 18 && hour <= 24)
        {
            return "晚上";
        }
        else
        {
            return "";
        }
    }

    public static Boolean isSameYear(Date date1, Date date2)
    {
        // Both calendars use the default time zone, so years are compared in local time.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    public static String getConversationDate(Context mContext, String time)
    {
        long timeMillis = 0;
        if (time.length() > 10)
        {
            timeMillis = Long.parseLong(time);
        }
        else
        {
            timeMillis = Long.parseLong(time) * 1000;
        }

        String format_hourAndMin = "H:mm";
        if (getTimeSystem(mContext))
        {
            // "aa" prints the AM/PM marker before the hour, since this list shows no period label.
            format_hourAndMin = "aah:mm";
        }

        Date date = new Date(timeMillis * 1);
        long currentTimeMillis = System.currentTimeMillis();
        Date mDate = new Date(currentTimeMillis);

        // start of today in local time
        long thedaybefore = currentTimeMillis - (mDate.getHours() * 60 * 60 + mDate.getMinutes() * 60
                + mDate.getSeconds()) * 1000;
        long thedaybeforedaybefore = thedaybefore - 86400000;

        if (timeMillis >= thedaybefore)
        {
            return new SimpleDateFormat(format_hourAndMin)
                    .format(date);
        }
        else if (timeMillis >= thedaybeforedaybefore)
        {
            // Yesterday gets only the label with no time; anything older, even within the same
            // year, shows the full year/month/day.
            return "昨天";
        }
        else
        {
            return new SimpleDateFormat("yyyy/M/d").format(date);
        }
    }

    /**
     * 带前缀的文件名
     * @param strName 名字前缀
     * @return 文件名
     */
    public static String getCreateFileName(String strName)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is the prefix followed by the timestamp, with no extension added.
        return strName+sf.format(currentTimeMillis);
    }

    /**
     * 基本文件名字
     * @return 文件名
     */
    public static String getCreateFileName()
    {
        long currentTimeMillis = System.currentTimeMillis();
        return sf.format(currentTimeMillis);
    }

    /**
     * 将 201710（年月） 转 10 （月）
     * @param ymText 年月份
     * @return 返回月份
     */
    public static String getYM_M(String ymText)
    {
        if (!TextUtils.isEmpty(ymText)) {
            // Reformatting with "M" drops the leading zero, so a month of 03 becomes "3"; null or
            // empty input returns "".
            SimpleDateFormat ymDate = new SimpleDateFormat("yyyyMM", Locale.getDefault());
            SimpleDateFormat mDate = new SimpleDateFormat("M", Locale.getDefault());
            Date parseDate = null;
            try {
                parseDate = ymDate.parse(ymText);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            return mDate.format(parseDate);
        }
        return  "";
    }

    /**
     * 将 yyyy.MM.dd 转 yyyyMMdd
     * @param ymdText 年月日
     * @return 返回年月日
     */
    public static String getYMD_DEL_DIAN(String ymdText)
    {
        SimpleDateFormat ymdDate1 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        SimpleDateFormat ymdDate2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date parseDate = null;
        try {
            parseDate = ymdDate1.parse(ymdText);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the input comes back unchanged rather than empty.
            return ymdText;
        }
        return ymdDate2.format(parseDate);
    }

    /**
     * 将 yyyyMMdd 转 yyyy-MM-dd，解析失败时返回原文本
     * @param ymdText 年月日
     * @return 返回年月日
     */
    public static String getYMD(String ymdText)
    {
        String result = "";
        // Null or empty input returns "", while other input starts as itself so a ParseException
        // leaves it as given.
        if (!TextUtils.isEmpty(ymdText)) {
            result = ymdText;
            SimpleDateFormat ymdDate1 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            SimpleDateFormat ymdDate2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                result = ymdDate2.format(ymdDate1.parse(ymdText));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}

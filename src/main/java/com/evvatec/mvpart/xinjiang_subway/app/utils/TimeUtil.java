package com.evvatec.mvpart.xinjiang_subway.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    //当前时间(毫秒)
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Text in the given pattern to milliseconds; text that does not parse gives 0.
     */
    public static long getTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String timeToStr(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Seconds as route time: 3900 gives "1小时5分钟", 1500 gives "25分钟".
     */
    public static String formatTimeS(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * Seconds as a countdown: 899 gives "14分59秒".
     */
    public static String formatTimeS2(long seconds) {
        return String.format("%02d分%02d秒", seconds / 60, seconds % 60);
    }

    public static boolean isSameDayOfMillis(long ms1, long ms2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(ms1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(ms2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Both times in yyyyMMddHHmmss; true when date2 is later than date1. Text that does not parse
     * gives false.
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            return format.parse(date2).getTime() > format.parse(date1).getTime();
        } catch (ParseException e) {
            return false;
        }
    }
}

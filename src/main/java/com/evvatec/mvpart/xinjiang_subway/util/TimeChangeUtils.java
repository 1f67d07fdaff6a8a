package com.evvatec.mvpart.xinjiang_subway.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeChangeUtils {

    /**
     * "mm:ss" or "HH:mm:ss" to seconds: "02:30" gives 150. Blank or non-numeric parts count as 0.
     */
    public static long formatTurnSecond(String time) {
        long seconds = 0;
        if (time == null) {
            return 0;
        }
        for (String part : time.split(":")) {
            long value;
            try {
                value = Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
            seconds = seconds * 60 + value;
        }
        return seconds;
    }

    //整分钟, 两位
    public static String getMins(long seconds) {
        return String.format("%02d", seconds / 60);
    }

    //不足一分钟的秒数, 两位
    public static String getSeconds(long seconds) {
        return String.format("%02d", seconds % 60);
    }

    /**
     * Time left from startDate to endTime (yyyy-MM-dd HH:mm:ss), e.g. "2天03小时15分20秒". A past
     * or unreadable end time gives "0天00小时00分00秒".
     */
    public static String getTimeExpend(Date startDate, String endTime) {
        long ms = 0;
        try {
            ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime).getTime() - startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long s = Math.max(ms, 0) / 1000;
        return String.format("%d天%02d小时%02d分%02d秒", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60);
    }
}

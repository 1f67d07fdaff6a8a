/*
 * Formats numbers, given as doubles or numeric strings, to strings with exactly two or one decimal
 * places. DecimalFormat's default half-even rounding applies, and the decimal separator follows
 * the default locale.
 */
package com.evvatec.mvpart.xinjiang_subway.app.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtils {
    public static String floadFormatStrTwoPoint(double digit) {
        // Pads and rounds to two decimals. For example, 12 becomes "12.00" and 0.125 becomes
        // "0.12", because a tie rounds to the even digit.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String s = decimalFormat.format(digit);//format 返回的是字符串
       return  s;
    }

    public static String floadFormatStrTwoPoint(String balance) {
        // Null or empty input short-circuits to "0.00". Any other non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(balance)) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String s = decimalFormat.format(Double.parseDouble(balance));//format 返回的是字符串
        return  s;
    }

    public static String floadFormatStrOnePoint(double digit) {
        // One decimal place. For example, 3 becomes "3.0" and 0.25 becomes "0.2" under half-even
        // rounding.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        String s = decimalFormat.format(digit);//format 返回的是字符串
        return  s;
    }



    public static String floadFormatStrOnePoint(String str){
        // Null or empty input gives "0.0", and "7.26" becomes "7.3". Unparseable text throws as in
        // the two-decimal version.
        if (TextUtils.isEmpty(str)) {
            return "0.0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        String s = decimalFormat.format(Double.parseDouble(str));//format 返回的是字符串
        return s;
    }
}

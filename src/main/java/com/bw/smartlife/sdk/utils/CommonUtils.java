/*
 * Stateless static helpers used across the SDK: trimming numeric strings, list checks, dp/px
 * conversion, current-time getters, "yyyy-MM-dd HH:mm" formatting, parsing and comparison, and
 * rendering a 7-bit weekday repeat mask. Each method builds its own Calendar or SimpleDateFormat,
 * so no formatter state is shared between calls. Parse failures are printed and never thrown; each
 * method falls back to the current time instead.
 */
package com.bw.smartlife.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommonUtils {
	
	/**
	 * 去掉数字字符串小数部分末尾多余的0及小数点
	 */
	public static  String subZeroAndDot(String s){  
		// Trimming runs only when a dot follows at least one character, so "100" keeps its zeros
		// and ".5" is left as is; "12.500" becomes "12.5", and "3.00" becomes "3." and then "3".
		if(s.indexOf(".") > 0){  
			s = s.replaceAll("0+?$", "");// 去掉多余的0  
			s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉  
		}  
		return s;  
	}  
	
    /** 
     * 判断一个列表有无内容 
     */  
    public static boolean isListNotEmpty(List list){  
        if(list != null){  
            if(list.size() != 0){  
                return true;  
            }  
        }  
        return false;  
    }  
    
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to nearest: 3dp at density 1.5
		// gives 4.5 + 0.5 = 5px; negative values are truncated toward zero instead.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 得到当前时间格式化后的字符串。
	 */
	public static String getFormatTime() {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(d);
	}

	/**
	 * 得到给定时间戳格式化后的字符串。
	 */
	public static String getFormatTime(long time) {
		Date d = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(d);
	}

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getMonth() {
		// Calendar.MONTH is zero-based, so the +1 yields 1 to 12.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinute() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	public static int getSecond() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}

	public static int getMonthLastDay() {
		Calendar calendar = Calendar.getInstance();
		// Moves today's calendar to the month's actual maximum day, so the formatted "dd" parses
		// back to 28 to 31.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));// 获取当月最后一天
		SimpleDateFormat simpleFormate = new SimpleDateFormat("dd");
		return Integer.parseInt(simpleFormate.format(calendar.getTime()));
	}

	public static String getYMD(int year, int month, int day, int hour,
			int minute) {
		Calendar calendar = Calendar.getInstance();
		// The month is shifted to Calendar's zero-based form; seconds and milliseconds stay from
		// the current time, and out-of-range values roll over under the default lenient calendar
		// (month 13 becomes January of the next year).
		calendar.set(year, month - 1, day, hour, minute);
		SimpleDateFormat simpleFormate = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		String s = simpleFormate.format(calendar.getTime());
		// Keeps only the text before the space, the "yyyy-MM-dd" part.
		return s.substring(0, s.indexOf(" "));
	}

	public static String getHM(int year, int month, int day, int hour,
			int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, day, hour, minute);
		SimpleDateFormat simpleFormate = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		String s = simpleFormate.format(calendar.getTime());
		// Keeps only the text after the space, the "HH:mm" part.
		return s.substring(s.indexOf(" ") + 1, s.length());
	}

	public static boolean pretimeLessThanNowtime(String preDate, String nowDate) {
		// Both start at the same instant, so if one string fails to parse it is compared against
		// the current time, and if both fail the result is false.
		Date pre = new Date(), now = new Date(pre.getTime());
		SimpleDateFormat simpleFormate = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		try {
			pre = simpleFormate.parse(preDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			now = simpleFormate.parse(nowDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The comparison is strict: equal minutes give false.
		return pre.getTime() < now.getTime() ? true : false;
	}

	public static boolean pretimeLessThanNowtime(int year, int month, int day,
			int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, day, hour, minute);
		// The built time keeps the current seconds, so a time in the current minute can compare
		// either way.
		return calendar.getTime().getTime() < new Date().getTime() ? true
				: false;
	}

	public static boolean pretimeLessThanNowtime(String preDate) {
		// Null or empty input counts as already past and returns true.
		boolean result = true;
		if (!TextUtils.isEmpty(preDate)) {
			// pre starts equal to now, so an unparseable string gives equal times and false.
			Date now = new Date(), pre = now;
			SimpleDateFormat simpleFormate = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm");
			try {
				pre = simpleFormate.parse(preDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			result = pre.getTime() < now.getTime() ? true : false;
		}
		return result;
	}

	public static Date parseTime(String date) {
		SimpleDateFormat simpleFormate = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		// On a parse failure the current time is returned rather than null.
		Date d = new Date();
		try {
			d = simpleFormate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * 二进制转十进制
	 */
	public static int BinaryToDecimal(int binaryNumber) {
		// Treats each decimal digit as a binary digit, lowest first: 1011 gives 1 + 2 + 0 + 8 =
		// 11.
		int decimal = 0;
		int p = 0;
		while (true) {
			if (binaryNumber == 0) {
				break;
			} else {
				int temp = binaryNumber % 10;
				decimal += (int) (temp * Math.pow(2, p));
				binaryNumber = binaryNumber / 10;
				p++;
			}
		}
		return decimal;
	}
	
	/**
	 * Bit 6 is Saturday down to bit 0 Sunday, emitted high bit first; higher bits are ignored, so
	 * 65 (binary 1000001) gives "六日" and 0 gives an empty string.
	 */
	public static String repeatToWeekdays(int repeat){
		String weekdays = "";
		// 重复
		if (((repeat >> 6) & 0x1) == 1) {
			weekdays += "六";
		}
		if (((repeat >> 5) & 0x1) == 1) {
			weekdays += "五";
		}
		if (((repeat >> 4) & 0x1) == 1) {
			weekdays += "四";
		}
		if (((repeat >> 3) & 0x1) == 1) {
			weekdays += "三";
		}
		if (((repeat >> 2) & 0x1) == 1) {
			weekdays += "二";
		}
		if (((repeat >> 1) & 0x1) == 1) {
			weekdays += "一";
		}
		if (((repeat >> 0) & 0x1) == 1) {
			weekdays += "日";
		}
		return weekdays;
	}
	
	/**
	 * Always returns exactly 7 characters, bit 6 first: 65 gives "1000001" and 0 gives "0000000".
	 */
	public static String repeatToBinary(int repeat){
		String weekdays = "";
		if (((repeat >> 6) & 0x1) == 1) {
			weekdays += "1";
		}else {
			weekdays += "0";
		}
		if (((repeat >> 5) & 0x1) == 1) {
			weekdays += "1";
		}else {
			weekdays += "0";
		}
		if (((repeat >> 4) & 0x1) == 1) {
			weekdays += "1";
		}else {
			weekdays += "0";
		}
		if (((repeat >> 3) & 0x1) == 1) {
			weekdays += "1";
		}else {
			weekdays += "0";
		}
		if (((repeat >> 2) & 0x1) == 1) {
			weekdays += "1";
		}else {
			weekdays += "0";
		}
		if (((repeat >> 1) & 0x1) == 1) {
			weekdays += "1";
		}else {
			weekdays += "0";
		}
		if (((repeat >> 0) & 0x1) == 1) {
			weekdays += "1";
		}else {
			weekdays += "0";
		}
		return weekdays;
	}
	
	
}

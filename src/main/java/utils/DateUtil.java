/*
 * Converts between date strings and Date objects using a caller-supplied SimpleDateFormat pattern,
 * returning null or an empty string instead of throwing.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * @类名:         DateUtil.java
 * @描述:        日期工具类
 */
public class DateUtil {


	/**
	 * 将日期字符串转换为Date对象,如：('2012-06-07'和'2012-06-07 12:30:20')
	 */
	public static Date parse(String dateString, String type) {
		if (TextUtil.isEmpty(dateString)) {
			return null;
		}
		try {
			// A new formatter is built on each call, so a malformed pattern or unparseable text
			// falls into the catch below and the method returns null.
			SimpleDateFormat sdf = new SimpleDateFormat(type);
			return sdf.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * @描述:          通过日期格式转换字符串
	 * @param date
	 * @param type
	 * @return
	 */
	public static String format(Date date, String type) {
		if(date != null) {
			return new SimpleDateFormat(type).format(date);
		}
		return "";
	}
}

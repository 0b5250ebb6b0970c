/*
 * Formats dates and times as zero-padded strings with a chosen separator, and reads year, month
 * and day from a Date, from the current clock, or from a slash-separated string. The
 * Calendar-based methods use Calendar.getInstance, so they follow the default time zone and
 * locale. add ties the two parts together: it parses its input with the string getters, shifts it
 * through a Calendar, and formats the result again with the default "/" separator.
 */
package com.brarora.util;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeTool {

  /********************
    Date
  ********************/

  /**
   * 傳回yyyy/mm/dd字串，西元年，月及日字串均為2位數
   */
  public static String dateString(Date date, String separator) {
    Calendar cal=Calendar.getInstance();
    cal.setTime(date);
    // The year is not padded, unlike the month and day below.
    String yy=String.valueOf(cal.get(Calendar.YEAR));
    // Calendar months start at 0, so 1 is added. Prefixing "0" and keeping the last two characters
    // pads the value: 3 becomes "03" and stays "03", while 12 becomes "012" and is cut to "12".
    String mm="0"+String.valueOf(cal.get(Calendar.MONTH)+1);
    String dd="0"+String.valueOf(cal.get(Calendar.DATE));
    mm=mm.substring(mm.length()-2);
    dd=dd.substring(dd.length()-2);
    return yy+separator+mm+separator+dd;
  }
  // 傳回yyyy/mm/dd字串，西元年，月及日字串均為2位數
  public static String dateString(Date date) {
    return dateString(date, DATE_SEPARATOR);
  }
  // 傳回現在的時間的yyyy/mm/dd字串
  public static String dateString() {
    Date date=new Date();
    return dateString(date, DATE_SEPARATOR);
  }
  // 傳回現在的時間的yyyy/mm/dd字串
  public static String dateString(String separator) {
    Date date=new Date();
    return dateString(date, separator);
  }
  /**
   * 傳回yyyy/mm/dd字串，西元年及月及日字串為輸入字串
   */
  public static String dateString(int yy, int mm, int dd, String separator) {
    // Prefixing "000" and keeping the last four characters pads the year to four digits, so 85
    // gives "0085". Only the last four digits are ever kept.
    String yyy="000"+String.valueOf(yy);
    String mmm="0"+String.valueOf(mm);
    String ddd="0"+String.valueOf(dd);
    yyy=yyy.substring(yyy.length()-4);
    mmm=mmm.substring(mmm.length()-2);
    ddd=ddd.substring(ddd.length()-2);
    return yyy+separator+mmm+separator+ddd;
  }
  // 傳回yyyy/mm/dd字串，西元年及月及日字串為輸入字串
  public static String dateString(int yy, int mm, int dd) {
    return dateString(yy, mm, dd, DATE_SEPARATOR);
  }

  // 取得現在日期之西元年
  public static int getYear() {
    Calendar cal=Calendar.getInstance();
    cal.setTime(new Date());
    return cal.get(Calendar.YEAR);
  }
  // 取得現在日期之月份
  public static int getMonth() {
    Calendar cal=Calendar.getInstance();
    cal.setTime(new Date());
    return cal.get(Calendar.MONTH)+1;
  }
  // 取得現在日期之日
  public static int getDay() {
    Calendar cal=Calendar.getInstance();
    cal.setTime(new Date());
    return cal.get(Calendar.DATE);
  }
  // 取得指定日期之西元年
  public static int getYear(Date aDate) {
    Calendar cal=Calendar.getInstance();
    cal.setTime(aDate);
    return cal.get(Calendar.YEAR);
  }
  // 取得指定日期之月份
  public static int getMonth(Date aDate) {
    Calendar cal=Calendar.getInstance();
    cal.setTime(aDate);
    return cal.get(Calendar.MONTH)+1;
  }
  // 取得指定日期之日
  public static int getDay(Date aDate) {
    Calendar cal=Calendar.getInstance();
    cal.setTime(aDate);
    return cal.get(Calendar.DATE);
  }
  // 取得指定日期之西元年
  public static int getYear(String str) {
    // The year is everything before the first "/". Input without a "/" gives indexOf -1, so
    // substring throws StringIndexOutOfBoundsException.
    String s=str.substring(0, str.indexOf("/"));
    return Integer.parseInt(s);
  }
  // 取得指定日期之月份
  public static int getMonth(String str) {
    // The month lies between the first and second "/". Integer.parseInt accepts both padded and
    // unpadded parts, such as "03" or "3".
    String s=str.substring(str.indexOf("/")+1);
    s=s.substring(0, s.indexOf("/"));
    return Integer.parseInt(s);
  }
  // 取得指定日期之日
  public static int getDay(String str) {
    // The day is everything after the second "/". Any trailing text, such as a time, makes
    // parseInt throw NumberFormatException.
    String s=str.substring(str.indexOf("/")+1);
    s=s.substring(s.indexOf("/")+1);
    return Integer.parseInt(s);
  }

  /********************
    Time
  ********************/

  /**
   * 傳回hh:mm:ss字串，時、分及秒字串均為2位數
   */
  public static String timeString(Date date, String separator) {
    Calendar cal=Calendar.getInstance();
    cal.setTime(date);
    // HOUR_OF_DAY gives the 24-hour clock value, from 0 to 23.
    String hh="0"+String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
    String mm="0"+String.valueOf(cal.get(Calendar.MINUTE));
    String ss="0"+String.valueOf(cal.get(Calendar.SECOND));
    hh=hh.substring(hh.length()-2);
    mm=mm.substring(mm.length()-2);
    ss=ss.substring(ss.length()-2);
    return hh+separator+mm+separator+ss;
  }
  // 傳回現在的時間的hh:mm:ss字串
  public static String timeString(String separator) {
    Date date=new Date();
    return timeString(date, separator);
  }
  // 傳回現在的時間的hh:mm:ss字串
  public static String timeString() {
    Date date=new Date();
    return timeString(date, TIME_SEPARATOR);
  }
  // 傳回date指定時間的時間的hh:mm:ss字串
  public static String timeString(Date date) {
    return timeString(date, TIME_SEPARATOR);
  }

  /********************
    Date & Time
  ********************/

  // 傳回現在的日期時分秒字串
  public static String dateTimeString() {
    // A single Date feeds both halves, so the date and the time come from the same instant.
    Date date=new Date();
    String dateString=dateString(date, DATE_SEPARATOR);
    String timeString=timeString(date, TIME_SEPARATOR);
    return dateString+" "+timeString;
  }

  /**
   * 指定日期加上相加日數
   */
  public static String add(String date, int days) {
    Calendar cal=Calendar.getInstance();
    // The month is turned back into Calendar's 0-based form. set leaves the current hour, minute
    // and second in place, and the default lenient Calendar rolls overflowing fields forward.
    cal.set(getYear(date), getMonth(date)-1, getDay(date));
    // Days are added as calendar days, so a day with a clock change counts as one; negative days
    // move back.
    cal.add(Calendar.DAY_OF_MONTH, days);

    // The result always uses the "/" separator, which matches what the string getters expect.
    return dateString(cal.getTime());
  }

  /**
   * Default separators for the overloads that take no separator argument.
   */
  private final static String DATE_SEPARATOR="/", TIME_SEPARATOR=":";

}

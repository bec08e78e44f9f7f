/*
 * Static helpers that turn status codes into Chinese display labels, check response codes and
 * numeric strings, format today's date and discounted prices, and test whether an activity is on
 * top of the current task. An unknown code always gives an empty label.
 */
package com.yc.jpyy.teacher.common.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class Util {

    // 0：可预约 1：已预约 2：取消预约 3 ：已完成
    public static String getReviewStatus(String str) {
        // Comparing from the literal side makes a null status return "" instead of throwing.
        String kemu = "";
        if ("0".equals(str)) {
            kemu = "可预约";
        } else if ("1".equals(str)) {
            kemu = "已预约";
        } else if ("2".equals(str)) {
            kemu = "取消预约";
        } else if ("3".equals(str)) {
            kemu = "已完成";
        }
        return kemu;
    }

    // 0：未开课 1:正在上课 2：已结束
    public static String getCourseStatus(int code) {
        String kemu = "";
        switch (code) {
            case 0:
                kemu = "未开课";
                break;
            case 1:
                kemu = "正在上课";
                break;
            case 2:
                kemu = "已结束";
                break;
            default:
                break;
        }
        return kemu;
    }

    // 课程约练记录 : 0：未开课 1：未开课 2：已结束
    public static String getCourseRecordStatus(int code) {
        String kemu = "";
        switch (code) {
            case 0:
                kemu = "未开课";
                break;
            case 1:
                kemu = "未开课";
                break;
            case 2:
                kemu = "已结束";
                break;
            default:
                break;
        }
        return kemu;
    }

    // 教练评价 : 0：未评价 1：已评价
    public static String getEvalStatus(int code) {
        String kemu = "";
        switch (code) {
            case 0:
                kemu = "未评价";
                break;
            case 1:
                kemu = "已评价";
                break;
            default:
                break;
        }
        return kemu;
    }

    // 支付方式：1：传统付费 2：充值缴费 3:现金付费
    public static String getPayPath(int code) {
        // Codes start at 1 here, so 0 gives an empty label.
        String kemu = "";
        switch (code) {
            case 1:
                kemu = "传统付费";
                break;
            case 2:
                kemu = "充值缴费";
                break;
            case 3:
                kemu = "现金付费";
                break;
            default:
                break;
        }
        return kemu;
    }

    public static String getCourseType(String code) {
        String kemu = "";
        if ("1".equals(code)) {
            kemu = "科目一";
        } else if ("2".equals(code)) {
            kemu = "科目二";
        } else if ("3".equals(code)) {
            kemu = "科目三";
        } else if ("4".equals(code)) {
            kemu = "科目四";
        }
        return kemu;
    }

    /*
     * "1" 表示成功
     */
    public static boolean isOk(String code) {
        // Only the exact string "1" counts as success, so null, "01" and " 1" all return false.
        boolean kemu = false;
        if ("1".equals(code)) {
            kemu = true;
        }
        return kemu;
    }

    /*
     * 获取当前日期
     */
    public static String toData() {
        // The date is formatted in the default time zone as a four-digit year, two-digit month and
        // two-digit day joined by hyphens.
        Date date = new Date();
        // 输出当前时间
        System.out.println(date);
        // 输出换了格式以后的时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        System.out.println(dateString);
        return dateString;
    }

    @SuppressWarnings("deprecation")
    public static boolean isActivityRunning(Context mContext, String activityClassName) {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is asked for, and its top activity's class name must match
        // exactly, so callers pass a fully qualified name. Since Android 5.0 the result covers
        // only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks(1);
        if (info != null && info.size() > 0) {
            ComponentName component = info.get(0).topActivity;
            if (activityClassName.equals(component.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /*
     * 是否是数字
     */
    public static boolean isNumber(String str) {
        // Matches positive integers without leading zeros: "12" passes, while "0", "012", "-3" and
        // "" fail. A null str throws.
        String strPattern = "^[1-9]\\d*$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /*
     * 限制状态返回
     */
    public static String studengState(boolean is) {
        String str = "";
        if (is == true) {
            str = "正常";
        } else {
            str = "限制中";
        }
        return str;
    }

    /**
     * The comparison is case-sensitive, so "True" returns false.
     */
    public static boolean isBoolean(String is) {
        if (is == null) {
            return false;
        } else if (is.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public static String isCourseDiscount(float i, float disCount) {
        // Multiplies the price by the factor and keeps one decimal, using DecimalFormat's default
        // HALF_EVEN rounding: 120 * 0.85 = 102.0 gives "102.0". A result below 1 loses its leading
        // zero, so 0.5 gives ".5".
        float Num = i * disCount;
        DecimalFormat decimalFormat = new DecimalFormat(".0");// 构造方法的字符格式这里如果小数不足1位,会以0补足.
        return decimalFormat.format(Num);
    }

    public static String isCourseDiscounts(float i) {
        // Scales a fraction to tenths: 0.85 gives "8.5" and 0.05 gives ".5".
        DecimalFormat decimalFormat = new DecimalFormat(".0");// 构造方法的字符格式这里如果小数不足1位,会以0补足.
        return decimalFormat.format((i * 10));
    }
}

/*
 * Holds shared constants and static fields: four int codes for scan requests and barcode results,
 * plus mutable strings preset with sample user and study-state values that any code may read or
 * overwrite.
 */
package com.yc.jpyy.teacher.model.util;

public class VariableUtil {
    /**
     * 二维码扫描
     */
    public static final int QRCODE_SCANNER = 0x192;
    /**
     * 识别条形码任务代码
     */
    public final static int REQUEST_CODE = 0x193;
    /**
     * 条形码侦听
     */
    public final static int PARSE_BARCODE_SUC = 0x194;
    /**
     * 条形码侦听
     */
    public final static int PARSE_BARCODE_FAIL = 0x195;

    /**
     * These fields are static and not final, so a value written anywhere is seen everywhere for
     * the life of the process; SEX starts as null.
     */
    public static String USERNAME = "test1";
    public static String SEX;
    public static String CARTYPE = "C1";
    public static String STUDYTIME = "7时10分10秒";//培训时长（累计）
    public static String VALIDSTUDYTIME = "4时16分7秒";//累计有效时长
    public static String STUDY = "未开始学习";//状态
    public static String KMSTATE = "不可报名";//科目一状态
    public static String SPSTATE = "不可报名";//视频状态
    public static String SHENFENZHENG = "610125198834561102";//测试

}

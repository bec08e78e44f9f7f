/*
 * Keeps three cached values in CacheModelUtil, each under its own key: a LoginBean, a list of
 * StudentClassTimeBean and an EarningsBean. Each save pairs with the get that uses the same key
 * literal, and every save sets the same 180-day lifetime.
 */
package com.yc.jpyy.teacher.model.fileutil;

import android.content.Context;

import com.yc.common.utils.CacheModelUtil;
import com.yc.jpyy.admin.view.entity.EarningsBean;
import com.yc.jpyy.teacher.model.entity.LoginBean;
import com.yc.jpyy.teacher.model.entity.StudentClassTimeBean;

import java.util.List;

public class LoginMessageUtil {


    public static LoginBean getWeatherAllInfo(Context mContext) {
        return (LoginBean) CacheModelUtil.getInstance(mContext).getCache("LoginBean");
    }

    public static void saveWeatherAllInfo(Context mContext, LoginBean mCityinfo) {
        // 180 × 24 × 60 × 60 × 1000 = 15,552,000,000 ms; the L keeps the product from overflowing
        // int.
        CacheModelUtil.getInstance(mContext).putCache("LoginBean", mCityinfo, 180L * 24 * 60 * 60 * 1000);
    }

    public static void saveTimeZoneListAllInfo(Context mContext, List<com.yc.jpyy.teacher.model.entity.StudentClassTimeBean> mStudentClassTimeBeanList) {
        CacheModelUtil.getInstance(mContext).putCache("TimeZoneList", mStudentClassTimeBeanList, 180L * 24 * 60 * 60 * 1000);
    }

    public static List<StudentClassTimeBean> getTimeZoneListAllInfo(Context mContext) {
        // Generic erasure leaves this cast unchecked: only the List type is checked here, so a
        // wrong element type fails only when an element is read.
        return (List<StudentClassTimeBean>) CacheModelUtil.getInstance(mContext).getCache("TimeZoneList");
    }

    public static void saveEarningsBeanInfo(Context mContext, EarningsBean mEarningsBean) {
        CacheModelUtil.getInstance(mContext).putCache("mEarningsBean", mEarningsBean, 180L * 24 * 60 * 60 * 1000);
    }

    public static EarningsBean getEarningsBeanInfo(Context mContext) {
        return (EarningsBean) CacheModelUtil.getInstance(mContext).getCache("mEarningsBean");
    }

}

/*
 * Stores and reads back a single LearningTimeBean through the CacheModelUtil singleton; the save
 * and get methods find the same entry only because both use the "LearningTimeBean" key.
 */
package com.yc.jpyy.teacher.model.fileutil;

import android.content.Context;

import com.yc.common.utils.CacheModelUtil;
import com.yc.jpyy.teacher.model.entity.LearningTimeBean;

public class LearningTimeMessageUtil {


    public static LearningTimeBean getLearningTimeInfo(Context mContext) {
        return (LearningTimeBean) CacheModelUtil.getInstance(mContext).getCache("LearningTimeBean");
    }

    public static void saveLearningTimeInfo(Context mContext, LearningTimeBean mCityinfo) {
        // 180 days = 15,552,000,000 ms, which is beyond int range, so the L makes the whole
        // product a long.
        CacheModelUtil.getInstance(mContext).putCache("LearningTimeBean", mCityinfo, 180L * 24 * 60 * 60 * 1000);
    }

}

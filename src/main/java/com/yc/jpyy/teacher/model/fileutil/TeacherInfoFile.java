/*
 * Caches one CoachMessageBean in CacheModelUtil under the "CoachMessageBean" key, and the getter
 * reads it back by the same key.
 */
package com.yc.jpyy.teacher.model.fileutil;

import android.content.Context;

import com.yc.common.utils.CacheModelUtil;
import com.yc.jpyy.admin.view.entity.CoachMessageBean;

public class TeacherInfoFile {


    public static CoachMessageBean getWeatherAllInfo(Context mContext) {
        return (CoachMessageBean) CacheModelUtil.getInstance(mContext).getCache("CoachMessageBean");
    }

    public static void saveWeatherAllInfo(Context mContext, CoachMessageBean mCityinfo) {
        // 86400000 ms is 24 × 60 × 60 × 1000, one day, much shorter than the 180 days used by the
        // other cache helpers.
        CacheModelUtil.getInstance(mContext).putCache("CoachMessageBean", mCityinfo, 86400000L);
    }
}

/*
 * Turns JSON strings into objects of a class the caller passes in, using one Gson held by a shared
 * instance that getParseInstance creates on first use. Parsing never throws to the caller: a null
 * input or any parse error returns null.
 */
package com.yc.jpyy.teacher.model.json;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

public class ResolveUtil {

    private Gson mGson;// 重要的约定，对json处理

    private static ResolveUtil _SAXManageUtil = null;

    /**
     * The instance is created on the first call and reused after that; the constructor is still
     * public, so other instances, each with its own Gson, can also be made.
     */
    public static ResolveUtil getParseInstance() {
        if (_SAXManageUtil == null) {
            _SAXManageUtil = new ResolveUtil();
        }
        return _SAXManageUtil;
    }

    /**
     * 必须您去调用的方法
     */
    public ResolveUtil() {
        init_params();
    }

    /**
     * 初始化解析器
     */
    private void init_params() {
        mGson = new Gson();
    }

    /**
     * 解析
     */
    @SuppressWarnings("unchecked")
    public <T> T onGetObject(String results, Class<T> cls) {
        T object = null;
        if (results == null) {
            return object;
        } else {
            // The raw JSON is logged before parsing, so it shows in the log even when parsing then
            // fails.
            LogUtils.i(results);
            try {
                object = mGson.fromJson(results, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }
}

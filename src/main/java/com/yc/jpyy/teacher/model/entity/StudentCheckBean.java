/*
 * Response bean whose listData holds a single result with coursePrice and surplusTime as floats.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class StudentCheckBean extends BaseBean implements
        Serializable {

    private static final long serialVersionUID = -2269293078522634320L;

    public CheckBean listData;

    /**
     * With no serialVersionUID, the serial form depends on the field layout.
     */
    public static class CheckBean implements Serializable {
        public float coursePrice;
        public float surplusTime;
    }
}

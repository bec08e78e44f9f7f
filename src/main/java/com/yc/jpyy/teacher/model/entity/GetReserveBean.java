/*
 * Response bean whose listData list holds course entries with price, plate number, teacher contact
 * and profile fields, date, time slot and counts, all as strings. UserImgControl also parses its
 * upload reply into this class.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class GetReserveBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -2269293078522634320L;

    public  List<GetReservelistData>  listData;


    /**
     * As a non-static inner class, each entry carries a hidden reference to its enclosing
     * GetReserveBean.
     */
    public class  GetReservelistData implements Serializable {

        private static final long serialVersionUID = -1552388899232765849L;
        public String coursePrice;
        public String plateNumber;
        public String teacherTel;
        public String teacherName;
        public String courseType;
        public String courseDate;//预约
        public String courseTimeSlot;
        public String teacherId;
        public String courseNo;
        public String teacherImgUrl;
        public String teacherDrivYears;
        public String reviewStatus;
        public String appointmentCount;
        public String teacherClass;
        public String coursePlace;
        public String courseCountName;


    }
}

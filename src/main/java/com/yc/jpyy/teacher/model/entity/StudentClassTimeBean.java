/*
 * Plain holder pairing a timeZone string with an appointment number. Unlike the response beans, it
 * neither extends BaseBean nor implements Serializable.
 */
package com.yc.jpyy.teacher.model.entity;

public class StudentClassTimeBean {
    private String timeZone;
    private String appNo;//appointmentNo

    /**
     * The no-argument constructor leaves both fields null.
     */
    public StudentClassTimeBean() {
        super();
    }

    public StudentClassTimeBean(String timeZone, String appNo) {
        super();
        this.timeZone = timeZone;
        this.appNo = appNo;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The accessor names use a lowercase "app" after get and set.
     */
    public String getappNo() {
        return appNo;
    }

    public void setappNo(String appNo) {
        this.appNo = appNo;
    }

    /**
     * Null fields print as the text null inside the brackets.
     */
    @Override
    public String toString() {
        return "StudentClassTimeBean [timeZone=" + timeZone + ", appNo="
                + appNo + "]";
    }
}

/*
 * Serializable item with an int img, a title and a time. It is not a response bean.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class VideoStudyBean implements Serializable {


    private static final long serialVersionUID = 6371149862720325453L;
    public int img;
    public String title;
    public String time;

}

/*
 * Serializable result holder built on BaseBean; its data list carries rows keyed by months and
 * subjectid, each with allstudycount, passstu and passpercent as Strings, none of them computed
 * here.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StuExamyearQueryInfoBean extends BaseBean implements Serializable{
	/**
	 * 学员考试情况统计
	 */
	private static final long serialVersionUID = 588721L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -631893L;
		public String months;
		public String subjectid;
		public String allstudycount;
		public String passstu;
		public String passpercent;

	}

}

/*
 * Serializable result holder built on BaseBean; its data list carries one row per subjectid with
 * allstudycount, passstu, upassstu, defaultstu and passpercent as Strings, and nothing here
 * derives passpercent from the counts.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StuExammonthQueryInfoBean extends BaseBean implements Serializable{
	/**
	 * 月考试统计
	 */
	private static final long serialVersionUID = 54888721L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -63188893L;
		public String subjectid;
		public String allstudycount;
		public String upassstu;
		public String defaultstu;
		public String passpercent;
		public String passstu;

	}

}

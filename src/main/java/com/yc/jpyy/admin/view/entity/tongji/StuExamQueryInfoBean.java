/*
 * Serializable result holder built on BaseBean; its data list carries one row per subjectid with
 * ten text fields of exam-related counts such as allstu, examstu, readytoexam, locexam and
 * outsideexam, which callers parse before comparing or adding.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StuExamQueryInfoBean extends BaseBean implements Serializable{
	/**
	 * 学员考试情况统计
	 */
	private static final long serialVersionUID = 5488721L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		/**
		 * 学员考试情况统计
		 */
		private static final long serialVersionUID = -6318893L;
		public String subjectid;
		public String allstu;
		public String examstu;
		public String toexamstu;
		public String readytoexam;
		public String outsideexam;
		public String locexam;
		public String appcount;
		public String locreadyexam;
		public String outsitereadyexam;

	}

}

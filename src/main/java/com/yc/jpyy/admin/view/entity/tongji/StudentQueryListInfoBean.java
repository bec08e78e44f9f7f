/*
 * Serializable result holder built on BaseBean; its data list carries per-subject rows of study
 * statistics: student totals, an average time, and percentages with StudyTime values for ranges
 * such as 3to6, 6to12 and 12to24.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StudentQueryListInfoBean extends BaseBean implements Serializable{
	/**
	 * 学员数量统计
	 */
	private static final long serialVersionUID = 548321L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -6383L;
		public String avgtime;
		public String allstu;
		public String subjdectid;
		public String studyingstu;
		public String subjectstudy;
		public String oldstudystu;
		public String oldsubjectstudy;
		/**
		 * The range fields hold both percentages and StudyTime values as Strings, so callers must
		 * parse them before arithmetic or sorting.
		 */
		public String percent3;
		public String percent3to6;
		public String StudyTime3to6;
		public String percent6to12;
		public String StudyTime6to12;
		public String percent12to24;
		public String StudyTime12to24;
		public String percent24;
		public String StudyTime24;
		public String StudyTimeLiss3;
		public String locationSty;
		public String locationStSty;
		public String outsiteSty;
		public String outsiteStSty;
	}

}

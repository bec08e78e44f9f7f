package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校学员情况统计实体类
 */
	public class CollegeSituationSummaryBean extends BaseBean  implements Serializable {
		private static final long serialVersionUID = -7132289349639470848L;
	    /**
	     * One entry per listData element.
	     */
	    public List<SummarylistBean> listData;
	    
	    /**
	     * Every count is an int, so a count that is never set reads as 0 and cannot be told apart
	     * from a real zero.
	     */
	    public static class SummarylistBean  implements Serializable {
	    	
			private static final long serialVersionUID = -1966887337503533325L;

			/** 学院 学员总数*/
			public int stuCount;
			/** 大学生学员总数*/
			public int stuCountLocal;
			/**
			 * Totals and their Local, Field and ZX parts are separate fields. Nothing here checks
			 * that the parts add up to a total.
			 */
			public int stuCountLocalZX;
			public int stuCountLocalField;
			 /** 驾促学院学员总数*/
			public int stuCountZX;
			/** 驾促学院场地学员总数*/
			public int stuCountFieldZX;
			/** 等级学员科目一总数*/
			public int waitForLearnCountSubjectOne;
			/** 等级学员科目一总数 本地学校级*/
			public int waitForLearnCountSubjectOneLocal;
			/** 等级学员科目一总数 场地*/
			public int waitForLearnCountSubjectOneField;
			/** 等级学员科目二总数*/
			public int waitForLearnCountSubjectTwo;
			/** 等级学员科目二总数 本地学校级*/
			public int waitForLearnCountSubjectTwoLocal;
			/** 等级学员科目二总数 场地*/
			public int waitForLearnCountSubjectTwoField;
			/** 等级学员科目三总数*/
			public int waitForLearnCountSubjectThree;
			/** 等级学员科目三总数 本地学校级*/
			public int waitForLearnCountSubjectThreeLocal;
			/** 等级学员科目三总数 场地*/
			public int waitForLearnCountSubjectThreeField;
			/** 等级学员科目四总数*/
			public int waitForLearnCountSubjectFour;
			/** 等级学员科目四总数 本地学校级*/
			public int waitForLearnCountSubjectFourLocal;
			/** 等级学员科目四总数 场地*/
			public int waitForLearnCountSubjectFourField;
			/** 等级学员总数*/
			public int waitForLearnCount;
			/** 等级学员总数 本地*/
			public int waitForLearnCountLocal;
			/** 等级学员总数 场地*/
			public int waitForLearnCountField;
			/** 科目一通过总数*/
			public int subjectOneCount;
			/** 科目一通过总数 本地*/
			public int subjectOneCountLocal;
			/** 科目一通过总数 场地*/
			public int subjectOneCountField;
			/** 科目二通过总数*/
			public int subjectTwoCount;
			/** 科目二通过总数 本地*/
			public int subjectTwoCountLocal;
			/** 科目二通过总数 场地*/
			public int subjectTwoCountField;
			/** 科目三通过总数*/
			public int subjectThreeCount;
			/** 科目三通过总数 本地*/
			public int subjectThreeCountLocal;
			/** 科目三通过总数 场地*/
			public int subjectThreeCountField;
			/** 科目四通过总数*/
			public int subjectFourCount;
			/** 科目四通过总数 本地*/
			public int subjectFourCountLocal;
			/** 科目四通过总数 场地*/
			public int subjectFourCountField;
			
			
	    	
	    }
	
	
		
	}

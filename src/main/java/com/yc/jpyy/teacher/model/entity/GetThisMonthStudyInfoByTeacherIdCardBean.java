/*
 * Response bean whose data list holds rows of weekdays, times and caursecount strings. It is
 * Serializable through BaseBean rather than declaring it itself.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class GetThisMonthStudyInfoByTeacherIdCardBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	public List<ListDataEntity> data;

	public static class ListDataEntity implements Serializable {

		private static final long serialVersionUID = -7762591083955146246L;
		public String weekdays;

		public String times;

		public String caursecount;

	}



}

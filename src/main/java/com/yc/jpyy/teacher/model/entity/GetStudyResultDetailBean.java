/*
 * Response bean listing per-subject study records, each with BeginTime, EndTime, ActualTime and
 * ValidActualTime strings.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class GetStudyResultDetailBean extends BaseBean implements
		Serializable {
	private static final long serialVersionUID = -2269293078522634320L;

	public List<listData> data;


	/**
	 * Despite the lowercase name, listData here is the row type; the field holding the rows is
	 * data.
	 */
	public class listData implements Serializable {
		private static final long serialVersionUID = -1552388899232765849L;
		public String subjectName;
		public String BeginTime;
		public String EndTime;
		public String ActualTime;
		public String ValidActualTime;
	}
}

/*
 * Serializable list response whose entries expose only getters, so this code never fills the
 * student fields itself; listData is a public field that can be assigned directly.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 违章管理-----列表
 */
public class ViolationControlBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 7132289349639470849L;
	public List<Violation> listData;

	/**
	 * 一名违规学员
	 */
	public static class Violation implements Serializable {

		/**
		 * Kept fixed so already serialized entries can still be read back while the class shape
		 * stays compatible.
		 */
		private static final long serialVersionUID = -1966887337503533323L;
		/** 学员姓名 */
		private String studentName;
		/** 学员身份证号 */
		private String studentCardId;
		/** 是否已取消限制（"false" 为仍在限制中） */
		private String isCancel;

		public String getStudentName() {
			return studentName;
		}

		public String getStudentCardId() {
			return studentCardId;
		}

		public String getIsCancel() {
			return isCancel;
		}
	}
}

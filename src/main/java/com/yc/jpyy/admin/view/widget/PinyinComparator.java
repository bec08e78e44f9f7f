/*
 * Orders teacher entries by their sort-letter strings, moving "#" after everything else, so "A",
 * "#", "B" sorts to "A", "B", "#".
 */
package com.yc.jpyy.admin.view.widget;

import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<GetTeacherListInfoBean.GetTeacherListInfo> {

	public int compare(GetTeacherListInfoBean.GetTeacherListInfo o1, GetTeacherListInfoBean.GetTeacherListInfo o2) {
		// Needed because "#" would otherwise sort before letters in plain string order.
		if (o1.getSortLetters().equals("#") && !o2.getSortLetters().equals("#")) {
			return 1;
		} else if (!o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
			return -1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}
}

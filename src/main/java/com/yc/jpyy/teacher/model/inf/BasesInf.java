package com.yc.jpyy.teacher.model.inf;

import com.yc.jpyy.teacher.model.entity.BaseBean;

/**
 * Result callback for requests. Activities implement it, and the failure path in
 * CourseDeatialActivityT reads object.message.
 */
public interface BasesInf {

	/**
	 * 一切请求成功,方法是请求结果的回调
	 * 
	 * @param hintInformation
	 * @param object
	 */
	void doRequestSuccess(String hintInformation, BaseBean object);

	/**
	 * 一切请求失败,方法是请求结果的回调
	 * 
	 * @param hintInformation
	 * @param object
	 */
	void doRequestFall(String hintInformation, BaseBean object);

}

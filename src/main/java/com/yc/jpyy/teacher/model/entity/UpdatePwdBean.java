/*
 * Response bean that adds only an int listData to the inherited errorcode and message.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class UpdatePwdBean extends BaseBean implements  Serializable{
	private static final long serialVersionUID = -2269293078522634320L;
	
	public int listData;
}

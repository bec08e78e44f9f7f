/*
 * Response entity for setting a student password; its only payload is the int listData.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;

/**
 * 学员密码设置实体类
 */
public class AdminSetPasswordBean extends BaseBean  implements Serializable {
	private static final long serialVersionUID = -2269293078522634320L;
    public int listData;
}

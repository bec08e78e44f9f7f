/*
 * Response entity for projected earnings: listData holds listBean rows with private Data, title,
 * actRechargeMoney and incomMoney strings, reached only through getters and setters.
 * EarningsAdapter reads these getters and skips the first row.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 预计收益实体类
 */
//{"listData":[{"Data":"1","title":"最新","actRechargeMoney":"0.00","incomMoney":"320.00"}
public class EarningsBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 7132289349639470848L;
    public List<listBean> listData;
	
	public static class  listBean implements Serializable {

		private static final long serialVersionUID = -1966887337503533322L;
		/**
		 * Capitalised Data matches the key in the sample JSON above; getData and setData wrap it.
		 */
		private String Data;
		private String title;
		/**
		 * Amounts stay strings such as "0.00", so the adapter shows them exactly as received.
		 */
		private String actRechargeMoney;
		private String incomMoney;
		public String getData() {
			return Data;
		}
		public void setData(String data) {
			Data = data;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getActRechargeMoney() {
			return actRechargeMoney;
		}
		public void setActRechargeMoney(String actRechargeMoney) {
			this.actRechargeMoney = actRechargeMoney;
		}
		public String getIncomMoney() {
			return incomMoney;
		}
		public void setIncomMoney(String incomMoney) {
			this.incomMoney = incomMoney;
		}

		
	}
	
	
}

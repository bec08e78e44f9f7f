/*
 * Response bean whose data is a list of InfoData profiles with identity, contact, school,
 * vehicle-type, teaching-year, photo, score and level fields, all strings. UserLoginControl parses
 * its reply into UserLoginBean, not this class.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class LoginBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = -226929307634320L;
	
	public List<InfoData> data;
	
	/**
	 * The field names mix cases, such as teachername next to Name and Score, and must match the
	 * reply keys exactly.
	 */
	public class InfoData implements Serializable{
		
		private static final long serialVersionUID = 525143303737L;
		public String id;
		public String idcardno;
		public String teachername;
		public String driveschoolid;
		public String mobilephone;
		public String birthday;
		public String address;
		public String teachyear;
		public String drivevehicletype;
		public String techvehicletype;
		public String driveyear;
		public String techpic;
		public String Score;
		public String Name;
		public String CourseLevel;
		public String VehicleLevel;
		public String EvalClass;
		
	}
	
}

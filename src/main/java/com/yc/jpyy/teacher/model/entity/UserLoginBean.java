/*
 * Login reply parsed by UserLoginControl. data holds the user's id, name, drivename, driverId,
 * gpsid, Photo and organizeid strings, alongside the inherited errorcode and message.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class UserLoginBean extends BaseBean  implements Serializable{

    private static final long serialVersionUID = -226929320L;

    public UserLogin data;

    public class UserLogin implements Serializable {
        private static final long serialVersionUID = 525303737L;
        public String id;
        public String name;
        public String drivename;
        public String driverId;
        public String gpsid;
        public String Photo;
        public String organizeid;//驾校id

    }
}

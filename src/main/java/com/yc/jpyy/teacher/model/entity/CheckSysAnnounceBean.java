/*
 * Response bean for system announcements: data is a list of entries, each holding Ntitle,
 * Ncontent, Cdate and imgUrl as strings.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class CheckSysAnnounceBean extends BaseBean implements
        Serializable {
    private static final long serialVersionUID = -2269293078522634320L;

    public List<listSysAnnounce> data;


    /**
     * Declared static, so entries can be created without an enclosing bean instance.
     */
    public static class listSysAnnounce implements Serializable {

        private static final long serialVersionUID = -1552388899232765849L;
        public String Ntitle;
        public String Ncontent;
        public String Cdate;
        public String imgUrl;
    }
}

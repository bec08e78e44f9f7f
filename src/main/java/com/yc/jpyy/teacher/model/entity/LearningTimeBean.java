/*
 * Response bean whose single data object holds syllabus time figures and per-subject operate and
 * theory values. Every value is a string as received.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class LearningTimeBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public LearningTimeInfo data;

    /**
     * Being non-static, each LearningTimeInfo is bound to the LearningTimeBean that created it.
     */
    public class LearningTimeInfo implements Serializable {
        private static final long serialVersionUID = -274820210091116971L;
        public String SyllabusTime_Theoretical1;

        public String SyllabusTime_Theoretical4;
        public String SyllabusTime_Operate2;
        public String Subject2Operate;

        public String SyllabusTime_Operate3;
        public String Subject3Operate;
        public String Subject1Theory;
        public String Subject3Theory;

    }
}

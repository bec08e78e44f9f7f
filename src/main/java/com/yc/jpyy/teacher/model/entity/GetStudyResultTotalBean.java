/*
 * Response bean whose single listData object holds per-subject figures as floats plus an int
 * ExamStatus, so these JSON values must be numeric.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class GetStudyResultTotalBean extends BaseBean  implements  Serializable {
    private static final long serialVersionUID = -2269293078522634320L;

    public StudyResult listData;


    /**
     * Without a serialVersionUID, the serial form is computed from the class shape and changes
     * whenever fields change.
     */
    public static class StudyResult implements Serializable {
        public  float SubjectOne;
        public  float SubjectTwoSC;
        public  float SubjectThreeLL;
        public  float SubjectTwoMN;
        public  float SubjectTwoLL;
        public  float SubjectThreeMN;
        public float SubjectThreeSC;
        public int ExamStatus;//考试状态
    }
}

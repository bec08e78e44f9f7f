/*
 * Carries an admin exam-signup report as a list of rows of int counts. Each row has a subscribe
 * group (an overall sum plus, for subjects one to four, a sum split into Provinces and
 * OtherProvinces figures), a student group (stuCount with the same split) and a subject group
 * (per-subject counts with the same split). Every field is public and also has a getter and setter
 * pair that reads or writes only that field, and no sum is ever computed from its parts.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 考试报名管理员
 */

public class TheTestReportBean extends BaseBean implements Serializable {

    /**
     * Fixed stream id; changing it makes earlier serialized reports unreadable by this class.
     */
    private static final long serialVersionUID = 7194289340639470848L;
    /**
     * Null until assigned; iterating it without a null check fails when no rows were set.
     */
    public List<SummarylistBean> listData;

    /**
     * Static nested, so rows carry no reference to an enclosing report and serialize on their own.
     */
    public static class SummarylistBean implements Serializable {
        /**
         * The nested class has its own id, independent of the outer one, so either can be changed
         * without touching the other.
         */
        private static final long serialVersionUID = -1006487337503533322L;
        /**
         * The subscribe fields start lower-case, so their setters use this to reach the field past
         * a parameter of the same name.
         */
        public int subscribeOnesum;
        public int subscribeProvinces;
        public int subscribeOtherProvinces;
        /**
         * subscribeOneProvinces and subscribeOneOtherProvinces form the subject-one split;
         * subscribeProvinces and subscribeOtherProvinces above carry no subject word and are
         * independent fields with their own accessors.
         */
        public int subscribeOneProvinces;
        public int subscribeOneOtherProvinces;
        public int subscribeTwosum;
        public int subscribeTwoProvinces;
        public int subscribeTwoOtherProvinces;
        public int subscribeThreesum;
        public int subscribeThreeProvinces;
        public int subscribeThreeOtherProvinces;
        public int subscribeFoursum;
        public int subscribeFourProvinces;
        public int subscribeFourOtherProvinces;
        /**
         * Stored as given: setting subscribeOnesum 5, subscribeTwosum 3 and the others 0 still
         * leaves subscribesum at 0 until setSubscribesum is called, because no code here adds the
         * parts.
         */
        public int subscribesum;




        /**
         * Splits are not checked either: stuCount 10 with stuCountProvinces 7 and
         * stuCountOtherProvinces 2 is kept as is, so readers cannot assume the two halves sum to
         * the total.
         */
        public int stuCount;
        public int stuCountProvinces;
        public int stuCountOtherProvinces;

        /**
         * The subject fields start upper-case, so their setters assign without this and rely on
         * the case difference from the lower-case parameter.
         */
        public int SubjectOneCount;
        public int SubjectOneProvinces;
        public int SubjectOneOtherProvinces;
        public int SubjectTwoCount;
        public int SubjectTwoProvinces;
        public int SubjectTwoOtherProvinces;
        public int SubjectThreeCount;
        public int SubjectThreeProvinces;
        public int SubjectThreeOtherProvinces;
        public int SubjectFourCount;
        public int SubjectFourProvinces;
        public int SubjectFourOtherProvinces;

        /**
         * Reads the same public field that code can also read directly, so a value set either way
         * is seen through both.
         */
        public int getStuCount() {
            return stuCount;
        }

        /**
         * Without this, the parameter stuCount would shadow the field and the assignment would
         * only set the parameter to itself, leaving the field at its old value.
         */
        public void setStuCount(int stuCount) {
            this.stuCount = stuCount;
        }

        public int getStuCountProvinces() {
            return stuCountProvinces;
        }

        public void setStuCountProvinces(int stuCountProvinces) {
            this.stuCountProvinces = stuCountProvinces;
        }

        public int getStuCountOtherProvinces() {
            return stuCountOtherProvinces;
        }

        public void setStuCountOtherProvinces(int stuCountOtherProvinces) {
            this.stuCountOtherProvinces = stuCountOtherProvinces;
        }

        public int getSubjectOneCount() {
            return SubjectOneCount;
        }

        /**
         * SubjectOneCount and subjectOneCount are distinct names in Java, so the bare assignment
         * writes the field; giving the parameter the field's exact spelling would turn it into a
         * self-assignment.
         */
        public void setSubjectOneCount(int subjectOneCount) {
            SubjectOneCount = subjectOneCount;
        }

        public int getSubjectOneProvinces() {
            return SubjectOneProvinces;
        }

        public void setSubjectOneProvinces(int subjectOneProvinces) {
            SubjectOneProvinces = subjectOneProvinces;
        }

        public int getSubjectOneOtherProvinces() {
            return SubjectOneOtherProvinces;
        }

        public void setSubjectOneOtherProvinces(int subjectOneOtherProvinces) {
            SubjectOneOtherProvinces = subjectOneOtherProvinces;
        }

        public int getSubjectTwoCount() {
            return SubjectTwoCount;
        }

        public void setSubjectTwoCount(int subjectTwoCount) {
            SubjectTwoCount = subjectTwoCount;
        }

        public int getSubjectTwoProvinces() {
            return SubjectTwoProvinces;
        }

        public void setSubjectTwoProvinces(int subjectTwoProvinces) {
            SubjectTwoProvinces = subjectTwoProvinces;
        }

        public int getSubjectTwoOtherProvinces() {
            return SubjectTwoOtherProvinces;
        }

        public void setSubjectTwoOtherProvinces(int subjectTwoOtherProvinces) {
            SubjectTwoOtherProvinces = subjectTwoOtherProvinces;
        }

        public int getSubjectThreeCount() {
            return SubjectThreeCount;
        }

        public void setSubjectThreeCount(int subjectThreeCount) {
            SubjectThreeCount = subjectThreeCount;
        }

        public int getSubjectThreeProvinces() {
            return SubjectThreeProvinces;
        }

        public void setSubjectThreeProvinces(int subjectThreeProvinces) {
            SubjectThreeProvinces = subjectThreeProvinces;
        }

        public int getSubjectThreeOtherProvinces() {
            return SubjectThreeOtherProvinces;
        }

        public void setSubjectThreeOtherProvinces(int subjectThreeOtherProvinces) {
            SubjectThreeOtherProvinces = subjectThreeOtherProvinces;
        }

        public int getSubjectFourCount() {
            return SubjectFourCount;
        }

        public void setSubjectFourCount(int subjectFourCount) {
            SubjectFourCount = subjectFourCount;
        }

        public int getSubjectFourProvinces() {
            return SubjectFourProvinces;
        }

        public void setSubjectFourProvinces(int subjectFourProvinces) {
            SubjectFourProvinces = subjectFourProvinces;
        }

        public int getSubjectFourOtherProvinces() {
            return SubjectFourOtherProvinces;
        }

        /**
         * Last of the subject setters; the subscribe accessors that follow are declared in a
         * different order from their fields, which has no effect on behaviour.
         */
        public void setSubjectFourOtherProvinces(int subjectFourOtherProvinces) {
            SubjectFourOtherProvinces = subjectFourOtherProvinces;
        }
        /**
         * Returns only the stored value, not a total of the per-subject sums.
         */
        public int getSubscribesum() {
            return subscribesum;
        }

        public void setSubscribesum(int subscribesum) {
            this.subscribesum = subscribesum;
        }
        public int getSubscribeProvinces() {
            return subscribeProvinces;
        }

        public void setSubscribeProvinces(int subscribeProvinces) {
            this.subscribeProvinces = subscribeProvinces;
        }

        public int getSubscribeOtherProvinces() {
            return subscribeOtherProvinces;
        }

        public void setSubscribeOtherProvinces(int subscribeOtherProvinces) {
            this.subscribeOtherProvinces = subscribeOtherProvinces;
        }

        public int getSubscribeOnesum() {
            return subscribeOnesum;
        }

        public void setSubscribeOnesum(int subscribeOnesum) {
            this.subscribeOnesum = subscribeOnesum;
        }

        public int getSubscribeOneProvinces() {
            return subscribeOneProvinces;
        }

        public void setSubscribeOneProvinces(int subscribeOneProvinces) {
            this.subscribeOneProvinces = subscribeOneProvinces;
        }

        public int getSubscribeOneOtherProvinces() {
            return subscribeOneOtherProvinces;
        }

        public void setSubscribeOneOtherProvinces(int subscribeOneOtherProvinces) {
            this.subscribeOneOtherProvinces = subscribeOneOtherProvinces;
        }

        public int getSubscribeTwosum() {
            return subscribeTwosum;
        }

        public void setSubscribeTwosum(int subscribeTwosum) {
            this.subscribeTwosum = subscribeTwosum;
        }

        public int getSubscribeTwoProvinces() {
            return subscribeTwoProvinces;
        }

        public void setSubscribeTwoProvinces(int subscribeTwoProvinces) {
            this.subscribeTwoProvinces = subscribeTwoProvinces;
        }

        public int getSubscribeTwoOtherProvinces() {
            return subscribeTwoOtherProvinces;
        }

        public void setSubscribeTwoOtherProvinces(int subscribeTwoOtherProvinces) {
            this.subscribeTwoOtherProvinces = subscribeTwoOtherProvinces;
        }

        public int getSubscribeThreesum() {
            return subscribeThreesum;
        }

        public void setSubscribeThreesum(int subscribeThreesum) {
            this.subscribeThreesum = subscribeThreesum;
        }

        public int getSubscribeThreeProvinces() {
            return subscribeThreeProvinces;
        }

        public void setSubscribeThreeProvinces(int subscribeThreeProvinces) {
            this.subscribeThreeProvinces = subscribeThreeProvinces;
        }

        public int getSubscribeThreeOtherProvinces() {
            return subscribeThreeOtherProvinces;
        }

        public void setSubscribeThreeOtherProvinces(int subscribeThreeOtherProvinces) {
            this.subscribeThreeOtherProvinces = subscribeThreeOtherProvinces;
        }

        public int getSubscribeFoursum() {
            return subscribeFoursum;
        }

        public void setSubscribeFoursum(int subscribeFoursum) {
            this.subscribeFoursum = subscribeFoursum;
        }

        public int getSubscribeFourProvinces() {
            return subscribeFourProvinces;
        }

        public void setSubscribeFourProvinces(int subscribeFourProvinces) {
            this.subscribeFourProvinces = subscribeFourProvinces;
        }

        public int getSubscribeFourOtherProvinces() {
            return subscribeFourOtherProvinces;
        }

        public void setSubscribeFourOtherProvinces(int subscribeFourOtherProvinces) {
            this.subscribeFourOtherProvinces = subscribeFourOtherProvinces;
        }
    }
}

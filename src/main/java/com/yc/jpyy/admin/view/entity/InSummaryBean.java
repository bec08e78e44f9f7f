/*
 * Carries an admin-side summary as a list of count rows, each holding student intake, graduation
 * and drop-out totals plus, for four exam subjects, the exam total and the passed, not-passed and
 * absent figures. Every figure is a plain int field with a getter and setter that read and write
 * that same field, and no figure is computed from another, so a row keeps exactly what was put
 * into it. The outer type adds the list to BaseBean, and both levels are Serializable with fixed
 * version ids.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员端汇总信息
 */

public class InSummaryBean extends BaseBean implements Serializable {

    /**
     * Fixed stream id: an instance serialized under this value can only be read back by a class
     * carrying the same value, so changing it makes earlier serialized summaries unreadable.
     */
    private static final long serialVersionUID = 7134289349639470848L;
    /**
     * Stays null until something assigns it, since no constructor or initializer creates it;
     * walking rows throws NullPointerException on null but simply yields nothing on an empty list.
     */
    public List<SummarylistBean> listData;

    /**
     * Static nested, so a row holds no hidden reference to an enclosing summary and serializes on
     * its own.
     */
    public static class SummarylistBean implements Serializable {
        private static final long serialVersionUID = -1966487337503533322L;
        /**
         * An int field left unset reads as 0, so a zero here cannot be told apart from a count
         * that was never filled in.
         */
        public int NewStudentsCount;
        public int GraduateStudentsCount;
        public int DropOutCount;


        public int getNewStudentsCount() {
            return NewStudentsCount;
        }

        /**
         * The parameter differs from the field only in its first letter, and Java names are
         * case-sensitive, so the bare assignment writes the field; renaming the parameter to
         * NewStudentsCount would make this assign the parameter to itself and leave the field
         * unchanged.
         */
        public void setNewStudentsCount(int newStudentsCount) {
            NewStudentsCount = newStudentsCount;
        }

        public int getGraduateStudentsCount() {
            return GraduateStudentsCount;
        }

        public void setGraduateStudentsCount(int graduateStudentsCount) {
            GraduateStudentsCount = graduateStudentsCount;
        }

        public int getDropOutCount() {
            return DropOutCount;
        }

        public void setDropOutCount(int dropOutCount) {
            DropOutCount = dropOutCount;
        }

        /**
         * Nothing checks that pass, not-pass and absent add up to the exam total: with
         * SubjectOneExam 10, pass 6, not-pass 3 and absent 0, the row still holds all four values
         * as given.
         */
        public int SubjectOneExam;
        public int SubjectOneExamPass;
        public int SubjectOneExamNotPass;
        public int SubjectOneExamAbsent;


        public int getSubjectOneExam() {
            return SubjectOneExam;
        }

        public void setSubjectOneExam(int subjectOneExam) {
            SubjectOneExam = subjectOneExam;
        }

        public int getSubjectOneExamPass() {
            return SubjectOneExamPass;
        }

        public void setSubjectOneExamPass(int subjectOneExamPass) {
            SubjectOneExamPass = subjectOneExamPass;
        }

        public int getSubjectOneExamNotPass() {
            return SubjectOneExamNotPass;
        }

        public void setSubjectOneExamNotPass(int subjectOneExamNotPass) {
            SubjectOneExamNotPass = subjectOneExamNotPass;
        }

        public int getSubjectOneExamAbsent() {
            return SubjectOneExamAbsent;
        }

        public void setSubjectOneExamAbsent(int subjectOneExamAbsent) {
            SubjectOneExamAbsent = subjectOneExamAbsent;
        }

        public int SubjectTwoExam;
        public int SubjectTwoExamPass;
        public int SubjectTwoExamNotPass;
        public int SubjectTwoExamAbsent;


        public int getSubjectTwoExam() {
            return SubjectTwoExam;
        }

        public void setSubjectTwoExam(int subjectTwoExam) {
            SubjectTwoExam = subjectTwoExam;
        }

        public int getSubjectTwoExamPass() {
            return SubjectTwoExamPass;
        }

        public void setSubjectTwoExamPass(int subjectTwoExamPass) {
            SubjectTwoExamPass = subjectTwoExamPass;
        }

        public int getSubjectTwoExamNotPass() {
            return SubjectTwoExamNotPass;
        }

        public void setSubjectTwoExamNotPass(int subjectTwoExamNotPass) {
            SubjectTwoExamNotPass = subjectTwoExamNotPass;
        }

        public int getSubjectTwoExamAbsent() {
            return SubjectTwoExamAbsent;
        }

        public void setSubjectTwoExamAbsent(int subjectTwoExamAbsent) {
            SubjectTwoExamAbsent = subjectTwoExamAbsent;
        }

        public int SubjectThreeExam;
        public int SubjectThreeExamPass;
        public int SubjectThreeExamNotPass;
        public int SubjectThreeExamAbsent;


        public int getSubjectThreeExam() {
            return SubjectThreeExam;
        }

        public void setSubjectThreeExam(int subjectThreeExam) {
            SubjectThreeExam = subjectThreeExam;
        }

        public int getSubjectThreeExamPass() {
            return SubjectThreeExamPass;
        }

        public void setSubjectThreeExamPass(int subjectThreeExamPass) {
            SubjectThreeExamPass = subjectThreeExamPass;
        }

        public int getSubjectThreeExamNotPass() {
            return SubjectThreeExamNotPass;
        }

        public void setSubjectThreeExamNotPass(int subjectThreeExamNotPass) {
            SubjectThreeExamNotPass = subjectThreeExamNotPass;
        }

        public int getSubjectThreeExamAbsent() {
            return SubjectThreeExamAbsent;
        }

        public void setSubjectThreeExamAbsent(int subjectThreeExamAbsent) {
            SubjectThreeExamAbsent = subjectThreeExamAbsent;
        }

        public int SubjectFourExam;
        public int SubjectFourExamPass;
        public int SubjectFourExamNotPass;
        public int SubjectFourExamAbsent;


        public int getSubjectFourExam() {
            return SubjectFourExam;
        }

        public void setSubjectFourExam(int subjectFourExam) {
            SubjectFourExam = subjectFourExam;
        }

        public int getSubjectFourExamPass() {
            return SubjectFourExamPass;
        }

        public void setSubjectFourExamPass(int subjectFourExamPass) {
            SubjectFourExamPass = subjectFourExamPass;
        }

        public int getSubjectFourExamNotPass() {
            return SubjectFourExamNotPass;
        }

        public void setSubjectFourExamNotPass(int subjectFourExamNotPass) {
            SubjectFourExamNotPass = subjectFourExamNotPass;
        }

        public int getSubjectFourExamAbsent() {
            return SubjectFourExamAbsent;
        }

        public void setSubjectFourExamAbsent(int subjectFourExamAbsent) {
            SubjectFourExamAbsent = subjectFourExamAbsent;
        }
    }
}

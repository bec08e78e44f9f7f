/*
 * Carries an admin payment summary as a list of rows; each row keeps money amounts as float fields
 * and matching head-counts as int fields, one amount-and-count pair per exam subject plus an
 * Owerental pair. Unlike the other beans here, the row fields are private, so outside code reaches
 * them only through the getter and setter pairs, each of which touches just its own field.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员统计类型
 */

public class PaymentSituationSummaryBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 8132289349639470848L;
    /**
     * Null until assigned; no initializer creates the list.
     */
    public List<SummarylistBean> listData;

    /**
     * The float amounts keep about seven significant digits, so 123456.78 is stored as
     * 123456.78125 and totals built from many amounts can drift in the last places.
     */
    public static class SummarylistBean implements Serializable {
        private static final long serialVersionUID = -3966887337503533322L;
        /*当月总收入*/
        private float TotalRevenue;
        /*当月总支出*/
        private float TotalSpending;
        /*租车收费*/
        private float  Owerental;
        /*收费租车人次*/
         private int OwerentalSum;
        /*当月补考费*/
         private float BuKaoFei;
        // 当月一科目总金额
        private float SubjectOne;
        /*一科目人次*/
        private int SubjectOneSum;
        //当月二科目总金额
        private float SubjectTwo;
        /*二科目人次*/
        private int SubjectTwoSum;
        //当月三科目总金额
        private float SubjectThree;
        /*三科目人次*/
        private int SubjectThreeSum;
        //当月四科目总金额
        private float SubjectFour;
        /*四科目人次*/
        private int SubjectFourSum;


        /**
         * Returns the stored value as is; nothing derives it from the per-subject amounts, so with
         * SubjectOne 100 and SubjectTwo 200 it still returns whatever setTotalRevenue last stored,
         * or 0 if it was never set.
         */
        public float getTotalRevenue() {
            return TotalRevenue;
        }

        /**
         * The parameter starts lower-case and the field upper-case, so the plain assignment
         * reaches the field without this.
         */
        public void setTotalRevenue(float totalRevenue) {
            TotalRevenue = totalRevenue;
        }

        public float getTotalSpending() {
            return TotalSpending;
        }

        public void setTotalSpending(float totalSpending) {
            TotalSpending = totalSpending;
        }

        public float getOwerental() {
            return Owerental;
        }

        public void setOwerental(float owerental) {
            Owerental = owerental;
        }

        public int getOwerentalSum() {
            return OwerentalSum;
        }

        public void setOwerentalSum(int owerentalSum) {
            OwerentalSum = owerentalSum;
        }

        public float getBuKaoFei() {
            return BuKaoFei;
        }

        public void setBuKaoFei(float buKaoFei) {
            BuKaoFei = buKaoFei;
        }

        public float getSubjectOne() {
            return SubjectOne;
        }

        public void setSubjectOne(float subjectOne) {
            SubjectOne = subjectOne;
        }

        public int getSubjectOneSum() {
            return SubjectOneSum;
        }

        public void setSubjectOneSum(int subjectOneSum) {
            SubjectOneSum = subjectOneSum;
        }

        public float getSubjectTwo() {
            return SubjectTwo;
        }

        public void setSubjectTwo(float subjectTwo) {
            SubjectTwo = subjectTwo;
        }

        public int getSubjectTwoSum() {
            return SubjectTwoSum;
        }

        public void setSubjectTwoSum(int subjectTwoSum) {
            SubjectTwoSum = subjectTwoSum;
        }

        public float getSubjectThree() {
            return SubjectThree;
        }

        public void setSubjectThree(float subjectThree) {
            SubjectThree = subjectThree;
        }

        public int getSubjectThreeSum() {
            return SubjectThreeSum;
        }

        public void setSubjectThreeSum(int subjectThreeSum) {
            SubjectThreeSum = subjectThreeSum;
        }

        public float getSubjectFour() {
            return SubjectFour;
        }

        public void setSubjectFour(float subjectFour) {
            SubjectFour = subjectFour;
        }

        public int getSubjectFourSum() {
            return SubjectFourSum;
        }

        public void setSubjectFourSum(int subjectFourSum) {
            SubjectFourSum = subjectFourSum;
        }

    }
}

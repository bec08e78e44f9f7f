/*
 * Base of the response beans. Every reply carries an errorcode and a message, and each subclass
 * adds its own data or listData payload, which ResolveUtil fills from the JSON text. BasesModel
 * also builds a bare BaseBean with errorcode 1 when a request produced no parsed reply, so callers
 * can always read these two fields. ControlCode lists the request kinds that controls set as their
 * mControlCode in their constructors.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * This holds the request kind as one of the ControlCode constants declared below.
     */
    public ControlCode mControlCode;
    private static final long serialVersionUID = -8186254174182881165L;
    /**
     * BasesModel sets this to 1, paired with a network-error message, whenever no reply could be
     * parsed.
     */
    public int errorcode;
    public String message;

    /**
     * Java serializes enum constants by name, so adding or reordering constants keeps stored
     * values readable, but renaming one breaks them. The first four mean an offline-vehicle
     * reminder jump, a version update, an install/download record and a feature-click record.
     */
    public enum ControlCode {
        GetNoOnlineVehicleTraceBygpsIdControl,   //未上线提醒跳转
        AppUpdateControl,      //版本更新
        AppInstallsCountControl,    //安装下载记录
        AppFunctionCountControl,    //功能点击记录
        DetailsClassControl,
        CourseAppointmentControl,
        FeedBackTreatedControl,
        GetFeedbackDetailControl,

        HandleFeedBackControl, GetOnlineVehicleTraceBygpsIdControl, AdminCarTimeInfoControl, 

        StuExamQueryInfoControl, StuExammonthQueryInfoControl,  StuExamyearQueryInfoControl, EightDayApplyInfoControl, YearApplyInfoControl,
        GetBranchSchoolInfoControl, UserLoginControl, AdminCarTrackReplayControl, SystemBaseCountControl,

        GetReleaseCourseControl, GetTeacherListInfoControl, DeleteCourseAppointmentControl,SearchAppointHistoryControl, SevenDayMoneyInfoControl,
        PidMoneyQueryInfoControl, StudentQueryListInfoControl,LoginControl,FeedBackControl, GetAppointmentLearnTimeControl,LearningTimeControl,
        GetReserveControl,UpdateAppointmentDetailAbsentControl,PersonalInfoControl,GetTestStatisticalPassingRateController,
        GetDrivingAllInforControl,

        GetTestStatisticalNumberController,GetTeacherReleaseCourseControl,AdminSetPasswordControl,GetAppointmentcountlistbyTecIDControl,GetTeacherCourseHistoryControl,
        SystemAnnouncementControl,StudentCheckControl,TeacherStartClassControl,GetTeacherCourseInfoByCourseNoControl,AdminSystemNoticeActivityControl,
        AdminPublishStsytemNoticeAictivityControl,
        AddClassMessageControl,ModifiedCourseControl,DeleteCourseControl,GetCourseManagementControl,GetAppointManagementControl,CancelAppointSearchControl,
        StudentOrderControl,SetStuIllegalRuleControl,SetPasswdControl,AdminTimeBucketControl,EarningsControl,CoachMessageControl,AdminCancelBlaControl,
        GetThisMonthStudyInfoByTeacherIdCardControl,StudentProgressControl,InSummaryControl,TheTestReportSummaryControl,GetTurnoutIsStatisticalPaymentamountControl,
        GetTurnoutIsStatisticalCountControl,OtherTestStatisticsControl,OtherTurnoutIsStatisticalControl,CollegeSituationSummaryControl,
        StudentProgressDeatialControl,PaymentSituationSummaryControl,AdminSeekStudentControl
    }

}

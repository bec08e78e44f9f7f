/*
 * Shows a school's monthly summary: new, graduated and dropped-out student counts, and for each of
 * four exam subjects the number who sat, passed, did not pass or were absent, a pass percentage
 * and animated views. initData calls HttpRequest, which builds an InSummaryControl for the school
 * id in shared preferences, sends the request and spins the refresh icon. doRequestSuccess stores
 * the response list and posts message 1 to mHandler. The handler calls initDatas, which fills the
 * text views, sets the four subject totals and then calls intiAnimas, which needs those totals.
 * doRequestFall only stops the spinner, and tapping the icon repeats the request.
 */
package com.yc.jpyy.amin.view.newactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.jpyy.admin.control.InSummaryControl;
import com.yc.jpyy.admin.newview.AnminaView;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.InSummaryBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

import java.text.DecimalFormat;
import java.util.List;

public class InSummaryActivity extends AdminBaseActivity {
	/**
	 * Replaced on every HttpRequest; onDestroy releases whichever instance is current at that
	 * moment.
	 */
	private InSummaryControl mInSummaryControl;
	private TextView tv_new_students;// 新增学员
	private TextView tv_graduation_students;// 毕业学员
	private TextView tv_dropout_students;// 退学

	private TextView tv_libblue_subject_a;// 科目一成绩
	private TextView tv_rose_red_subject_a;// 科目一成绩
	private TextView tv_libblack_subject_a;// 科目一成绩
	private TextView tv_libblue_subject_b;// 科目二成绩
	private TextView tv_rose_red_subject_b;// 科目二成绩
	private TextView tv_libblack_subject_b;// 科目二成绩
	private TextView tv_libblue_subject_c;// 科目三成绩
	private TextView tv_rose_red_subject_c;// 科目三成绩
	private TextView tv_libblack_subject_c;// 科目三成绩
	private TextView tv_libblue_subject_d;// 科目四成绩
	private TextView tv_rose_red_subject_d;// 科目四成绩
	private TextView tv_libblack_subject_d;// 科目四成绩

	private TextView tv_subject_a_all;// 科目一全部成绩
	private TextView tv_subject_b_all;// 科目二全部成绩
	private TextView tv_subject_c_all;// 科目三全部成绩
	private TextView tv_subject_d_all;// 科目四全部成绩

	private TextView tv_subject_a_1;
	private TextView tv_subject_a_2;
	private TextView tv_subject_a_3;
	private TextView tv_subject_b_1;
	private TextView tv_subject_b_2;
	private TextView tv_subject_b_3;
	private TextView tv_subject_c_1;
	private TextView tv_subject_c_2;
	private TextView tv_subject_c_3;
	private TextView tv_subject_d_1;
	private TextView tv_subject_d_2;
	private TextView tv_subject_d_3;

	private TextView tv_subject_a_percent;// 科目一 百分比
	private TextView tv_subject_b_percent;// 科目二 百分比
	private TextView tv_subject_c_percent;// 科目三 百分比
	private TextView tv_subject_d_percent;// 科目四 百分比

	/** 刷新旋转动画 */
	private RotateAnimation refreshingAnimation;

	/** 刷新按钮 */
	private ImageView rightTextImg;

	/** 新增学员 */
	private int int_new_students = 0;
	/** 毕业学员 */
	private int int_graduation_students = 0;
	/** 退学学员 */
	private int int_dropout_students = 0;

	/** 科目一全部 */
	private int int_subject_a_all = 0;
	/** 科目二全部 */
	private int int_subject_b_all = 0;
	/** 科目三全部 */
	private int int_subject_c_all = 0;

	/**
	 * Rows from the last successful response. Only the first entry is read, so initDatas and
	 * intiAnimas need this list to be non-null with at least one element.
	 */
	private List<InSummaryBean.SummarylistBean> listData;
	/**
	 * These hold the last formatted pass rate without the percent sign. For a subject whose total
	 * is 0, the field keeps its previous value while its label shows 100%.
	 */
	private String int_subject_a_percent = "100%";
	private String int_subject_b_percent = "100%";
	private String int_subject_c_percent = "100%";
	private String int_subject_d_percent = "100%";

	private int int_subject_d_all = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any view lookup made during the base class's
		// onCreate finds the inflated views.
		setContentView(R.layout.activity_in_summary);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {

		setTopModleText("月汇总");

		rightTextImg = (ImageView) this
				.findViewById(R.id.layout_top_rightinfo);
		// The top-right image acts as the refresh button. Its click handler is set in initAction,
		// and it spins while a request is pending.
		rightTextImg.setImageResource(R.drawable.refresh);

		// Loaded once and reused on every refresh. The cast requires R.anim.rotating to be a
		// rotate animation, or a ClassCastException is thrown here.
		refreshingAnimation = (RotateAnimation) AnimationUtils
				.loadAnimation(this, R.anim.rotating);

		tv_new_students = (TextView) this
				.findViewById(R.id.tv_new_students);
		tv_graduation_students = (TextView) this
				.findViewById(R.id.tv_graduation_students);
		tv_dropout_students = (TextView) this
				.findViewById(R.id.tv_dropout_students);
		tv_subject_a_all = (TextView) this
				.findViewById(R.id.tv_subject_a_all);
		tv_subject_b_all = (TextView) this
				.findViewById(R.id.tv_subject_b_all);
		tv_subject_c_all = (TextView) this
				.findViewById(R.id.tv_subject_c_all);
		tv_subject_d_all = (TextView) this
				.findViewById(R.id.tv_subject_d_all);
		tv_subject_a_percent = (TextView) this
				.findViewById(R.id.tv_subject_a_percent);
		tv_subject_b_percent = (TextView) this
				.findViewById(R.id.tv_subject_b_percent);
		tv_subject_c_percent = (TextView) this
				.findViewById(R.id.tv_subject_c_percent);
		tv_subject_d_percent = (TextView) this
				.findViewById(R.id.tv_subject_d_percent);

		// intiAnimas animates the _2 and _3 views of each subject.
		tv_subject_a_1 = (TextView) this
				.findViewById(R.id.tv_subject_a_1);
		tv_subject_a_2 = (TextView) this
				.findViewById(R.id.tv_subject_a_2);
		tv_subject_a_3 = (TextView) this
				.findViewById(R.id.tv_subject_a_3);
		tv_subject_b_1 = (TextView) this
				.findViewById(R.id.tv_subject_b_1);
		tv_subject_b_2 = (TextView) this
				.findViewById(R.id.tv_subject_b_2);
		tv_subject_b_3 = (TextView) this
				.findViewById(R.id.tv_subject_b_3);
		tv_subject_c_1 = (TextView) this
				.findViewById(R.id.tv_subject_c_1);
		tv_subject_c_2 = (TextView) this
				.findViewById(R.id.tv_subject_c_2);
		tv_subject_c_3 = (TextView) this
				.findViewById(R.id.tv_subject_c_3);
		tv_subject_d_1 = (TextView) this
				.findViewById(R.id.tv_subject_d_1);
		tv_subject_d_2 = (TextView) this
				.findViewById(R.id.tv_subject_d_2);
		tv_subject_d_3 = (TextView) this
				.findViewById(R.id.tv_subject_d_3);

		// For each subject, the libblue, rose_red and libblack views show the passed, not-passed
		// and absent counts that initDatas writes.
		tv_libblue_subject_a = (TextView) this
				.findViewById(R.id.tv_libblue_subject_a);
		tv_rose_red_subject_a = (TextView) this
				.findViewById(R.id.tv_rose_red_subject_a);
		tv_libblack_subject_a = (TextView) this
				.findViewById(R.id.tv_libblack_subject_a);
		tv_libblue_subject_b = (TextView) this
				.findViewById(R.id.tv_libblue_subject_b);
		tv_rose_red_subject_b = (TextView) this
				.findViewById(R.id.tv_rose_red_subject_b);
		tv_libblack_subject_b = (TextView) this
				.findViewById(R.id.tv_libblack_subject_b);
		tv_libblue_subject_c = (TextView) this
				.findViewById(R.id.tv_libblue_subject_c);
		tv_rose_red_subject_c = (TextView) this
				.findViewById(R.id.tv_rose_red_subject_c);
		tv_libblack_subject_c = (TextView) this
				.findViewById(R.id.tv_libblack_subject_c);
		tv_libblue_subject_d = (TextView) this
				.findViewById(R.id.tv_libblue_subject_d);
		tv_rose_red_subject_d = (TextView) this
				.findViewById(R.id.tv_rose_red_subject_d);
		tv_libblack_subject_d = (TextView) this
				.findViewById(R.id.tv_libblack_subject_d);

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		super.doRequestFall(info, mBaseBean);
		// The spinner stops at once after the base class handles the failure. listData and the
		// shown numbers keep their previous values.
		rightTextImg.clearAnimation();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

		// On success the spinner keeps turning for one more second. The isFinishing check skips
		// clearing it if the activity is already closing by then.
		rightTextImg.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!InSummaryActivity.this.isFinishing()) {
					rightTextImg.clearAnimation();
				}
			}
		}, 1000);

		// A null bean changes nothing but the spinner. The cast assumes the control delivers an
		// InSummaryBean. The views are filled through mHandler rather than here, so the update
		// runs on the handler's looper.
		if (mBaseBean != null) {
			InSummaryBean Data = (InSummaryBean) mBaseBean;
			listData = Data.listData;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * Called only from initDatas, after the subject totals are set. It reads the not-passed and
	 * absent counts from the first row of listData, not from the text views.
	 */
	public void intiAnimas() {
		// Each ratio is a count divided by that subject's total from initDatas, so this must run
		// after subject_a to subject_d are set. For example, 20 sat, 3 not passed and 2 absent
		// give 0.15 and 0.1. A total of 0 does not throw here, because float division yields NaN
		// or Infinity instead; those ratios are set to 0 below.
		float double_rose_red_a = Float.valueOf(listData.get(0)
				.getSubjectOneExamNotPass())
				/ subject_a;
		float double_libblack_a = Float.valueOf(listData.get(0)
				.getSubjectOneExamAbsent())
				/ subject_a;

		float double_rose_red_b = Float.valueOf(listData.get(0)
				.getSubjectTwoExamNotPass())
				/ subject_b;
		float double_libblack_b = Float.valueOf(listData.get(0)
				.getSubjectTwoExamAbsent())
				/ subject_b;

		float double_rose_red_c = Float.valueOf(listData.get(0)
				.getSubjectThreeExamNotPass())
				/ subject_c;
		float double_libblack_c = Float.valueOf(listData.get(0)
				.getSubjectThreeExamAbsent())
				/ subject_c;

		float double_rose_red_d = Float.valueOf(listData.get(0)
				.getSubjectFourExamNotPass())
				/ subject_d;
		float double_libblack_d = Float.valueOf(listData.get(0)
				.getSubjectFourExamAbsent())
				/ subject_d;

		if (subject_a == 0) { double_rose_red_a = 0; double_libblack_a = 0; }
		if (subject_b == 0) { double_rose_red_b = 0; double_libblack_b = 0; }
		if (subject_c == 0) { double_rose_red_c = 0; double_libblack_c = 0; }
		if (subject_d == 0) { double_rose_red_d = 0; double_libblack_d = 0; }

		// 科目一
		AnminaView.scaleAnimation2(double_rose_red_a + double_libblack_a,
				tv_subject_a_2);
		// For each subject, the _2 view gets the not-passed share plus the absent share, and the
		// _3 view gets only the absent share. With 20 sat, 3 not passed and 2 absent, they receive
		// 0.25 and 0.1, so the _3 value never exceeds the _2 value while the counts are
		// non-negative.
		AnminaView.scaleAnimation3(double_libblack_a, tv_subject_a_3);

		// 科目二
		AnminaView.scaleAnimation2(double_rose_red_b + double_libblack_b,
				tv_subject_b_2);
		AnminaView.scaleAnimation3(double_libblack_b, tv_subject_b_3);
		// 科目三
		AnminaView.scaleAnimation2(double_rose_red_c + double_libblack_c,
				tv_subject_c_2);
		AnminaView.scaleAnimation3(double_libblack_c, tv_subject_c_3);

		// 科目四
		AnminaView.scaleAnimation2(double_rose_red_d + double_libblack_d,
				tv_subject_d_2);
		AnminaView.scaleAnimation3(double_libblack_d, tv_subject_d_3);

	}

	/**
	 * Created along with the activity through the no-argument constructor, so it is bound to the
	 * main thread's looper. Message code 1 is the only one acted on, and it triggers initDatas.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				initDatas();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Exam totals per subject, 0 until initDatas sets them. intiAnimas divides by them, so it must
	 * run after they are set.
	 */
	private float subject_a, subject_b, subject_c, subject_d;

	/**
	 * Reads only the first entry of listData. Totals and student counts get the 人 suffix, while
	 * the pass, not-passed and absent counts are shown bare. It ends with intiAnimas, which
	 * depends on the totals assigned here.
	 */
	public void initDatas() {

		tv_new_students.setText(listData.get(0).getNewStudentsCount() + "人");
		tv_graduation_students
				.setText(listData.get(0).getGraduateStudentsCount() + "人");
		tv_dropout_students.setText(listData.get(0).getDropOutCount() + "人");

		tv_subject_a_all.setText(listData.get(0).getSubjectOneExam() + "人");
		tv_libblue_subject_a.setText(listData.get(0).getSubjectOneExamPass()
				+ "");
		tv_rose_red_subject_a.setText(listData.get(0)
				.getSubjectOneExamNotPass()
				+ "");
		tv_libblack_subject_a.setText(listData.get(0).getSubjectOneExamAbsent()
				+ "");

		tv_subject_b_all.setText(listData.get(0).getSubjectTwoExam() + "人");
		tv_libblue_subject_b.setText(listData.get(0).getSubjectTwoExamPass()
				+ "");
		tv_rose_red_subject_b.setText(listData.get(0)
				.getSubjectTwoExamNotPass()
				+ "");
		tv_libblack_subject_b.setText(listData.get(0).getSubjectTwoExamAbsent()
				+ "");

		tv_subject_c_all.setText(listData.get(0).getSubjectThreeExam() + "人");
		tv_libblue_subject_c.setText(listData.get(0).getSubjectThreeExamPass()
				+ "");
		tv_rose_red_subject_c.setText(listData.get(0)
				.getSubjectThreeExamNotPass()
				+ "");
		tv_libblack_subject_c.setText(listData.get(0)
				.getSubjectThreeExamAbsent()
				+ "");

		tv_subject_d_all.setText(listData.get(0).getSubjectFourExam() + "人");
		tv_libblue_subject_d.setText(listData.get(0).getSubjectFourExamPass()
				+ "");
		tv_rose_red_subject_d.setText(listData.get(0)
				.getSubjectFourExamNotPass()
				+ "");
		tv_libblack_subject_d.setText(listData.get(0).getSubjectFourExamAbsent()
				+ "");

		subject_a = (float) listData.get(0).getSubjectOneExam();
		subject_b = (float) listData.get(0).getSubjectTwoExam();
		subject_c = (float) listData.get(0).getSubjectThreeExam();
		subject_d = (float) listData.get(0).getSubjectFourExam();

		// 通过人数/总数*100%
		DecimalFormat dd = new DecimalFormat("#.##");
		// "#.##" keeps at most two decimals and drops trailing zeros, so 7 passed of 9 gives
		// "77.78" and 10 of 10 gives "100". With a total of 0 the default "100%" is shown; it
		// already carries the sign, so none is added.
		if (subject_a != 0) {
			int_subject_a_percent = dd.format(Float.valueOf(listData.get(0)
					.getSubjectOneExamPass()) / subject_a * 100);
			tv_subject_a_percent.setText(int_subject_a_percent + "%");
		} else {
			tv_subject_a_percent.setText("100%");
		}
		if (subject_b != 0) {
			int_subject_b_percent = dd.format(Float.valueOf(listData.get(0)
					.getSubjectTwoExamPass()) / subject_b * 100);
			tv_subject_b_percent.setText(int_subject_b_percent + "%");
		} else {
			tv_subject_b_percent.setText("100%");
		}
		if (subject_c != 0) {
			int_subject_c_percent = dd.format(Float.valueOf(listData.get(0)
					.getSubjectThreeExamPass()) / subject_c * 100);
			tv_subject_c_percent.setText(int_subject_c_percent + "%");
		} else {
			tv_subject_c_percent.setText("100%");
		}
		if (subject_d != 0) {
			int_subject_d_percent = dd.format(Float.valueOf(listData.get(0)
					.getSubjectFourExamPass()) / subject_d * 100);
			tv_subject_d_percent.setText(int_subject_d_percent + "%");
		} else {
			tv_subject_d_percent.setText("100%");
		}

		intiAnimas();
	}

	/**
	 * Performs the first load. After that, HttpRequest runs again only when the refresh icon is
	 * tapped.
	 */
	@Override
	protected void initData() {
		HttpRequest();
	}

	@Override
	protected void onDestroy() {
		// The control exists only once HttpRequest has run, hence the null check.
		if (mInSummaryControl != null) {
			mInSummaryControl.onDestroy();
		}
		super.onDestroy();
	}

	/**
	 * Each call replaces the control with a new one for the school id kept in shared preferences,
	 * and starts the spinner that doRequestSuccess or doRequestFall stops.
	 */
	public void HttpRequest() {
		mInSummaryControl = new InSummaryControl(this);
		mInSummaryControl.schoolId = CommonSharedPrefer.get(this,
				AdminSharedPrefer.SCHOOLID);
		mInSummaryControl.doRequest();
		rightTextImg.startAnimation(refreshingAnimation);
	}

	@Override
	protected void initAction() {
		// Each tap starts a new request even while one is still pending, creating another control
		// and restarting the spinner.
		rightTextImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				HttpRequest();
			}
		});
	}
}

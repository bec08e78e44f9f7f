/*
 * Requests one year's monthly exam and pass counts for an organisation id held in shared
 * preferences, then shows them as two bar charts plus totals and pass rates. onCreateView builds
 * the year and subject popups and sends the first request. doRequestSuccess stores the rows and
 * posts handler message 1, which copies each row into static per-subject, per-month string fields
 * and calls allstudentCount and passstudentCount. Picking a subject posts messages 2 to 5, which
 * redraw both charts for one subject from those same fields; picking a year sends a new request.
 * Only message 1 writes the fields, so every drawing method depends on an earlier message 1 having
 * filled all of the months it reads.
 */
package com.yc.jpyy.admin.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.common.utils.LogUtil;
import com.yc.jpyy.admin.control.tongji.StuExamyearQueryInfoControl;
import com.yc.jpyy.admin.newview.AbstractSpinerAdapter;
import com.yc.jpyy.admin.newview.SpinerPopWindow;
import com.yc.jpyy.admin.view.entity.tongji.StuExamyearQueryInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/*
 * 功能：学生成绩年分析
 */
public class YearTestStatFragment extends Fragment implements
		android.view.View.OnClickListener, BasesInf {
	/**
	 * tv_start_time shows the chosen year and tv_subject_select the chosen subject; both are also
	 * click targets that onClick answers by dropping down the matching popup under them.
	 */
	private TextView tv_start_time, tv_subject_select;
	/**
	 * Rows of the latest response, each read by handler message 1 for its subjectid, months,
	 * allstudycount and passstu. doRequestSuccess swaps in the whole list, and the list starts
	 * empty, so a message 1 sent before any reply changes no stored field.
	 */
	List<StuExamyearQueryInfoBean.StudentInfo> data = new ArrayList<StuExamyearQueryInfoBean.StudentInfo>();
	/**
	 * Year strings for the year popup, filled by list_start before onCreateView hands the list to
	 * the popup; the year listener reads it by the picked position.
	 */
	private ArrayList<String> dataYear = new ArrayList<String>();
	/**
	 * Subject labels in popup order. The subject listener compares the picked label with these
	 * same five strings to choose handler message 1 to 5, so a label changed here must change
	 * there as well.
	 */
	private ArrayList<String> dataSubject = new ArrayList<String>();
	/**
	 * Both popups are created in onCreateView and get their item listeners in initDatas, which
	 * therefore has to run after the popups are constructed.
	 */
	private SpinerPopWindow mSpinerPopWindow_start;
	private SpinerPopWindow mSpinerPopWindow_subject;
	/**
	 * Year sent with every request, as text. It starts as the current calendar year and is
	 * replaced by the year listener before that listener sends a new request.
	 */
	public String year = "" + Calendar.getInstance().get(Calendar.YEAR);
	/**
	 * These per-month strings are static, so every instance of this fragment shares them and they
	 * keep their values after a fragment is destroyed. Handler message 1 writes them only for
	 * months present in a reply, so a month absent from a new year's reply keeps the previous
	 * load's value. The drawing methods parse them with Double.valueOf and Long.valueOf, so each
	 * must hold numeric text before a chart is drawn.
	 */
	private static String allstudycount_one_a; // 1月份总考试人数-科目一
	private static String allstudycount_two_a; // 2月份总考试人数-科目一
	private static String allstudycount_three_a; // 3月份总考试人数-科目一
	private static String allstudycount_four_a; // 4月份总考试人数-科目一
	private static String allstudycount_five_a; // 5月份总考试人数-科目一

	private static String allstudycount_six_a; // 6月份总考试人数-科目一
	private static String allstudycount_seven_a; // 7月份总考试人数-科目一
	private static String allstudycount_eight_a; // 8月份总考试人数-科目一
	private static String allstudycount_nine_a; // 9月份总考试人数-科目一
	private static String allstudycount_ten_a; // 10月份总考试人数-科目一
	private static String allstudycount_elevn_a; // 11月份总考试人数-科目一
	private static String allstudycount_twenlt_a; // 12月份总考试人数-科目一

	/**
	 * The _b group is filled from rows whose subjectid is "22"; the _a, _c and _d groups take
	 * "12", "32" and "42" in the same way.
	 */
	private static String allstudycount_one_b; // 1月份总考试人数-科目二
	private static String allstudycount_two_b; // 2月份总考试人数-科目二
	private static String allstudycount_three_b; // 3月份总考试人数-科目二
	private static String allstudycount_four_b; // 4月份总考试人数-科目二
	private static String allstudycount_five_b; // 5月份总考试人数-科目二

	private static String allstudycount_six_b; // 6月份总考试人数-科目二
	private static String allstudycount_seven_b; // 7月份总考试人数-科目二
	private static String allstudycount_eight_b; // 8月份总考试人数-科目二
	private static String allstudycount_nine_b; // 9月份总考试人数-科目二
	private static String allstudycount_ten_b; // 10月份总考试人数-科目二
	private static String allstudycount_elevn_b; // 11月份总考试人数-科目二
	private static String allstudycount_twenlt_b; // 12月份总考试人数-科目二

	private static String allstudycount_one_c; // 1月份总考试人数-科目三
	private static String allstudycount_two_c; // 2月份总考试人数-科目三
	private static String allstudycount_three_c; // 3月份总考试人数-科目三
	private static String allstudycount_four_c; // 4月份总考试人数-科目三
	private static String allstudycount_five_c; // 5月份总考试人数-科目三

	private static String allstudycount_six_c; // 6月份总考试人数-科目三
	private static String allstudycount_seven_c; // 7月份总考试人数-科目三
	private static String allstudycount_eight_c; // 8月份总考试人数-科目三
	private static String allstudycount_nine_c; // 9月份总考试人数-科目三
	private static String allstudycount_ten_c; // 10月份总考试人数-科目三
	private static String allstudycount_elevn_c; // 11月份总考试人数-科目三
	private static String allstudycount_twenlt_c; // 12月份总考试人数-科目三

	private static String allstudycount_one_d; // 1月份总考试人数-科目四
	private static String allstudycount_two_d; // 2月份总考试人数-科目四
	private static String allstudycount_three_d; // 3月份总考试人数-科目四
	private static String allstudycount_four_d; // 4月份总考试人数-科目四
	private static String allstudycount_five_d; // 5月份总考试人数-科目四

	private static String allstudycount_six_d; // 6月份总考试人数-科目四
	private static String allstudycount_seven_d; // 7月份总考试人数-科目四
	private static String allstudycount_eight_d; // 8月份总考试人数-科目四
	private static String allstudycount_nine_d; // 9月份总考试人数-科目四
	private static String allstudycount_ten_d; // 10月份总考试人数-科目四
	private static String allstudycount_elevn_d; // 11月份总考试人数-科目四
	private static String allstudycount_twenlt_d; // 12月份总考试人数-科目四

	/**
	 * The _all groups take rows whose subjectid is "all". allstudentCount reads them only for the
	 * summary totals; every chart is built from the four per-subject groups instead.
	 */
	private static String allstudycount_one_all; // 1月份总考试人数-全部
	private static String allstudycount_two_all; // 2月份总考试人数-全部
	private static String allstudycount_three_all; // 3月份总考试人数-全部
	private static String allstudycount_four_all; // 4月份总考试人数-全部
	private static String allstudycount_five_all; // 5月份总考试人数-全部

	private static String allstudycount_six_all; // 6月份总考试人数-全部
	private static String allstudycount_seven_all; // 7月份总考试人数-全部
	private static String allstudycount_eight_all; // 8月份总考试人数-全部
	private static String allstudycount_nine_all; // 9月份总考试人数-全部
	private static String allstudycount_ten_all; // 10月份总考试人数-全部
	private static String allstudycount_elevn_all; // 11月份总考试人数-全部
	private static String allstudycount_twenlt_all; // 12月份总考试人数-全部

	/**
	 * Pass counts use the same subject and month layout as the exam counts above and are written
	 * in the same handler step, from the same row as the matching exam count.
	 */
	private static String passstu_one_a; // 1月份通过人数-科目一
	private static String passstu_two_a; // 2月份通过人数-科目一
	private static String passstu_three_a; // 3月份通过人数-科目一
	private static String passstu_four_a; // 4月份通过人数-科目一
	private static String passstu_five_a; // 5月份通过人数-科目一

	private static String passstu_six_a; // 6月份通过人数-科目一
	private static String passstu_seven_a; // 7月份通过人数-科目一
	private static String passstu_eight_a; // 8月份通过人数-科目一
	private static String passstu_nine_a; // 9月份通过人数-科目一
	private static String passstu_ten_a; // 10月份通过人数-科目一
	private static String passstu_elevn_a; // 11月份通过人数-科目一
	private static String passstu_twenlt_a; // 12月份通过人数-科目一

	private static String passstu_one_b; // 1月份通过人数-科目二
	private static String passstu_two_b; // 2月份通过人数-科目二
	private static String passstu_three_b; // 3月份通过人数-科目二
	private static String passstu_four_b; // 4月份通过人数-科目二
	private static String passstu_five_b; // 5月份通过人数-科目二

	private static String passstu_six_b; // 6月份通过人数-科目二
	private static String passstu_seven_b; // 7月份通过人数-科目二
	private static String passstu_eight_b; // 8月份通过人数-科目二
	private static String passstu_nine_b; // 9月份通过人数-科目二
	private static String passstu_ten_b; // 10月份通过人数-科目二
	private static String passstu_elevn_b; // 11月份通过人数-科目二
	private static String passstu_twenlt_b; // 12月份通过人数-科目二

	private static String passstu_one_c; // 1月份通过人数-科目三
	private static String passstu_two_c; // 2月份通过人数-科目三
	private static String passstu_three_c; // 3月份通过人数-科目三
	private static String passstu_four_c; // 4月份通过人数-科目三
	private static String passstu_five_c; // 5月份通过人数-科目三

	private static String passstu_six_c; // 6月份通过人数-科目三
	private static String passstu_seven_c; // 7月份通过人数-科目三
	private static String passstu_eight_c; // 8月份通过人数-科目三
	private static String passstu_nine_c; // 9月份通过人数-科目三
	private static String passstu_ten_c; // 10月份通过人数-科目三
	private static String passstu_elevn_c; // 11月份通过人数-科目三
	private static String passstu_twenlt_c; // 12月份通过人数-科目三

	private static String passstu_one_d; // 1月份通过人数-科目四
	private static String passstu_two_d; // 2月份通过人数-科目四
	private static String passstu_three_d; // 3月份通过人数-科目四
	private static String passstu_four_d; // 4月份通过人数-科目四
	private static String passstu_five_d; // 5月份通过人数-科目四

	private static String passstu_six_d; // 6月份通过人数-科目四
	private static String passstu_seven_d; // 7月份通过人数-科目四
	private static String passstu_eight_d; // 8月份通过人数-科目四
	private static String passstu_nine_d; // 9月份通过人数-科目四
	private static String passstu_ten_d; // 10月份通过人数-科目四
	private static String passstu_elevn_d; // 11月份通过人数-科目四
	private static String passstu_twenlt_d; // 12月份通过人数-科目四

	// 全部
	private static String passstu_one_all; // 1月份通过人数-全部
	private static String passstu_two_all; // 2月份通过人数-全部
	private static String passstu_three_all; // 3月份通过人数-全部
	private static String passstu_four_all; // 4月份通过人数-全部
	private static String passstu_five_all; // 5月份通过人数-全部

	private static String passstu_six_all; // 6月份通过人数-全部
	private static String passstu_seven_all; // 7月份通过人数-全部
	private static String passstu_eight_all; // 8月份通过人数-全部
	private static String passstu_nine_all; // 9月份通过人数-全部
	private static String passstu_ten_all; // 10月份通过人数-全部
	private static String passstu_elevn_all; // 11月份通过人数-全部
	private static String passstu_twenlt_all; // 12月份通过人数-全部
	/**
	 * Summary views with exam counts, pass counts and pass rates per subject and for all subjects.
	 * allstudentCount is the only writer, so after a single subject is picked they still show the
	 * all-subject, whole-year figures.
	 */
	private TextView tv_allexam, tv_oneexam, tv_twoexam, tv_threeexam,
			tv_fourexam, tv_onepass, tv_twopass, tv_threepass, tv_fourpass,
			tv_allpass, tv_allpasspre, tv_onepasspre, tv_twopasspre,
			tv_threepasspre, tv_fourpasspre;

	/**
	 * Containers for the count chart and the pass chart; each draw empties its container before
	 * adding the new chart view, so each holds one chart at a time.
	 */
	private LinearLayout chart, chartpass;
	/**
	 * renderer styles the count chart and renderers the pass chart; every draw method builds a
	 * fresh one with buildBarRenderer and stores it here.
	 */
	private XYMultipleSeriesRenderer renderer, renderers;
	private XYMultipleSeriesDataset seriesDataset;
	/**
	 * Chart views most recently added to chart and chartpass, replaced on every redraw.
	 */
	GraphicalView chartView, chartViewpass;
	/**
	 * 年度成绩统计控制类
	 */
	private StuExamyearQueryInfoControl mStuExamyearQueryInfoControl;

	/**
	 * The Handler is built without a looper argument, so it handles messages on the looper of the
	 * thread that constructs the fragment, and every chart and text view update runs from
	 * handleMessage. The annotation silences the lint warning about an inner Handler keeping the
	 * fragment reachable.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// what 1 rebuilds the stored fields from data and redraws both charts and the summary
			// views; 2 to 5 redraw both charts for one subject from the stored fields without
			// reading data.
			switch (msg.what) {
			case 1:
				// Rows are applied in list order, so when two rows share a subjectid and a month
				// the later row's counts win. A row whose subjectid matches none of the five cases
				// is passed over.
				for (int i = 0; i < data.size(); i++) {
					// A row with a null subjectid would throw here, since equals is called on it.
					if (data.get(i).subjectid.equals("all")) {
						// Months are matched with contains on a "-NN" marker, not by parsing: a
						// months value ending in "-03" passes only the "-03" test. Each test is a
						// separate if, so a value that held two markers would fill both months.
						if (data.get(i).months.contains("-01")) {
							allstudycount_one_all = data.get(i).allstudycount;
							passstu_one_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-02")) {
							allstudycount_two_all = data.get(i).allstudycount;
							passstu_two_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-03")) {
							allstudycount_three_all = data.get(i).allstudycount;
							passstu_three_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-04")) {
							allstudycount_four_all = data.get(i).allstudycount;
							passstu_four_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-05")) {
							allstudycount_five_all = data.get(i).allstudycount;
							passstu_five_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-06")) {
							allstudycount_six_all = data.get(i).allstudycount;
							passstu_six_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-07")) {
							allstudycount_seven_all = data.get(i).allstudycount;
							passstu_seven_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-08")) {
							allstudycount_eight_all = data.get(i).allstudycount;
							passstu_eight_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-09")) {
							allstudycount_nine_all = data.get(i).allstudycount;
							passstu_nine_all = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-10")) {
							allstudycount_ten_all = data.get(i).allstudycount;
							passstu_ten_all = data.get(i).passstu;
						}

						if (data.get(i).months.contains("-11")) {
							allstudycount_elevn_all = data.get(i).allstudycount;
							passstu_elevn_all = data.get(i).passstu;

						}
						if (data.get(i).months.contains("-12")) {
							allstudycount_twenlt_all = data.get(i).allstudycount;
							passstu_twenlt_all = data.get(i).passstu;

						}
					} else if (data.get(i).subjectid.equals("12")) {
						// subjectid "12" fills the _a fields, which the 科一 charts and the tv_one
						// views read.
						if (data.get(i).months.contains("-01")) {
							allstudycount_one_a = data.get(i).allstudycount;
							passstu_one_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-02")) {
							allstudycount_two_a = data.get(i).allstudycount;
							passstu_two_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-03")) {
							allstudycount_three_a = data.get(i).allstudycount;
							passstu_three_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-04")) {
							allstudycount_four_a = data.get(i).allstudycount;
							passstu_four_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-05")) {
							allstudycount_five_a = data.get(i).allstudycount;
							passstu_five_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-06")) {
							allstudycount_six_a = data.get(i).allstudycount;
							passstu_six_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-07")) {
							allstudycount_seven_a = data.get(i).allstudycount;
							passstu_seven_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-08")) {
							allstudycount_eight_a = data.get(i).allstudycount;
							passstu_eight_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-09")) {
							allstudycount_nine_a = data.get(i).allstudycount;
							passstu_nine_a = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-10")) {
							allstudycount_ten_a = data.get(i).allstudycount;
							passstu_ten_a = data.get(i).passstu;
						}

						if (data.get(i).months.contains("-11")) {
							allstudycount_elevn_a = data.get(i).allstudycount;
							passstu_elevn_a = data.get(i).passstu;

						}
						if (data.get(i).months.contains("-12")) {
							allstudycount_twenlt_a = data.get(i).allstudycount;
							passstu_twenlt_a = data.get(i).passstu;

						}
					} else if (data.get(i).subjectid.equals("22")) {
						// subjectid "22" fills the _b fields used by the 科二 charts and the tv_two
						// views.
						if (data.get(i).months.contains("-01")) {
							allstudycount_one_b = data.get(i).allstudycount;
							passstu_one_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-02")) {
							allstudycount_two_b = data.get(i).allstudycount;
							passstu_two_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-03")) {
							allstudycount_three_b = data.get(i).allstudycount;
							passstu_three_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-04")) {
							allstudycount_four_b = data.get(i).allstudycount;
							passstu_four_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-05")) {
							allstudycount_five_b = data.get(i).allstudycount;
							passstu_five_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-06")) {
							allstudycount_six_b = data.get(i).allstudycount;
							passstu_six_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-07")) {
							allstudycount_seven_b = data.get(i).allstudycount;
							passstu_seven_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-08")) {
							allstudycount_eight_b = data.get(i).allstudycount;
							passstu_eight_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-09")) {
							allstudycount_nine_b = data.get(i).allstudycount;
							passstu_nine_b = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-10")) {
							allstudycount_ten_b = data.get(i).allstudycount;
							passstu_ten_b = data.get(i).passstu;
						}

						if (data.get(i).months.contains("-11")) {
							allstudycount_elevn_b = data.get(i).allstudycount;
							passstu_elevn_b = data.get(i).passstu;

						}
						if (data.get(i).months.contains("-12")) {
							allstudycount_twenlt_b = data.get(i).allstudycount;
							passstu_twenlt_b = data.get(i).passstu;

						}
					} else if (data.get(i).subjectid.equals("32")) {
						// subjectid "32" fills the _c fields used by the 科三 charts and the
						// tv_three views.
						if (data.get(i).months.contains("-01")) {
							allstudycount_one_c = data.get(i).allstudycount;
							passstu_one_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-02")) {
							allstudycount_two_c = data.get(i).allstudycount;
							passstu_two_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-03")) {
							allstudycount_three_c = data.get(i).allstudycount;
							passstu_three_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-04")) {
							allstudycount_four_c = data.get(i).allstudycount;
							passstu_four_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-05")) {
							allstudycount_five_c = data.get(i).allstudycount;
							passstu_five_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-06")) {
							allstudycount_six_c = data.get(i).allstudycount;
							passstu_six_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-07")) {
							allstudycount_seven_c = data.get(i).allstudycount;
							passstu_seven_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-08")) {
							allstudycount_eight_c = data.get(i).allstudycount;
							passstu_eight_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-09")) {
							allstudycount_nine_c = data.get(i).allstudycount;
							passstu_nine_c = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-10")) {
							allstudycount_ten_c = data.get(i).allstudycount;
							passstu_ten_c = data.get(i).passstu;
						}

						if (data.get(i).months.contains("-11")) {
							allstudycount_elevn_c = data.get(i).allstudycount;
							passstu_elevn_c = data.get(i).passstu;

						}
						if (data.get(i).months.contains("-12")) {
							allstudycount_twenlt_c = data.get(i).allstudycount;
							passstu_twenlt_c = data.get(i).passstu;

						}
					} else if (data.get(i).subjectid.equals("42")) {
						// subjectid "42" fills the _d fields used by the 科四 charts and the tv_four
						// views.
						if (data.get(i).months.contains("-01")) {
							allstudycount_one_d = data.get(i).allstudycount;
							passstu_one_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-02")) {
							allstudycount_two_d = data.get(i).allstudycount;
							passstu_two_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-03")) {
							allstudycount_three_d = data.get(i).allstudycount;
							passstu_three_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-04")) {
							allstudycount_four_d = data.get(i).allstudycount;
							passstu_four_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-05")) {
							allstudycount_five_d = data.get(i).allstudycount;
							passstu_five_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-06")) {
							allstudycount_six_d = data.get(i).allstudycount;
							passstu_six_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-07")) {
							allstudycount_seven_d = data.get(i).allstudycount;
							passstu_seven_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-08")) {
							allstudycount_eight_d = data.get(i).allstudycount;
							passstu_eight_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-09")) {
							allstudycount_nine_d = data.get(i).allstudycount;
							passstu_nine_d = data.get(i).passstu;
						}
						if (data.get(i).months.contains("-10")) {
							allstudycount_ten_d = data.get(i).allstudycount;
							passstu_ten_d = data.get(i).passstu;
						}

						if (data.get(i).months.contains("-11")) {
							allstudycount_elevn_d = data.get(i).allstudycount;
							passstu_elevn_d = data.get(i).passstu;

						}
						if (data.get(i).months.contains("-12")) {
							allstudycount_twenlt_d = data.get(i).allstudycount;
							passstu_twenlt_d = data.get(i).passstu;

						}
					}
				}
				// initDatas runs again on every full load, replacing both spinner listeners each
				// time. The count chart is drawn before the pass chart, and both read the fields
				// filled just above.
				initDatas();
				allstudentCount();
				passstudentCount();
				break;
			case 2:
				// Messages 2 to 5 each draw the count chart first and then the pass chart, with
				// one series apiece, from the fields kept since the last message 1; data is not
				// read again.
				OnestudentCount();
				OnepassstudentCount();
				break;
			case 3:
				TwostudentCount();
				TwopassstudentCount();
				break;
			case 4:
				ThreestudentCount();
				ThreepassstudentCount();
				break;
			case 5:
				FourstudentCount();
				FourpassstudentCount();
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with attachToRoot false because the fragment manager attaches the
		// returned view itself.
		View view = inflater.inflate(R.layout.fragment_yearteststat, container,
				false);
		// The list is cleared first because onCreateView can run again on the same fragment
		// instance when its view is recreated, and the five labels would otherwise be appended a
		// second time.
		dataSubject.clear();
		dataSubject.add("全部");
		dataSubject.add("科一");
		dataSubject.add("科二");
		dataSubject.add("科三");
		dataSubject.add("科四");
		// list_start fills dataYear here so that refreshData below can hand the finished list to
		// the year popup.
		list_start();
		chart = (LinearLayout) view.findViewById(R.id.ll_testnumber);
		chartpass = (LinearLayout) view.findViewById(R.id.ll_pass);
		tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
		tv_subject_select = (TextView) view
				.findViewById(R.id.tv_subject_select);
		// Both text views send clicks to onClick, which opens the popup for whichever one was
		// tapped.
		tv_start_time.setOnClickListener(this);
		// The year label starts on the same value that the first request sends.
		tv_start_time.setText(year);
		tv_subject_select.setOnClickListener(this);

		tv_oneexam = (TextView) view.findViewById(R.id.tv_oneexam);
		tv_twoexam = (TextView) view.findViewById(R.id.tv_twoexam);
		tv_threeexam = (TextView) view.findViewById(R.id.tv_threeexam);
		tv_fourexam = (TextView) view.findViewById(R.id.tv_fourexam);
		tv_allexam = (TextView) view.findViewById(R.id.tv_allexam);
		tv_onepass = (TextView) view.findViewById(R.id.tv_onepass);
		tv_twopass = (TextView) view.findViewById(R.id.tv_twopass);
		tv_threepass = (TextView) view.findViewById(R.id.tv_threepass);
		tv_fourpass = (TextView) view.findViewById(R.id.tv_fourpass);
		tv_allpass = (TextView) view.findViewById(R.id.tv_allpass);
		tv_onepasspre = (TextView) view.findViewById(R.id.tv_onepasspre);
		tv_twopasspre = (TextView) view.findViewById(R.id.tv_twopasspre);
		tv_threepasspre = (TextView) view.findViewById(R.id.tv_threepasspre);
		tv_fourpasspre = (TextView) view.findViewById(R.id.tv_fourpasspre);
		tv_allpasspre = (TextView) view.findViewById(R.id.tv_allpasspre);

		// The popups take the activity as context; getActivity is non-null while onCreateView
		// runs.
		mSpinerPopWindow_start = new SpinerPopWindow(getActivity());
		mSpinerPopWindow_start.refreshData(dataYear, 0);
		mSpinerPopWindow_subject = new SpinerPopWindow(getActivity());
		mSpinerPopWindow_subject.refreshData(dataSubject, 0);
		// The pickers work from the start, so a year can be asked again after a failed first load.
		initDatas();
		// The first request goes out with the current year; the chart containers stay empty until
		// its success posts message 1.
		StuExamyearQueryInfoHttp();
		return view;
	}

	/**
	 * 年份选择列表（从当前年份前10年开始，共40年）
	 */
	public void list_start() {
		// The list starts ten years before the current year and has 40 entries: for a current year
		// Y it runs from Y-10 to Y+29, which puts Y at position 10.
		Calendar cal = Calendar.getInstance();
		dataYear.clear();
		for (int i = 0; i < 40; i++) {
			dataYear.add("" + (cal.get(Calendar.YEAR) - 10 + i));
		}
	}

	/**
	 * Installs the item listeners of both popups. Neither listener draws anything itself: the year
	 * listener starts a request and the subject listener posts a handler message, so all drawing
	 * happens inside handleMessage.
	 */
	public void initDatas() {

		mSpinerPopWindow_start
				.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

					@Override
					public void onItemClick(int pos) {
						if (pos >= 0 && pos <= dataYear.size()) {
							// The new year is stored before the request is built, because
							// StuExamyearQueryInfoHttp copies the year field into the control.
							year = dataYear.get(pos);
							tv_start_time.setText(year);
							// The subject label is reset to "全部" because the reply to this request
							// posts message 1, which draws the all-subject charts, keeping the
							// label in step with what is shown.
							tv_subject_select.setText("全部");
							StuExamyearQueryInfoHttp();
						}
					}

				});
		mSpinerPopWindow_subject
				.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

					@Override
					public void onItemClick(int pos) {
						if (pos >= 0 && pos <= dataSubject.size()) {
							// The label text, not the position, picks the message: "全部" gives 1
							// and 科一 to 科四 give 2 to 5, matching the handler's cases.
							String value = dataSubject.get(pos);
							tv_subject_select.setText(value);
							if (value.equals("全部")) {
								// Message.obtain takes a message from the shared pool; posting it
								// runs the redraw on the handler's looper after this click
								// callback returns.
								Message msg = Message.obtain();
								msg.what = 1;
								mHandler.sendMessage(msg);
							} else if (value.equals("科一")) {
								Message msg = Message.obtain();
								msg.what = 2;
								mHandler.sendMessage(msg);
							} else if (value.equals("科二")) {
								Message msg = Message.obtain();
								msg.what = 3;
								mHandler.sendMessage(msg);
							} else if (value.equals("科三")) {
								Message msg = Message.obtain();
								msg.what = 4;
								mHandler.sendMessage(msg);
							} else if (value.equals("科四")) {
								Message msg = Message.obtain();
								msg.what = 5;
								mHandler.sendMessage(msg);
							}
						}
					}

				});
	}

	/**
	 * Applies base styling to a renderer: bar spacing 0.5, a light grey background, margins, black
	 * labels, 12 X and 10 Y labels, a grid and right-aligned labels. Each draw method calls it and
	 * afterwards sets background, margins and label alignment again, so for those settings the
	 * caller's later values are what the chart uses.
	 */
	protected void setChartSettings(XYMultipleSeriesRenderer renderer,
			String title, String xTitle, String yTitle, double XMin,
			double XMax, double YMin, double YMax, int axesColor,
			int labelsColor) {
		renderer.setBarSpacing(0.5);// 设置柱子之间的间距
		renderer.setBackgroundColor(Color.parseColor("#f3f3f3"));// 用于设置背景颜色
		renderer.setApplyBackgroundColor(true);
		// Alpha 0 makes the margin area fully transparent regardless of its RGB parts.
		renderer.setMarginsColor(Color.argb(0x00, 0xf3, 0xf3, 0xf3));// 用于设置边距区域背景颜色
		renderer.setChartTitleTextSize(30);// 用于设置图表标题文字的大小
		renderer.setAxisTitleTextSize(25);// 用于设置坐标轴标题文字的大小
		renderer.setLegendTextSize(20);// 用于设置示例标题的文字大小
		renderer.setMargins(new int[] { 50, 50, 50, 30 });// 用于设置图表的边距，顺序为上左下右
		renderer.setXLabelsColor(Color.BLACK);// setXLabelsColor用于设置X轴标签的颜色，setYLabelsColor用于设置Y轴标签的颜色
		renderer.setYLabelsColor(0, Color.BLACK);
		// Twelve X labels give one label per month, since buildBarDataset places month n at x = n.
		renderer.setXLabels(12);// 设置X轴的刻度数
		renderer.setYLabels(10);
		renderer.setShowGrid(true);
		renderer.setXLabelsAlign(Paint.Align.RIGHT);// setXLabelsAlign用于设置X轴标签的对齐方式，setYLabelsAlign用于设置Y轴标签的对齐方式
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
	}

	/**
	 * 创建直方图渲染器
	 * 
	 * */
	protected XYMultipleSeriesRenderer buildBarRenderer(int[] colors) {
		// Builds a multi-series renderer with one SimpleSeriesRenderer per colour, in array order,
		// so dataset series i is painted with colors[i]. Callers then call getSeriesRendererAt for
		// each of their value arrays, so colors must have at least as many entries as there are
		// series.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		renderer.setAxisTitleTextSize(16);
		renderer.setChartTitleTextSize(20);
		// getDimension returns pixels as a float; the int cast drops the fraction, so 22.5 becomes
		// 22.
		renderer.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderer.setLegendTextSize(15);
		int length = colors.length;
		for (int i = 0; i < length; i++) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(colors[i]);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	/**
	 * 直方图数据集
	 * */
	protected XYMultipleSeriesDataset buildBarDataset(String[] titles,
			List<double[]> values) {
		// Builds one XY series per title. Each CategorySeries is turned into an XYSeries whose x
		// values start at 1, so index k of a 12-value month array lands at x = k + 1 and January
		// sits at x = 1. values must hold at least titles.length arrays, matched to titles by
		// index.
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			CategorySeries series = new CategorySeries(titles[i]);
			double[] v = values.get(i);
			int seriesLength = v.length;
			for (int k = 0; k < seriesLength; k++) {
				series.add(v[k]);
				// Logs the index of each added value through LogUtil at error level, twelve lines
				// per month series.
				LogUtil.e("====wowewo", k + "");
			}
			dataset.addSeries(series.toXYSeries());
		}
		return dataset;
	}

	@Override
	public void onClick(View v) {
		// Each popup is sized to its anchor's current width and shown directly below it; clicks
		// from any other view fall through the switch unhandled.
		switch (v.getId()) {
		case R.id.tv_start_time:
			mSpinerPopWindow_start.setWidth(tv_start_time.getWidth());
			mSpinerPopWindow_start.showAsDropDown(tv_start_time);
			break;
		case R.id.tv_subject_select:
			mSpinerPopWindow_subject.setWidth(tv_subject_select.getWidth());
			mSpinerPopWindow_subject.showAsDropDown(tv_subject_select);
			break;

		}
	}

	// 考试数据
	public void StuExamyearQueryInfoHttp() {
		// A new control is built for every request, and the fragment passes itself as the BasesInf
		// listener whose doRequestSuccess below receives the reply.
		mStuExamyearQueryInfoControl = new StuExamyearQueryInfoControl(this);
		// The organisation id is read from shared preferences under "organizeid" on each request,
		// so a changed value takes effect at the next year pick.
		mStuExamyearQueryInfoControl.driveschoolid = CommonSharedPrefer.get(
				getActivity(), "organizeid");
		mStuExamyearQueryInfoControl.year = year;
		// doRequest is called only after both fields are set, so the request carries the current
		// organisation id and year.
		mStuExamyearQueryInfoControl.doRequest();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean is ignored, leaving data, the stored fields and the charts as the previous
		// load left them. Any other bean must be a StuExamyearQueryInfoBean, or the cast throws
		// ClassCastException.
		if (null != mBaseBean) {
			StuExamyearQueryInfoBean mStuExamyearQueryInfoBean = (StuExamyearQueryInfoBean) mBaseBean;
			data = mStuExamyearQueryInfoBean.data;
			// Parsing and drawing are passed to the handler instead of running here, so they
			// execute on the handler's looper thread, where the chart containers and text views
			// are changed.
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * Returns the largest element by a linear scan; for {3, 8, 8, 1} it returns 8, keeping the
	 * first 8 found. An empty array throws ArrayIndexOutOfBoundsException at arr[0].
	 */
	public static double getMax(double[] arr) {
		double max = arr[0];
		for (int i = 0; i < arr.length; i++)
			if (arr[i] > max)
				max = arr[i];
		return max;
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {

	}

	/**
	 * Draws the pass chart for all subjects. Its four series hold running sums per month: a+b+c+d,
	 * a+b+c, a+b and a. BarChart.Type.STACKED draws each series from zero at the same x, later
	 * series over earlier ones, so each visible band has the height of one subject's own pass
	 * count.
	 */
	public void passstudentCount() {
		// Titles run from the largest running sum down, so title i names the band that series i
		// shows above series i+1.
		String[] titles = new String[] { "科四", "科三", "科二", "科一", };
		List<double[]> valuespass = new ArrayList<double[]>();
		// Series 0 is drawn first and tallest. With monthly passes a=4, b=3, c=2, d=1 it is 10;
		// series 1 to 3 (9, 7 and 4) are drawn over it, leaving visible bands of 1, 2, 3 and 4
		// from top to bottom.
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_a) + Double.valueOf(passstu_one_b)
						+ Double.valueOf(passstu_one_c)
						+ Double.valueOf(passstu_one_d),
				Double.valueOf(passstu_two_a) + Double.valueOf(passstu_two_b)
						+ Double.valueOf(passstu_two_c)
						+ Double.valueOf(passstu_two_d),
				Double.valueOf(passstu_three_a) + Double.valueOf(passstu_three_b)
						+ Double.valueOf(passstu_three_c)
						+ Double.valueOf(passstu_three_d),
				Double.valueOf(passstu_four_a) + Double.valueOf(passstu_four_b)
						+ Double.valueOf(passstu_four_c)
						+ Double.valueOf(passstu_four_d),
				Double.valueOf(passstu_five_a) + Double.valueOf(passstu_five_b)
						+ Double.valueOf(passstu_five_c)
						+ Double.valueOf(passstu_five_d),
				Double.valueOf(passstu_six_a) + Double.valueOf(passstu_six_b)
						+ Double.valueOf(passstu_six_c)
						+ Double.valueOf(passstu_six_d),
				Double.valueOf(passstu_seven_a) + Double.valueOf(passstu_seven_b)
						+ Double.valueOf(passstu_seven_c)
						+ Double.valueOf(passstu_seven_d),
				Double.valueOf(passstu_eight_a) + Double.valueOf(passstu_eight_b)
						+ Double.valueOf(passstu_eight_c)
						+ Double.valueOf(passstu_eight_d),
				Double.valueOf(passstu_nine_a) + Double.valueOf(passstu_nine_b)
						+ Double.valueOf(passstu_nine_c)
						+ Double.valueOf(passstu_nine_d),
				Double.valueOf(passstu_ten_a) + Double.valueOf(passstu_ten_b)
						+ Double.valueOf(passstu_ten_c)
						+ Double.valueOf(passstu_ten_d),
				Double.valueOf(passstu_elevn_a) + Double.valueOf(passstu_elevn_b)
						+ Double.valueOf(passstu_elevn_c)
						+ Double.valueOf(passstu_elevn_d),
				Double.valueOf(passstu_twenlt_a)
						+ Double.valueOf(passstu_twenlt_b)
						+ Double.valueOf(passstu_twenlt_c)
						+ Double.valueOf(passstu_twenlt_d), });
		// Series 1 leaves out the _d counts, so the strip of series 0 it leaves uncovered at the
		// top is the 科四 band.
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_a) + Double.valueOf(passstu_one_b)
						+ Double.valueOf(passstu_one_c),
				Double.valueOf(passstu_two_a) + Double.valueOf(passstu_two_b)
						+ Double.valueOf(passstu_two_c),
				Double.valueOf(passstu_three_a) + Double.valueOf(passstu_three_b)
						+ Double.valueOf(passstu_three_c),
				Double.valueOf(passstu_four_a) + Double.valueOf(passstu_four_b)
						+ Double.valueOf(passstu_four_c),
				Double.valueOf(passstu_five_a) + Double.valueOf(passstu_five_b)
						+ Double.valueOf(passstu_five_c),
				Double.valueOf(passstu_six_a) + Double.valueOf(passstu_six_b)
						+ Double.valueOf(passstu_six_c),
				Double.valueOf(passstu_seven_a) + Double.valueOf(passstu_seven_b)
						+ Double.valueOf(passstu_seven_c),
				Double.valueOf(passstu_eight_a) + Double.valueOf(passstu_eight_b)
						+ Double.valueOf(passstu_eight_c),
				Double.valueOf(passstu_nine_a) + Double.valueOf(passstu_nine_b)
						+ Double.valueOf(passstu_nine_c),
				Double.valueOf(passstu_ten_a) + Double.valueOf(passstu_ten_b)
						+ Double.valueOf(passstu_ten_c),
				Double.valueOf(passstu_elevn_a) + Double.valueOf(passstu_elevn_b)
						+ Double.valueOf(passstu_elevn_c),
				Double.valueOf(passstu_twenlt_a)
						+ Double.valueOf(passstu_twenlt_b)
						+ Double.valueOf(passstu_twenlt_c), });
		// Series 2 is a+b; drawn over series 1, it leaves only the _c portion of series 1 showing,
		// the 科三 band.
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_a) + Double.valueOf(passstu_one_b),
				Double.valueOf(passstu_two_a) + Double.valueOf(passstu_two_b),
				Double.valueOf(passstu_three_a) + Double.valueOf(passstu_three_b),
				Double.valueOf(passstu_four_a) + Double.valueOf(passstu_four_b),
				Double.valueOf(passstu_five_a) + Double.valueOf(passstu_five_b),
				Double.valueOf(passstu_six_a) + Double.valueOf(passstu_six_b),
				Double.valueOf(passstu_seven_a) + Double.valueOf(passstu_seven_b),
				Double.valueOf(passstu_eight_a) + Double.valueOf(passstu_eight_b),
				Double.valueOf(passstu_nine_a) + Double.valueOf(passstu_nine_b),
				Double.valueOf(passstu_ten_a) + Double.valueOf(passstu_ten_b),
				Double.valueOf(passstu_elevn_a) + Double.valueOf(passstu_elevn_b),
				Double.valueOf(passstu_twenlt_a)
						+ Double.valueOf(passstu_twenlt_b), });
		// Series 3 is the _a counts alone, drawn last and closest to the axis as the 科一 band.
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_a),
				Double.valueOf(passstu_two_a),
				Double.valueOf(passstu_three_a),
				Double.valueOf(passstu_four_a),
				Double.valueOf(passstu_five_a),
				Double.valueOf(passstu_six_a),
				Double.valueOf(passstu_seven_a),
				Double.valueOf(passstu_eight_a),
				Double.valueOf(passstu_nine_a),
				Double.valueOf(passstu_ten_a),
				Double.valueOf(passstu_elevn_a),
				Double.valueOf(passstu_twenlt_a), });

		// Colours follow series order: blue for the 科四 band, cyan for 科三, green for 科二 and yellow
		// for 科一.
		int[] colors = new int[] { Color.BLUE, Color.CYAN, Color.GREEN,
				Color.YELLOW };
		renderers = buildBarRenderer(colors);
		// Every series prints its values on its bars; these are the running sums, so in the
		// example above the labels in that month read 10, 9, 7 and 4 from top to bottom.
		for (int i = 0; i < valuespass.size(); i++) {
			renderers.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		// Calling setChartSettings after the per-series loop is harmless, since it changes only
		// renderer-wide options and leaves the series renderers alone.
		setChartSettings(
				renderers,
				"",
				"",
				"",
				0.5,
				12.5,
				0.00,
				getMax(new double[] {
						Double.valueOf(passstu_one_a)
								+ Double.valueOf(passstu_one_b)
								+ Double.valueOf(passstu_one_c),
						Double.valueOf(passstu_two_a)
								+ Double.valueOf(passstu_two_b)
								+ Double.valueOf(passstu_two_c),
						Double.valueOf(passstu_three_a)
								+ Double.valueOf(passstu_three_b)
								+ Double.valueOf(passstu_three_c),
						Double.valueOf(passstu_four_a)
								+ Double.valueOf(passstu_four_b)
								+ Double.valueOf(passstu_four_c),
						Double.valueOf(passstu_five_a)
								+ Double.valueOf(passstu_five_b)
								+ Double.valueOf(passstu_five_c),
						Double.valueOf(passstu_six_a)
								+ Double.valueOf(passstu_six_b)
								+ Double.valueOf(passstu_six_c),
						Double.valueOf(passstu_seven_a)
								+ Double.valueOf(passstu_seven_b)
								+ Double.valueOf(passstu_seven_c),
						Double.valueOf(passstu_eight_a)
								+ Double.valueOf(passstu_eight_b)
								+ Double.valueOf(passstu_eight_c),
						Double.valueOf(passstu_nine_a)
								+ Double.valueOf(passstu_nine_b)
								+ Double.valueOf(passstu_nine_c),
						Double.valueOf(passstu_ten_a)
								+ Double.valueOf(passstu_ten_b)
								+ Double.valueOf(passstu_ten_c),
						Double.valueOf(passstu_elevn_a)
								+ Double.valueOf(passstu_elevn_b)
								+ Double.valueOf(passstu_elevn_c),
						Double.valueOf(passstu_twenlt_a)
								+ Double.valueOf(passstu_twenlt_b)
								+ Double.valueOf(passstu_twenlt_c), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		// From here on several options from setChartSettings are replaced: axis and label colours,
		// label text size, a transparent background, zero margins and centred X labels with
		// left-aligned Y labels.
		renderers.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderers.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderers.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderers.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderers.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setApplyBackgroundColor(true);
		// 设置y轴title
		renderers.setYTitle("人数");
		// 设置x轴title
		renderers.setXTitle("月份");
		// Zoom buttons, zooming and panning are all turned off, so the user cannot move or rescale
		// the month axis.
		renderers.setZoomButtonsVisible(false);
		// 禁止缩放
		renderers.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderers.setZoomInLimitX(7.0);
		renderers.setApplyBackgroundColor(true);

		// new int[4] is {0, 0, 0, 0}, replacing the 50, 50, 50, 30 margins set by
		// setChartSettings.
		renderers.setMargins(new int[4]);
		renderers.setDisplayChartValues(false);
		renderers.setPanEnabled(false);
		// No legend is drawn, so the series titles are not shown on screen and the band colours
		// are the only subject cue.
		renderers.setShowLegend(false);
		renderers.setXLabelsAlign(Paint.Align.CENTER);
		renderers.setYLabelsAlign(Paint.Align.LEFT);

		renderers.setBarSpacing(0.5);

		renderers.setZoomEnabled(false);

		renderers.setPanEnabled(false);
		renderers.setZoomEnabled(false);
		renderers.setApplyBackgroundColor(true);

		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setZoomEnabled(false, false);
		// The previous chart view is removed before the new one is added, so chartpass ends each
		// draw holding exactly one chart.
		chartpass.removeAllViews();
		chartpass.invalidate();
		// The dataset is rebuilt from valuespass on every draw, and getBarChartView needs the
		// fragment to be attached so that getActivity is non-null.
		chartViewpass = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, valuespass), renderers, BarChart.Type.STACKED);
		chartpass.addView(chartViewpass);
	}

	/**
	 * 全部科目的考试统计
	 * 
	 * */
	public void allstudentCount() {
		DecimalFormat df = new DecimalFormat("###.00");
		// Same title order as the pass chart, largest running sum first, so the two charts line up
		// band by band.
		String[] titles = new String[] { "科四", "科三", "科二", "科一", };
		List<double[]> values = new ArrayList<double[]>();
		// The summary totals are summed as longs from the "all" rows, so they come from those rows
		// rather than from adding the four subjects. Long.valueOf needs integer text: "12" parses,
		// while "12.0" or null throws NumberFormatException.
		long long_allstudycount = (Long.valueOf(allstudycount_one_all) + Long
				.valueOf(allstudycount_two_all))
				+ Long.valueOf(allstudycount_three_all)
				+ Long.valueOf(allstudycount_four_all)
				+ Long.valueOf(allstudycount_five_all)
				+ Long.valueOf(allstudycount_six_all)
				+ Long.valueOf(allstudycount_seven_all)
				+ Long.valueOf(allstudycount_eight_all)
				+ Long.valueOf(allstudycount_nine_all)
				+ Long.valueOf(allstudycount_ten_all)
				+ Long.valueOf(allstudycount_elevn_all)
				+ Long.valueOf(allstudycount_twenlt_all);
		long long_allpassstu = Long.valueOf(passstu_one_all)
				+ Long.valueOf(passstu_two_all)
				+ Long.valueOf(passstu_three_all)
				+ Long.valueOf(passstu_four_all)
				+ Long.valueOf(passstu_five_all)
				+ Long.valueOf(passstu_six_all)
				+ Long.valueOf(passstu_seven_all)
				+ Long.valueOf(passstu_eight_all)
				+ Long.valueOf(passstu_nine_all)
				+ Long.valueOf(passstu_ten_all)
				+ Long.valueOf(passstu_elevn_all)
				+ Long.valueOf(passstu_twenlt_all);
		// The all-subject text views are set from the "all" sums before any per-subject work, and
		// these are the only places they are written.
		tv_allexam.setText(String.valueOf(long_allstudycount));
		tv_allpass.setText(String.valueOf(long_allpassstu));
		// Dividing by a Double gives a fractional rate, where long division would turn 30 / 40
		// into 0. With a zero count this yields NaN or Infinity without throwing, and the check
		// below shows "0%" instead.
		double allpasspre = long_allpassstu / Double.valueOf(long_allstudycount);
		if(long_allstudycount != 0){
			// With 30 passes out of 40 the rate 0.75 is shown as "75%".
			tv_allpasspre.setText(getPercentFormat(allpasspre,0));
		}
		else{
			tv_allpasspre.setText("0%");
		}
		// The sum, display and guarded-rate steps repeat for the _a, _b, _c and _d groups, each
		// filling its own exam, pass and rate views; these sums come from the per-subject fields,
		// not from the "all" rows.
		long long_allstudycount_a = Long.valueOf(allstudycount_one_a)
				+ Long.valueOf(allstudycount_two_a)
				+ Long.valueOf(allstudycount_three_a)
				+ Long.valueOf(allstudycount_four_a)
				+ Long.valueOf(allstudycount_five_a)
				+ Long.valueOf(allstudycount_six_a)
				+ Long.valueOf(allstudycount_seven_a)
				+ Long.valueOf(allstudycount_eight_a)
				+ Long.valueOf(allstudycount_nine_a)
				+ Long.valueOf(allstudycount_ten_a)
				+ Long.valueOf(allstudycount_elevn_a)
				+ Long.valueOf(allstudycount_twenlt_a);
		long long_allpassstu_a = Long.valueOf(passstu_one_a)
				+ Long.valueOf(passstu_two_a)
				+ Long.valueOf(passstu_three_a)
				+ Long.valueOf(passstu_four_a)
				+ Long.valueOf(passstu_five_a)
				+ Long.valueOf(passstu_six_a)
				+ Long.valueOf(passstu_seven_a)
				+ Long.valueOf(passstu_eight_a)
				+ Long.valueOf(passstu_nine_a)
				+ Long.valueOf(passstu_ten_a)
				+ Long.valueOf(passstu_elevn_a)
				+ Long.valueOf(passstu_twenlt_a);
		tv_oneexam.setText(String.valueOf(long_allstudycount_a));
		tv_onepass.setText(String.valueOf(long_allpassstu_a));
		if(long_allstudycount_a != 0){
			double onepasspre = long_allpassstu_a
					/ Double.valueOf(long_allstudycount_a);
			tv_onepasspre.setText(getPercentFormat(onepasspre,0));
		}else{
			tv_onepasspre.setText("0%");
		}
		
		long long_allstudycount_b = Long.valueOf(allstudycount_one_b)
				+ Long.valueOf(allstudycount_two_b)
				+ Long.valueOf(allstudycount_three_b)
				+ Long.valueOf(allstudycount_four_b)
				+ Long.valueOf(allstudycount_five_b)
				+ Long.valueOf(allstudycount_six_b)
				+ Long.valueOf(allstudycount_seven_b)
				+ Long.valueOf(allstudycount_eight_b)
				+ Long.valueOf(allstudycount_nine_b)
				+ Long.valueOf(allstudycount_ten_b)
				+ Long.valueOf(allstudycount_elevn_b)
				+ Long.valueOf(allstudycount_twenlt_b);
		long long_allpassstu_b = Long.valueOf(passstu_one_b)
				+ Long.valueOf(passstu_two_b)
				+ Long.valueOf(passstu_three_b)
				+ Long.valueOf(passstu_four_b)
				+ Long.valueOf(passstu_five_b)
				+ Long.valueOf(passstu_six_b)
				+ Long.valueOf(passstu_seven_b)
				+ Long.valueOf(passstu_eight_b)
				+ Long.valueOf(passstu_nine_b)
				+ Long.valueOf(passstu_ten_b)
				+ Long.valueOf(passstu_elevn_b)
				+ Long.valueOf(passstu_twenlt_b);
		tv_twoexam.setText(String.valueOf(long_allstudycount_b));
		tv_twopass.setText(String.valueOf(long_allpassstu_b));
		if(long_allstudycount_b != 0){
			double twopasspre = long_allpassstu_b
					/ Double.valueOf(long_allstudycount_b);
			tv_twopasspre.setText(getPercentFormat(twopasspre,0));
		}else{
			tv_twopasspre.setText("0%");
		}
		


		long long_allstudycount_c = Long.valueOf(allstudycount_one_c)
				+ Long.valueOf(allstudycount_two_c)
				+ Long.valueOf(allstudycount_three_c)
				+ Long.valueOf(allstudycount_four_c)
				+ Long.valueOf(allstudycount_five_c)
				+ Long.valueOf(allstudycount_six_c)
				+ Long.valueOf(allstudycount_seven_c)
				+ Long.valueOf(allstudycount_eight_c)
				+ Long.valueOf(allstudycount_nine_c)
				+ Long.valueOf(allstudycount_ten_c)
				+ Long.valueOf(allstudycount_elevn_c)
				+ Long.valueOf(allstudycount_twenlt_c);
		long long_allpassstu_c = Long.valueOf(passstu_one_c)
				+ Long.valueOf(passstu_two_c)
				+ Long.valueOf(passstu_three_c)
				+ Long.valueOf(passstu_four_c)
				+ Long.valueOf(passstu_five_c)
				+ Long.valueOf(passstu_six_c)
				+ Long.valueOf(passstu_seven_c)
				+ Long.valueOf(passstu_eight_c)
				+ Long.valueOf(passstu_nine_c)
				+ Long.valueOf(passstu_ten_c)
				+ Long.valueOf(passstu_elevn_c)
				+ Long.valueOf(passstu_twenlt_c);
		tv_threeexam.setText(String.valueOf(long_allstudycount_c));
		tv_threepass.setText(String.valueOf(long_allpassstu_c));
		if(long_allstudycount_c != 0){
			double threepasspre = long_allpassstu_c
					/ Double.valueOf(long_allstudycount_c);
			tv_threepasspre.setText(getPercentFormat(threepasspre,0));
		}else{
			tv_threepasspre.setText("0%");
		}
		
		

		
		long long_allstudycount_d = Long.valueOf(allstudycount_one_d)
				+ Long.valueOf(allstudycount_two_d)
				+ Long.valueOf(allstudycount_three_d)
				+ Long.valueOf(allstudycount_four_d)
				+ Long.valueOf(allstudycount_five_d)
				+ Long.valueOf(allstudycount_six_d)
				+ Long.valueOf(allstudycount_seven_d)
				+ Long.valueOf(allstudycount_eight_d)
				+ Long.valueOf(allstudycount_nine_d)
				+ Long.valueOf(allstudycount_ten_d)
				+ Long.valueOf(allstudycount_elevn_d)
				+ Long.valueOf(allstudycount_twenlt_d);
		long long_allpassstu_d = Long.valueOf(passstu_one_d)
				+ Long.valueOf(passstu_two_d)
				+ Long.valueOf(passstu_three_d)
				+ Long.valueOf(passstu_four_d)
				+ Long.valueOf(passstu_five_d)
				+ Long.valueOf(passstu_six_d)
				+ Long.valueOf(passstu_seven_d)
				+ Long.valueOf(passstu_eight_d)
				+ Long.valueOf(passstu_nine_d)
				+ Long.valueOf(passstu_ten_d)
				+ Long.valueOf(passstu_elevn_d)
				+ Long.valueOf(passstu_twenlt_d);
		tv_fourexam.setText(String.valueOf(long_allstudycount_d));
		tv_fourpass.setText(String.valueOf(long_allpassstu_d));
		
		if(long_allstudycount_d != 0){
			double fourpasspre = long_allpassstu_d
					/ Double.valueOf(long_allstudycount_d);
			tv_fourpasspre.setText(getPercentFormat(fourpasspre,0));
		}else{
			tv_fourpasspre.setText("0%");
		}

		// The count chart uses the same layout as the pass chart: running sums a+b+c+d, a+b+c, a+b
		// and a per month, so the overlaid STACKED bars show each subject's own count as a band.
		// Double.valueOf accepts "12" and "12.0" alike but throws NullPointerException on null.
		values.add(new double[] {
				Double.valueOf(allstudycount_one_a)
						+ Double.valueOf(allstudycount_one_b)
						+ Double.valueOf(allstudycount_one_c)
						+ Double.valueOf(allstudycount_one_d),
				Double.valueOf(allstudycount_two_a)
						+ Double.valueOf(allstudycount_two_b)
						+ Double.valueOf(allstudycount_two_c)
						+ Double.valueOf(allstudycount_two_d),
				Double.valueOf(allstudycount_three_a)
						+ Double.valueOf(allstudycount_three_b)
						+ Double.valueOf(allstudycount_three_c)
						+ Double.valueOf(allstudycount_three_d),
				Double.valueOf(allstudycount_four_a)
						+ Double.valueOf(allstudycount_four_b)
						+ Double.valueOf(allstudycount_four_c)
						+ Double.valueOf(allstudycount_four_d),
				Double.valueOf(allstudycount_five_a)
						+ Double.valueOf(allstudycount_five_b)
						+ Double.valueOf(allstudycount_five_c)
						+ Double.valueOf(allstudycount_five_d),
				Double.valueOf(allstudycount_six_a)
						+ Double.valueOf(allstudycount_six_b)
						+ Double.valueOf(allstudycount_six_c)
						+ Double.valueOf(allstudycount_six_d),
				Double.valueOf(allstudycount_seven_a)
						+ Double.valueOf(allstudycount_seven_b)
						+ Double.valueOf(allstudycount_seven_c)
						+ Double.valueOf(allstudycount_seven_d),
				Double.valueOf(allstudycount_eight_a)
						+ Double.valueOf(allstudycount_eight_b)
						+ Double.valueOf(allstudycount_eight_c)
						+ Double.valueOf(allstudycount_eight_d),
				Double.valueOf(allstudycount_nine_a)
						+ Double.valueOf(allstudycount_nine_b)
						+ Double.valueOf(allstudycount_nine_c)
						+ Double.valueOf(allstudycount_nine_d),
				Double.valueOf(allstudycount_ten_a)
						+ Double.valueOf(allstudycount_ten_b)
						+ Double.valueOf(allstudycount_ten_c)
						+ Double.valueOf(allstudycount_ten_d),
				Double.valueOf(allstudycount_elevn_a)
						+ Double.valueOf(allstudycount_elevn_b)
						+ Double.valueOf(allstudycount_elevn_c)
						+ Double.valueOf(allstudycount_elevn_d),
				Double.valueOf(allstudycount_twenlt_a)
						+ Double.valueOf(allstudycount_twenlt_b)
						+ Double.valueOf(allstudycount_twenlt_c)
						+ Double.valueOf(allstudycount_twenlt_d), });
		values.add(new double[] {
				Double.valueOf(allstudycount_one_a)
						+ Double.valueOf(allstudycount_one_b)
						+ Double.valueOf(allstudycount_one_c),
				Double.valueOf(allstudycount_two_a)
						+ Double.valueOf(allstudycount_two_b)
						+ Double.valueOf(allstudycount_two_c),
				Double.valueOf(allstudycount_three_a)
						+ Double.valueOf(allstudycount_three_b)
						+ Double.valueOf(allstudycount_three_c),
				Double.valueOf(allstudycount_four_a)
						+ Double.valueOf(allstudycount_four_b)
						+ Double.valueOf(allstudycount_four_c),
				Double.valueOf(allstudycount_five_a)
						+ Double.valueOf(allstudycount_five_b)
						+ Double.valueOf(allstudycount_five_c),
				Double.valueOf(allstudycount_six_a)
						+ Double.valueOf(allstudycount_six_b)
						+ Double.valueOf(allstudycount_six_c),
				Double.valueOf(allstudycount_seven_a)
						+ Double.valueOf(allstudycount_seven_b)
						+ Double.valueOf(allstudycount_seven_c),
				Double.valueOf(allstudycount_eight_a)
						+ Double.valueOf(allstudycount_eight_b)
						+ Double.valueOf(allstudycount_eight_c),
				Double.valueOf(allstudycount_nine_a)
						+ Double.valueOf(allstudycount_nine_b)
						+ Double.valueOf(allstudycount_nine_c),
				Double.valueOf(allstudycount_ten_a)
						+ Double.valueOf(allstudycount_ten_b)
						+ Double.valueOf(allstudycount_ten_c),
				Double.valueOf(allstudycount_elevn_a)
						+ Double.valueOf(allstudycount_elevn_b)
						+ Double.valueOf(allstudycount_elevn_c),
				Double.valueOf(allstudycount_twenlt_a)
						+ Double.valueOf(allstudycount_twenlt_b)
						+ Double.valueOf(allstudycount_twenlt_c), });
		values.add(new double[] {
				Double.valueOf(allstudycount_one_a)
						+ Double.valueOf(allstudycount_one_b),
				Double.valueOf(allstudycount_two_a)
						+ Double.valueOf(allstudycount_two_b),
				Double.valueOf(allstudycount_three_a)
						+ Double.valueOf(allstudycount_three_b),
				Double.valueOf(allstudycount_four_a)
						+ Double.valueOf(allstudycount_four_b),
				Double.valueOf(allstudycount_five_a)
						+ Double.valueOf(allstudycount_five_b),
				Double.valueOf(allstudycount_six_a)
						+ Double.valueOf(allstudycount_six_b),
				Double.valueOf(allstudycount_seven_a)
						+ Double.valueOf(allstudycount_seven_b),
				Double.valueOf(allstudycount_eight_a)
						+ Double.valueOf(allstudycount_eight_b),
				Double.valueOf(allstudycount_nine_a)
						+ Double.valueOf(allstudycount_nine_b),
				Double.valueOf(allstudycount_ten_a)
						+ Double.valueOf(allstudycount_ten_b),
				Double.valueOf(allstudycount_elevn_a)
						+ Double.valueOf(allstudycount_elevn_b),
				Double.valueOf(allstudycount_twenlt_a)
						+ Double.valueOf(allstudycount_twenlt_b), });
		values.add(new double[] {
				Double.valueOf(allstudycount_one_a),
				Double.valueOf(allstudycount_two_a),
				Double.valueOf(allstudycount_three_a),
				Double.valueOf(allstudycount_four_a),
				Double.valueOf(allstudycount_five_a),
				Double.valueOf(allstudycount_six_a),
				Double.valueOf(allstudycount_seven_a),
				Double.valueOf(allstudycount_eight_a),
				Double.valueOf(allstudycount_nine_a),
				Double.valueOf(allstudycount_ten_a),
				Double.valueOf(allstudycount_elevn_a),
				Double.valueOf(allstudycount_twenlt_a), });

		// Colours in series order for 科四, 科三, 科二 and 科一; each single-subject count chart reuses
		// its subject's colour, so a subject keeps its colour when shown alone.
		int[] colors = new int[] { Color.rgb(108, 115, 231),
				Color.rgb(99, 200, 235), Color.rgb(180, 242, 190),
				Color.rgb(254, 225, 202), };
		// getSeriesRendererAt in the loop further down needs the four series renderers created
		// here, one for each values array.
		renderer = buildBarRenderer(colors);
		// The YMax argument is the largest four-subject month total plus 5.0; a busiest month of
		// 10 exams gives 15.0.
		setChartSettings(
				renderer,
				"",
				"",
				"",
				0.5,
				12.5,
				0.00,
				getMax(new double[] {
						Double.valueOf(allstudycount_one_a)
								+ Double.valueOf(allstudycount_one_b)
								+ Double.valueOf(allstudycount_one_c)
								+ Double.valueOf(allstudycount_one_d),
						Double.valueOf(allstudycount_two_a)
								+ Double.valueOf(allstudycount_two_b)
								+ Double.valueOf(allstudycount_two_c)
								+ Double.valueOf(allstudycount_two_d),
						Double.valueOf(allstudycount_three_a)
								+ Double.valueOf(allstudycount_three_b)
								+ Double.valueOf(allstudycount_three_c)
								+ Double.valueOf(allstudycount_three_d),
						Double.valueOf(allstudycount_four_a)
								+ Double.valueOf(allstudycount_four_b)
								+ Double.valueOf(allstudycount_four_c)
								+ Double.valueOf(allstudycount_four_d),
						Double.valueOf(allstudycount_five_a)
								+ Double.valueOf(allstudycount_five_b)
								+ Double.valueOf(allstudycount_five_c)
								+ Double.valueOf(allstudycount_five_d),
						Double.valueOf(allstudycount_six_a)
								+ Double.valueOf(allstudycount_six_b)
								+ Double.valueOf(allstudycount_six_c)
								+ Double.valueOf(allstudycount_six_d),
						Double.valueOf(allstudycount_seven_a)
								+ Double.valueOf(allstudycount_seven_b)
								+ Double.valueOf(allstudycount_seven_c)
								+ Double.valueOf(allstudycount_seven_d),
						Double.valueOf(allstudycount_eight_a)
								+ Double.valueOf(allstudycount_eight_b)
								+ Double.valueOf(allstudycount_eight_c)
								+ Double.valueOf(allstudycount_eight_d),
						Double.valueOf(allstudycount_nine_a)
								+ Double.valueOf(allstudycount_nine_b)
								+ Double.valueOf(allstudycount_nine_c)
								+ Double.valueOf(allstudycount_nine_d),
						Double.valueOf(allstudycount_ten_a)
								+ Double.valueOf(allstudycount_ten_b)
								+ Double.valueOf(allstudycount_ten_c)
								+ Double.valueOf(allstudycount_ten_d),
						Double.valueOf(allstudycount_elevn_a)
								+ Double.valueOf(allstudycount_elevn_b)
								+ Double.valueOf(allstudycount_elevn_c)
								+ Double.valueOf(allstudycount_elevn_d),
						Double.valueOf(allstudycount_twenlt_a)
								+ Double.valueOf(allstudycount_twenlt_b)
								+ Double.valueOf(allstudycount_twenlt_c)
								+ Double.valueOf(allstudycount_twenlt_d), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		// Here the per-series value display is switched on after setChartSettings, the reverse of
		// the pass methods; the order makes no difference because setChartSettings changes only
		// renderer-wide options.
		for (int i = 0; i < values.size(); i++) {
			renderer.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		renderer.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderer.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderer.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderer.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		// 设置y轴title
		renderer.setYTitle("人数");
		// 设置x轴title
		renderer.setXTitle("月份");
		renderer.setZoomButtonsVisible(false);
		// 禁止缩放
		renderer.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderer.setZoomInLimitX(7.0);
		renderer.setApplyBackgroundColor(true);

		renderer.setMargins(new int[4]);
		renderer.setDisplayChartValues(false);
		renderer.setPanEnabled(false);
		renderer.setShowLegend(false);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.LEFT);

		renderer.setBarSpacing(0.5);

		renderer.setZoomEnabled(false);

		renderer.setPanEnabled(false);
		renderer.setZoomEnabled(false);
		renderer.setApplyBackgroundColor(true);

		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setZoomEnabled(false, false);
		// chart is the count container; the pass chart in chartpass is drawn separately by
		// passstudentCount, which message 1 calls right after this method.
		chart.removeAllViews();
		chart.invalidate();
		chartView = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, values), renderer, BarChart.Type.STACKED);
		chart.addView(chartView);
	}

	/**
	 * 百分比
	 * @param d
	 * @param FractionDigits
	 * @return
	 */
	public static String getPercentFormat(double d,int FractionDigits){
		// Uses the default locale's percent format, which multiplies by 100 and adds the locale's
		// percent sign. Its maximum fraction digits default to 0, so with FractionDigits 0 the
		// value rounds half-even to a whole percent: 7 of 9 (0.777…) gives "78%". A larger minimum
		// also raises the maximum, so 2 gives "77.78%".
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMinimumFractionDigits(FractionDigits);
		String str = nf.format(d);
		return str;
	}

	/**
	 * 科目一考试统计
	 * 
	 * */
	public void OnestudentCount() {
		DecimalFormat df = new DecimalFormat("###.00");
		// Single-subject count chart: one series of the twelve raw _a counts, with no running sums
		// since only one band is drawn.
		String[] titles = new String[] { "科一", };
		List<double[]> values = new ArrayList<double[]>();
		values.add(new double[] {
				Double.valueOf(allstudycount_one_a),
				Double.valueOf(allstudycount_two_a),
				Double.valueOf(allstudycount_three_a),
				Double.valueOf(allstudycount_four_a),
				Double.valueOf(allstudycount_five_a),
				Double.valueOf(allstudycount_six_a),
				Double.valueOf(allstudycount_seven_a),
				Double.valueOf(allstudycount_eight_a),
				Double.valueOf(allstudycount_nine_a),
				Double.valueOf(allstudycount_ten_a),
				Double.valueOf(allstudycount_elevn_a),
				Double.valueOf(allstudycount_twenlt_a), });

		// One colour for one series, taken from the 科一 band of the all-subject count chart.
		int[] colors = new int[] { Color.rgb(254, 225, 202), };
		renderer = buildBarRenderer(colors);
		// The YMax argument is the largest 科一 month count plus 5.0; if the busiest month has 12
		// exams it is 17.0.
		setChartSettings(renderer, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(allstudycount_one_a),
				Double.valueOf(allstudycount_two_a),
				Double.valueOf(allstudycount_three_a),
				Double.valueOf(allstudycount_four_a),
				Double.valueOf(allstudycount_five_a),
				Double.valueOf(allstudycount_six_a),
				Double.valueOf(allstudycount_seven_a),
				Double.valueOf(allstudycount_eight_a),
				Double.valueOf(allstudycount_nine_a),
				Double.valueOf(allstudycount_ten_a),
				Double.valueOf(allstudycount_elevn_a),
				Double.valueOf(allstudycount_twenlt_a), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		// values.size() is 1 here, so only the single series renderer built above is requested.
		for (int i = 0; i < values.size(); i++) {
			renderer.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		renderer.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderer.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderer.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderer.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		// 设置y轴title
		renderer.setYTitle("人数");
		// 设置x轴title
		renderer.setXTitle("月份");
		renderer.setZoomButtonsVisible(false);
		// 禁止缩放
		renderer.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderer.setZoomInLimitX(7.0);
		renderer.setApplyBackgroundColor(true);

		renderer.setMargins(new int[4]);
		renderer.setDisplayChartValues(false);
		renderer.setPanEnabled(false);
		renderer.setShowLegend(false);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.LEFT);

		renderer.setBarSpacing(0.5);

		renderer.setZoomEnabled(false);

		renderer.setPanEnabled(false);
		renderer.setZoomEnabled(false);
		renderer.setApplyBackgroundColor(true);

		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setZoomEnabled(false, false);
		// Replaces whatever is in the count container, either the four-band chart or an earlier
		// single-subject chart.
		chart.removeAllViews();
		chart.invalidate();
		chartView = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, values), renderer,
				BarChart.Type.STACKED);
		chart.addView(chartView);
	}

	/**
	 * Pass chart for 科一 alone: twelve raw _a pass counts in yellow, the colour 科一 has in the
	 * four-band pass chart.
	 */
	public void OnepassstudentCount() {
		String[] titles = new String[] { "科一", };
		List<double[]> valuespass = new ArrayList<double[]>();
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_a),
				Double.valueOf(passstu_two_a),
				Double.valueOf(passstu_three_a),
				Double.valueOf(passstu_four_a),
				Double.valueOf(passstu_five_a),
				Double.valueOf(passstu_six_a),
				Double.valueOf(passstu_seven_a),
				Double.valueOf(passstu_eight_a),
				Double.valueOf(passstu_nine_a),
				Double.valueOf(passstu_ten_a),
				Double.valueOf(passstu_elevn_a),
				Double.valueOf(passstu_twenlt_a), });
		int[] colors = new int[] { Color.YELLOW };
		renderers = buildBarRenderer(colors);
		// As in the other pass methods, the value display is set before setChartSettings; the
		// single series keeps its printed counts either way.
		for (int i = 0; i < valuespass.size(); i++) {
			renderers.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		setChartSettings(renderers, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(passstu_one_a),
				Double.valueOf(passstu_two_a),
				Double.valueOf(passstu_three_a),
				Double.valueOf(passstu_four_a),
				Double.valueOf(passstu_five_a),
				Double.valueOf(passstu_six_a),
				Double.valueOf(passstu_seven_a),
				Double.valueOf(passstu_eight_a),
				Double.valueOf(passstu_nine_a),
				Double.valueOf(passstu_ten_a),
				Double.valueOf(passstu_elevn_a),
				Double.valueOf(passstu_twenlt_a), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		renderers.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderers.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderers.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderers.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderers.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setApplyBackgroundColor(true);
		// 设置y轴title
		renderers.setYTitle("人数");
		// 设置x轴title
		renderers.setXTitle("月份");
		renderers.setZoomButtonsVisible(false);
		// 禁止缩放
		renderers.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderers.setZoomInLimitX(7.0);
		renderers.setApplyBackgroundColor(true);

		renderers.setMargins(new int[4]);
		renderers.setDisplayChartValues(false);
		renderers.setPanEnabled(false);
		renderers.setShowLegend(false);
		renderers.setXLabelsAlign(Paint.Align.CENTER);
		renderers.setYLabelsAlign(Paint.Align.LEFT);

		renderers.setBarSpacing(0.5);

		renderers.setZoomEnabled(false);

		renderers.setPanEnabled(false);
		renderers.setZoomEnabled(false);
		renderers.setApplyBackgroundColor(true);

		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setZoomEnabled(false, false);
		// The new pass view replaces the previous one in chartpass; message 2 has already redrawn
		// the count container through OnestudentCount.
		chartpass.removeAllViews();
		chartpass.invalidate();
		chartViewpass = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, valuespass), renderers,
				BarChart.Type.STACKED);
		chartpass.addView(chartViewpass);
	}

	/**
	 * 科二 count chart: the _b counts as one series, in the 科二 colour of the all-subject count
	 * chart.
	 */
	public void TwostudentCount() {
		DecimalFormat df = new DecimalFormat("###.00");
		String[] titles = new String[] { "科二", };
		List<double[]> values = new ArrayList<double[]>();
		values.add(new double[] {
				Double.valueOf(allstudycount_one_b),
				Double.valueOf(allstudycount_two_b),
				Double.valueOf(allstudycount_three_b),
				Double.valueOf(allstudycount_four_b),
				Double.valueOf(allstudycount_five_b),
				Double.valueOf(allstudycount_six_b),
				Double.valueOf(allstudycount_seven_b),
				Double.valueOf(allstudycount_eight_b),
				Double.valueOf(allstudycount_nine_b),
				Double.valueOf(allstudycount_ten_b),
				Double.valueOf(allstudycount_elevn_b),
				Double.valueOf(allstudycount_twenlt_b), });

		int[] colors = new int[] { Color.rgb(180, 242, 190), };
		renderer = buildBarRenderer(colors);
		// The YMax argument is the largest 科二 month count plus 5.0.
		setChartSettings(renderer, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(allstudycount_one_b),
				Double.valueOf(allstudycount_two_b),
				Double.valueOf(allstudycount_three_b),
				Double.valueOf(allstudycount_four_b),
				Double.valueOf(allstudycount_five_b),
				Double.valueOf(allstudycount_six_b),
				Double.valueOf(allstudycount_seven_b),
				Double.valueOf(allstudycount_eight_b),
				Double.valueOf(allstudycount_nine_b),
				Double.valueOf(allstudycount_ten_b),
				Double.valueOf(allstudycount_elevn_b),
				Double.valueOf(allstudycount_twenlt_b), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		for (int i = 0; i < values.size(); i++) {
			renderer.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		renderer.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderer.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderer.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderer.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		// 设置y轴title
		renderer.setYTitle("人数");
		// 设置x轴title
		renderer.setXTitle("月份");
		renderer.setZoomButtonsVisible(false);
		// 禁止缩放
		renderer.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderer.setZoomInLimitX(7.0);
		renderer.setApplyBackgroundColor(true);

		renderer.setMargins(new int[4]);
		renderer.setDisplayChartValues(false);
		renderer.setPanEnabled(false);
		renderer.setShowLegend(false);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.LEFT);

		renderer.setBarSpacing(0.5);

		renderer.setZoomEnabled(false);

		renderer.setPanEnabled(false);
		renderer.setZoomEnabled(false);
		renderer.setApplyBackgroundColor(true);

		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setZoomEnabled(false, false);
		// The container swap is the same as in the other count methods; message 3 then calls
		// TwopassstudentCount for the pass container.
		chart.removeAllViews();
		chart.invalidate();
		chartView = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, values), renderer,
				BarChart.Type.STACKED);
		chart.addView(chartView);
	}

	/**
	 * 科二 pass chart from the _b pass counts, coloured like the 科二 band of the count chart.
	 */
	public void TwopassstudentCount() {
		String[] titles = new String[] { "科二", };
		List<double[]> valuespass = new ArrayList<double[]>();
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_b),
				Double.valueOf(passstu_two_b),
				Double.valueOf(passstu_three_b),
				Double.valueOf(passstu_four_b),
				Double.valueOf(passstu_five_b),
				Double.valueOf(passstu_six_b),
				Double.valueOf(passstu_seven_b),
				Double.valueOf(passstu_eight_b),
				Double.valueOf(passstu_nine_b),
				Double.valueOf(passstu_ten_b),
				Double.valueOf(passstu_elevn_b),
				Double.valueOf(passstu_twenlt_b), });
		int[] colors = new int[] { Color.rgb(180, 242, 190) };
		renderers = buildBarRenderer(colors);
		for (int i = 0; i < valuespass.size(); i++) {
			renderers.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		setChartSettings(renderers, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(passstu_one_b),
				Double.valueOf(passstu_two_b),
				Double.valueOf(passstu_three_b),
				Double.valueOf(passstu_four_b),
				Double.valueOf(passstu_five_b),
				Double.valueOf(passstu_six_b),
				Double.valueOf(passstu_seven_b),
				Double.valueOf(passstu_eight_b),
				Double.valueOf(passstu_nine_b),
				Double.valueOf(passstu_ten_b),
				Double.valueOf(passstu_elevn_b),
				Double.valueOf(passstu_twenlt_b), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		renderers.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderers.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderers.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderers.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderers.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setApplyBackgroundColor(true);
		// 设置y轴title
		renderers.setYTitle("人数");
		// 设置x轴title
		renderers.setXTitle("月份");
		renderers.setZoomButtonsVisible(false);
		// 禁止缩放
		renderers.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderers.setZoomInLimitX(7.0);
		renderers.setApplyBackgroundColor(true);

		renderers.setMargins(new int[4]);
		renderers.setDisplayChartValues(false);
		renderers.setPanEnabled(false);
		renderers.setShowLegend(false);
		renderers.setXLabelsAlign(Paint.Align.CENTER);
		renderers.setYLabelsAlign(Paint.Align.LEFT);

		renderers.setBarSpacing(0.5);

		renderers.setZoomEnabled(false);

		renderers.setPanEnabled(false);
		renderers.setZoomEnabled(false);
		renderers.setApplyBackgroundColor(true);

		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setZoomEnabled(false, false);
		// chartpass now holds the 科二 pass chart, while the summary views keep the all-subject
		// figures.
		chartpass.removeAllViews();
		chartpass.invalidate();
		chartViewpass = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, valuespass), renderers,
				BarChart.Type.STACKED);
		chartpass.addView(chartViewpass);
	}

	/**
	 * 科三 count chart from the _c counts, coloured like the 科三 band, rgb(99, 200, 235).
	 */
	public void ThreestudentCount() {
		DecimalFormat df = new DecimalFormat("###.00");
		String[] titles = new String[] { "科三", };
		List<double[]> values = new ArrayList<double[]>();
		values.add(new double[] {
				Double.valueOf(allstudycount_one_c),
				Double.valueOf(allstudycount_two_c),
				Double.valueOf(allstudycount_three_c),
				Double.valueOf(allstudycount_four_c),
				Double.valueOf(allstudycount_five_c),
				Double.valueOf(allstudycount_six_c),
				Double.valueOf(allstudycount_seven_c),
				Double.valueOf(allstudycount_eight_c),
				Double.valueOf(allstudycount_nine_c),
				Double.valueOf(allstudycount_ten_c),
				Double.valueOf(allstudycount_elevn_c),
				Double.valueOf(allstudycount_twenlt_c), });

		int[] colors = new int[] { Color.rgb(99, 200, 235), };
		renderer = buildBarRenderer(colors);
		setChartSettings(renderer, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(allstudycount_one_c),
				Double.valueOf(allstudycount_two_c),
				Double.valueOf(allstudycount_three_c),
				Double.valueOf(allstudycount_four_c),
				Double.valueOf(allstudycount_five_c),
				Double.valueOf(allstudycount_six_c),
				Double.valueOf(allstudycount_seven_c),
				Double.valueOf(allstudycount_eight_c),
				Double.valueOf(allstudycount_nine_c),
				Double.valueOf(allstudycount_ten_c),
				Double.valueOf(allstudycount_elevn_c),
				Double.valueOf(allstudycount_twenlt_c), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		for (int i = 0; i < values.size(); i++) {
			renderer.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		renderer.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderer.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderer.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderer.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		// 设置y轴title
		renderer.setYTitle("人数");
		// 设置x轴title
		renderer.setXTitle("月份");
		renderer.setZoomButtonsVisible(false);
		// 禁止缩放
		renderer.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderer.setZoomInLimitX(7.0);
		renderer.setApplyBackgroundColor(true);

		renderer.setMargins(new int[4]);
		renderer.setDisplayChartValues(false);
		renderer.setPanEnabled(false);
		renderer.setShowLegend(false);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.LEFT);

		renderer.setBarSpacing(0.5);

		renderer.setZoomEnabled(false);

		renderer.setPanEnabled(false);
		renderer.setZoomEnabled(false);
		renderer.setApplyBackgroundColor(true);

		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setZoomEnabled(false, false);
		// Message 4 reaches this swap before ThreepassstudentCount redraws the pass container.
		chart.removeAllViews();
		chart.invalidate();
		chartView = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, values), renderer,
				BarChart.Type.STACKED);
		chart.addView(chartView);
	}

	/**
	 * 科三 pass chart from the _c pass counts, in the same colour as the 科三 count bars.
	 */
	public void ThreepassstudentCount() {
		String[] titles = new String[] { "科三", };
		List<double[]> valuespass = new ArrayList<double[]>();
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_c),
				Double.valueOf(passstu_two_c),
				Double.valueOf(passstu_three_c),
				Double.valueOf(passstu_four_c),
				Double.valueOf(passstu_five_c),
				Double.valueOf(passstu_six_c),
				Double.valueOf(passstu_seven_c),
				Double.valueOf(passstu_eight_c),
				Double.valueOf(passstu_nine_c),
				Double.valueOf(passstu_ten_c),
				Double.valueOf(passstu_elevn_c),
				Double.valueOf(passstu_twenlt_c), });
		int[] colors = new int[] { Color.rgb(99, 200, 235) };
		renderers = buildBarRenderer(colors);
		for (int i = 0; i < valuespass.size(); i++) {
			renderers.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		setChartSettings(renderers, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(passstu_one_c),
				Double.valueOf(passstu_two_c),
				Double.valueOf(passstu_three_c),
				Double.valueOf(passstu_four_c),
				Double.valueOf(passstu_five_c),
				Double.valueOf(passstu_six_c),
				Double.valueOf(passstu_seven_c),
				Double.valueOf(passstu_eight_c),
				Double.valueOf(passstu_nine_c),
				Double.valueOf(passstu_ten_c),
				Double.valueOf(passstu_elevn_c),
				Double.valueOf(passstu_twenlt_c), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		renderers.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderers.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderers.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderers.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderers.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setApplyBackgroundColor(true);
		// 设置y轴title
		renderers.setYTitle("人数");
		// 设置x轴title
		renderers.setXTitle("月份");
		renderers.setZoomButtonsVisible(false);
		// 禁止缩放
		renderers.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderers.setZoomInLimitX(7.0);
		renderers.setApplyBackgroundColor(true);

		renderers.setMargins(new int[4]);
		renderers.setDisplayChartValues(false);
		renderers.setPanEnabled(false);
		renderers.setShowLegend(false);
		renderers.setXLabelsAlign(Paint.Align.CENTER);
		renderers.setYLabelsAlign(Paint.Align.LEFT);

		renderers.setBarSpacing(0.5);

		renderers.setZoomEnabled(false);

		renderers.setPanEnabled(false);
		renderers.setZoomEnabled(false);
		renderers.setApplyBackgroundColor(true);

		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setZoomEnabled(false, false);
		chartpass.removeAllViews();
		chartpass.invalidate();
		chartViewpass = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, valuespass), renderers,
				BarChart.Type.STACKED);
		chartpass.addView(chartViewpass);
	}

	/**
	 * 科四 count chart from the _d counts, in the colour of the top band of the all-subject count
	 * chart.
	 */
	public void FourstudentCount() {
		DecimalFormat df = new DecimalFormat("###.00");
		String[] titles = new String[] { "科四", };
		List<double[]> values = new ArrayList<double[]>();
		values.add(new double[] {
				Double.valueOf(allstudycount_one_d),
				Double.valueOf(allstudycount_two_d),
				Double.valueOf(allstudycount_three_d),
				Double.valueOf(allstudycount_four_d),
				Double.valueOf(allstudycount_five_d),
				Double.valueOf(allstudycount_six_d),
				Double.valueOf(allstudycount_seven_d),
				Double.valueOf(allstudycount_eight_d),
				Double.valueOf(allstudycount_nine_d),
				Double.valueOf(allstudycount_ten_d),
				Double.valueOf(allstudycount_elevn_d),
				Double.valueOf(allstudycount_twenlt_d), });

		int[] colors = new int[] { Color.rgb(108, 115, 231), };
		renderer = buildBarRenderer(colors);
		// The YMax argument is the largest 科四 month count plus 5.0.
		setChartSettings(renderer, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(allstudycount_one_d),
				Double.valueOf(allstudycount_two_d),
				Double.valueOf(allstudycount_three_d),
				Double.valueOf(allstudycount_four_d),
				Double.valueOf(allstudycount_five_d),
				Double.valueOf(allstudycount_six_d),
				Double.valueOf(allstudycount_seven_d),
				Double.valueOf(allstudycount_eight_d),
				Double.valueOf(allstudycount_nine_d),
				Double.valueOf(allstudycount_ten_d),
				Double.valueOf(allstudycount_elevn_d),
				Double.valueOf(allstudycount_twenlt_d), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		for (int i = 0; i < values.size(); i++) {
			renderer.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		renderer.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderer.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderer.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderer.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		// 设置y轴title
		renderer.setYTitle("人数");
		// 设置x轴title
		renderer.setXTitle("月份");
		renderer.setZoomButtonsVisible(false);
		// 禁止缩放
		renderer.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderer.setZoomInLimitX(7.0);
		renderer.setApplyBackgroundColor(true);

		renderer.setMargins(new int[4]);
		renderer.setDisplayChartValues(false);
		renderer.setPanEnabled(false);
		renderer.setShowLegend(false);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.LEFT);

		renderer.setBarSpacing(0.5);

		renderer.setZoomEnabled(false);

		renderer.setPanEnabled(false);
		renderer.setZoomEnabled(false);
		renderer.setApplyBackgroundColor(true);

		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setZoomEnabled(false, false);
		chart.removeAllViews();
		chart.invalidate();
		chartView = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, values), renderer,
				BarChart.Type.STACKED);
		chart.addView(chartView);
	}

	/**
	 * Pass chart drawn by message 5: one series of the twelve _d pass counts.
	 */
	public void FourpassstudentCount() {
		String[] titles = new String[] { "科三", };
		List<double[]> valuespass = new ArrayList<double[]>();
		// Reads the _d pass fields, filled from rows whose subjectid is "42".
		valuespass.add(new double[] {
				Double.valueOf(passstu_one_d),
				Double.valueOf(passstu_two_d),
				Double.valueOf(passstu_three_d),
				Double.valueOf(passstu_four_d),
				Double.valueOf(passstu_five_d),
				Double.valueOf(passstu_six_d),
				Double.valueOf(passstu_seven_d),
				Double.valueOf(passstu_eight_d),
				Double.valueOf(passstu_nine_d),
				Double.valueOf(passstu_ten_d),
				Double.valueOf(passstu_elevn_d),
				Double.valueOf(passstu_twenlt_d), });
		// Same colour as the bars of FourstudentCount, rgb(108, 115, 231).
		int[] colors = new int[] { Color.rgb(108, 115, 231) };
		renderers = buildBarRenderer(colors);
		for (int i = 0; i < valuespass.size(); i++) {
			renderers.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		setChartSettings(renderers, "", "", "", 0.5, 12.5, 0.00, getMax(new double[] {
				Double.valueOf(passstu_one_d),
				Double.valueOf(passstu_two_d),
				Double.valueOf(passstu_three_d),
				Double.valueOf(passstu_four_d),
				Double.valueOf(passstu_five_d),
				Double.valueOf(passstu_six_d),
				Double.valueOf(passstu_seven_d),
				Double.valueOf(passstu_eight_d),
				Double.valueOf(passstu_nine_d),
				Double.valueOf(passstu_ten_d),
				Double.valueOf(passstu_elevn_d),
				Double.valueOf(passstu_twenlt_d), }) + 5.0,
				Color.GRAY, Color.LTGRAY);
		renderers.setXLabels(12);// 设置x轴的标签的数量

		// 坐标轴的颜色
		renderers.setAxesColor(Color.argb(255, 25, 170, 254));

		// 下面2句是设置坐标轴标签字体的颜色
		renderers.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderers.setXLabelsColor(Color.argb(255, 136, 139, 139));

		// 设置总体背景透明
		renderers.setLabelsTextSize((int) getResources().getDimension(
				R.dimen.tTextSize));
		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setApplyBackgroundColor(true);
		// 设置y轴title
		renderers.setYTitle("人数");
		// 设置x轴title
		renderers.setXTitle("月份");
		renderers.setZoomButtonsVisible(false);
		// 禁止缩放
		renderers.setZoomEnabled(false);
		// 设置x轴放大的上限
		renderers.setZoomInLimitX(7.0);
		renderers.setApplyBackgroundColor(true);

		renderers.setMargins(new int[4]);
		renderers.setDisplayChartValues(false);
		renderers.setPanEnabled(false);
		renderers.setShowLegend(false);
		renderers.setXLabelsAlign(Paint.Align.CENTER);
		renderers.setYLabelsAlign(Paint.Align.LEFT);

		renderers.setBarSpacing(0.5);

		renderers.setZoomEnabled(false);

		renderers.setPanEnabled(false);
		renderers.setZoomEnabled(false);
		renderers.setApplyBackgroundColor(true);

		renderers.setBackgroundColor(Color.TRANSPARENT);
		renderers.setZoomEnabled(false, false);
		// Last step of message 5: both containers now hold 科四 charts, while the summary views
		// still show the figures written by the last message 1.
		chartpass.removeAllViews();
		chartpass.invalidate();
		chartViewpass = ChartFactory.getBarChartView(getActivity(),
				buildBarDataset(titles, valuespass), renderers,
				BarChart.Type.STACKED);
		chartpass.addView(chartViewpass);
	}

}

/*
 * Shows a branch school's registrations for one year as two bar charts of month-by-month headcount
 * and money, with labels for the year totals. onCreateView finds the views, fills the year list
 * and requests the branch list. doRequestSuccess stores each response and posts message 1
 * (branches) or 2 (yearly rows) to mHandler, which does all view work. Message 1 builds both
 * dropdowns, wires their listeners and sends the first yearly request; message 2 fills the total
 * labels and rebuilds both charts. Each yearly request pairs the shared field id with the year
 * currently shown in tv_start_time.
 */
package com.yc.jpyy.admin.view.fragment;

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

import com.yc.jpyy.admin.control.tongji.GetBranchSchoolInfoControl;
import com.yc.jpyy.admin.control.tongji.SevenDayMoneyInfoControl;
import com.yc.jpyy.admin.control.tongji.YearApplyInfoControl;
import com.yc.jpyy.admin.newview.AbstractSpinerAdapter;
import com.yc.jpyy.admin.newview.SpinerPopWindow;
import com.yc.jpyy.admin.view.entity.tongji.GetBranchSchoolInfoBean;
import com.yc.jpyy.admin.view.entity.tongji.YearApplyInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Receives request results through BasesInf and handles clicks on the year and branch labels,
 * which open their dropdowns.
 */
public class FoundFragment extends Fragment implements BasesInf, View.OnClickListener {

	/**
	 * Held so onDestroy can release it; getBranchSchoolInfoHttp replaces it with a new instance on
	 * each call.
	 */
	private GetBranchSchoolInfoControl mGetBranchSchoolInfoControl;
	public SevenDayMoneyInfoControl mSevenDayMoneyInfoControl;
	private YearApplyInfoControl mYearApplyInfoControl;

	/**
	 * Branches from the branch response, in the same order as the names copied into dataBranch, so
	 * a dropdown position also indexes this list.
	 */
	private List<GetBranchSchoolInfoBean.StudentInfo> data;
	/**
	 * Rows of the yearly response: rows whose mon is "1" to "12" feed the month bars, and the row
	 * whose mon is "0" feeds the whole-year labels.
	 */
	private List<YearApplyInfoBean.YearApplyInfo> listdata;
	/**
	 * Branch names shown in the branch dropdown, appended while handling message 1.
	 */
	private ArrayList<String> dataBranch = new ArrayList<String>();
	/**
	 * Forty year strings filled by list_start before any request is sent.
	 */
	private ArrayList<String> time_year = new ArrayList<String>();
	private SpinerPopWindow mSpinerPopWindow_start, mSpinerPopWindow_time;

	/**
	 * Month headcounts as strings, reset to "0" and then filled by chartshow before being parsed
	 * with Double.valueOf, so every value must be numeric text.
	 */
	private String onemonthcount;
	private String twomonthcount;
	private String threemonthcount;
	private String fourmonthcount;
	private String fivemonthcount;
	private String sixmonthcount;
	private String sevenmonthcount;
	private String eightmonthcount;
	private String ninemonthcount;
	private String tenmonthcount;
	private String elevenmonthcount;
	private String twenmonthcount;

	/**
	 * Monthly money counterparts of the headcount fields, filled by chartshowMoney in the same
	 * way.
	 */
	private String onemonthMoneycount;
	private String twomonthMoneycount;
	private String threemonthMoneycount;
	private String fourmonthMoneycount;
	private String fivemonthMoneycount;
	private String sixmonthMoneycount;
	private String sevenmonthMoneycount;
	private String eightmonthMoneycount;
	private String ninemonthMoneycount;
	private String tenmonthMoneycount;
	private String elevenmonthMoneycount;
	private String twenmonthMoneycount;

	/**
	 * Id of the selected branch, set by message 1 and by the branch dropdown; the year dropdown
	 * reuses it so a year change keeps the branch.
	 */
	private String id;
	/**
	 * Kept as fields so the click listeners on each chart view can reach their chart.
	 */
	private BarChart xychart;
	private BarChart xychartMoney;// 设置表的渲染的部件
	/**
	 * Reassigned by each chart build, so after message 2 it holds the money chart's renderer.
	 */
	private XYMultipleSeriesRenderer renderer;
	private XYMultipleSeriesDataset seriesDataset;
	private LinearLayout chart;
	private LinearLayout ll_moneynumber;

	private TextView tv_subject_select, studentcount, studentmoney,
			tv_classSwwk, tv_todaySwwk, weekday_today, tv_today_testnumber,
			tv_today_testmoney, tv_testmoney, tv_testnumber,tv_start_time;

	GraphicalView chartView;

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
	 * request callbacks post here and the labels, popups and charts are updated on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The current year is displayed first, and the first yearly request reads it back
				// from this label.
				tv_start_time.setText("" + Calendar.getInstance().get(Calendar.YEAR));
				for (int i = 0; i < data.size(); i++) {
						dataBranch.add(data.get(i).Name);
				}
				// The popups are built only after the branch list arrives because their contents
				// depend on it; initData must follow, since it sets listeners on these two popups.
				mSpinerPopWindow_start = new SpinerPopWindow(getActivity());
				mSpinerPopWindow_start.refreshData(dataBranch, 0);
				mSpinerPopWindow_time = new SpinerPopWindow(getActivity());
				mSpinerPopWindow_time.refreshData(time_year, 0);
				initData();

				// The first branch and the displayed year drive the initial yearly request. This is
				// skipped when the branch list is empty.
				if (!data.isEmpty()) {
					tv_subject_select.setText(data.get(0).Name);
					id = data.get(0).Id;
					YearApplyInfoHttp(id, tv_start_time.getText()
							.toString());
				}

				break;
			case 2:

				// Only the "0" row sets these labels, so the labels keep their previous text if no
				// such row comes back.
				for (int i = 0; i < listdata.size(); i++) {
					if (listdata.get(i).mon.equals("0")) {
						studentcount.setText(listdata.get(i).monthcount + "人");
						studentmoney.setText(listdata.get(i).monthmoney + "元");
						tv_today_testnumber.setText(tv_start_time.getText() + " 年");
						tv_today_testmoney.setText(tv_start_time.getText() + " 年");
						tv_testnumber.setText(listdata.get(i).monthcount + "人");
						tv_testmoney.setText(listdata.get(i).monthmoney + "元");
					}

				}
				// Clearing both containers first keeps a new response from adding a second chart
				// view beside the old one.
				chart.removeAllViews();
				chart.invalidate();
				ll_moneynumber.removeAllViews();
				ll_moneynumber.invalidate();
				chartshow();// 需渲染的部件
				chartshowMoney();
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Views are looked up before list_start and the branch request, so they exist when the handler
	 * messages arrive.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_yearregistration,
				container, false); // 展示页面
		chart = (LinearLayout) view.findViewById(R.id.ll_testnumber); // 每月人数
		ll_moneynumber = (LinearLayout) view.findViewById(R.id.ll_moneynumber); // 每月钱数
		tv_subject_select = (TextView) view
				.findViewById(R.id.tv_subject_select);
		studentcount = (TextView) view.findViewById(R.id.studentcount);
		studentmoney = (TextView) view.findViewById(R.id.studentmoney);
		tv_classSwwk = (TextView) view.findViewById(R.id.tv_classSwwk);
		tv_todaySwwk = (TextView) view.findViewById(R.id.tv_todaySwwk);
		weekday_today = (TextView) view.findViewById(R.id.weekday_today);

		tv_today_testmoney = (TextView) view
				.findViewById(R.id.tv_today_testmoney);
		tv_today_testnumber = (TextView) view
				.findViewById(R.id.tv_today_testnumber);
		tv_testmoney = (TextView) view.findViewById(R.id.tv_testmoney);
		tv_testnumber = (TextView) view.findViewById(R.id.tv_testnumber);
		
		tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);

		list_start();
		

		getBranchSchoolInfoHttp();
		return view;
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
	}
	

	/**
	 * Builds the year choices from twenty years before the current year through nineteen after it,
	 * so index 20 holds the current year.
	 */
	public  void list_start() {//获取年份

		Calendar cal = Calendar.getInstance();
		for (int i = 0; i < 40; i++) {
			time_year.add((cal.get(Calendar.YEAR) - 20 + i) + "");
		}

	}


	/**
	 * Returns the date seven days before today as yyyy-MM-dd; Calendar.add rolls months and years
	 * back, so the 3rd of a month yields a day in the previous month.
	 */
	public String getStatetime() {// 获取七天前的日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -7);
		Date monday = c.getTime();
		String preMonday = sdf.format(monday);
		return preMonday;
	}

	/**
	 * The stored "organizeid" preference is the parameter, and the reply comes back through
	 * doRequestSuccess with the GetBranchSchoolInfoControl code.
	 */
	public void getBranchSchoolInfoHttp() {
		mGetBranchSchoolInfoControl = new GetBranchSchoolInfoControl(this);
		mGetBranchSchoolInfoControl.driverId = CommonSharedPrefer.get(
				getActivity(), "organizeid");
		mGetBranchSchoolInfoControl.doRequest();
	}

	/**
	 * Each call creates a new controller and overwrites the field, so onDestroy reaches only the
	 * most recent yearly request.
	 */
	public void YearApplyInfoHttp(String branchschoolid, String year) {
		mYearApplyInfoControl = new YearApplyInfoControl(this);
		mYearApplyInfoControl.branchschoolid = branchschoolid;
		mYearApplyInfoControl.driveschoolid = CommonSharedPrefer.get(
				getActivity(), "organizeid");
		mYearApplyInfoControl.year = year;
		mYearApplyInfoControl.doRequest();
	}

	/**
	 * Releases whichever controllers have been created before the fragment itself is destroyed.
	 */
	@Override
	public void onDestroy() {
		if (null != mGetBranchSchoolInfoControl) {
			mGetBranchSchoolInfoControl.onDestroy();
		}
		if (null != mYearApplyInfoControl) {
			mYearApplyInfoControl.onDestroy();
		}
		super.onDestroy();
	}

	/**
	 * Only stores the response and posts a message code; a null bean or any other control code is
	 * ignored, and all view work happens in mHandler.
	 */
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		if (null != mBaseBean) {
			if (mBaseBean.mControlCode == BaseBean.ControlCode.GetBranchSchoolInfoControl) {
				GetBranchSchoolInfoBean mGetBranchSchoolInfoBean = (GetBranchSchoolInfoBean) mBaseBean;
				data = mGetBranchSchoolInfoBean.data;
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
			} else if (mBaseBean.mControlCode == BaseBean.ControlCode.YearApplyInfoControl) {
				YearApplyInfoBean mYearApplyInfoBean = (YearApplyInfoBean) mBaseBean;
				listdata = mYearApplyInfoBean.data;
				Message msg = Message.obtain();
				msg.what = 2;
				mHandler.sendMessage(msg);
			} 
		}
	}

	/**
	 * Runs once per message 1, after both popups exist; each pick updates its label and sends a
	 * new yearly request.
	 */
	public void initData() {
		tv_start_time.setOnClickListener(this);
		tv_subject_select.setOnClickListener(this);
		// 弹出选择框
		mSpinerPopWindow_time
				.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

					@Override
					public void onItemClick(int pos) {
						// A position outside the list is ignored, so the label and the request are
						// left unchanged.
						if (pos >= 0 && pos <= time_year.size()) {
							String value = time_year.get(pos);
							tv_start_time.setText(value);
							YearApplyInfoHttp(id, tv_start_time.getText()
									.toString());
						}
					}
				});

		// Branches are matched by position, so only the picked branch sends its request.
		mSpinerPopWindow_start.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			@Override
			public void onItemClick(int pos) {
				if (pos >= 0 && pos <= dataBranch.size()) {
					String value = dataBranch.get(pos);
					tv_subject_select.setText(value);
					// The Id is taken from data at the picked position, which relies on dataBranch
					// having been filled from data in the same order.
					id = data.get(pos).Id;
					YearApplyInfoHttp(id, tv_start_time.getText()
							.toString());
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each dropdown is sized to its label's width and shown just below it.
		switch (v.getId()) {
		case R.id.tv_start_time:
			mSpinerPopWindow_time.setWidth(tv_start_time.getWidth());
			mSpinerPopWindow_time.showAsDropDown(tv_start_time);
			break;
		case R.id.tv_subject_select:
			mSpinerPopWindow_start.setWidth(tv_subject_select.getWidth());
			mSpinerPopWindow_start.showAsDropDown(tv_subject_select);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置图表参数
	 * 
	 * @param renderer
	 * @param title
	 *            图表标题
	 * @param xTitle
	 *            表横坐标名称
	 * @param yTitle
	 *            表纵坐标名称
	 * @param xMin
	 *            表横坐标最小值
	 * @param xMax
	 *            表横坐标最大值
	 * @param yMin
	 *            表纵坐标最小值
	 * @param yMax
	 *            表纵坐标最大值
	 * @param axesColor
	 *            表坐标轴颜色
	 * @param labelsColor
	 *            表刻度颜色
	 */

	protected void setChartSettings(XYMultipleSeriesRenderer renderer,
			String title, String xTitle, String yTitle, double xMin,
			double xMax, double yMin, double yMax, int axesColor, int labelsColor) {
		// Callers pass an x range of 0.5 to 12.5, so the twelve bars sit centred on months 1 to 12
		// with half a unit of space at each end.
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}

	/**
	 * 建造条状渲染
	 * 
	 * @return XYMultipleSeriesRenderer
	 */
	protected XYMultipleSeriesRenderer buildBarRenderer(int[] colors) {
		// Adds one series renderer per color, in color order, so colors[i] draws dataset series i;
		// both charts pass a single color.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		renderer.setAxisTitleTextSize(16);// 坐标轴标题文字大小
		renderer.setChartTitleTextSize(20);// 表标题文字大小
		renderer.setLabelsTextSize(15);// 表刻度文字大小
		renderer.setLegendTextSize(15);// 表提示框文字大小

		int length = colors.length; // 获取色彩数目
		for (int i = 0; i < length; i++) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(colors[i]);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	/**
	 * 建造条状数据集
	 * 
	 * @return XYMultipleSeriesDataset
	 */
	protected XYMultipleSeriesDataset buildBarDataset(String[] titles,
			List<double[]> values) {
		// Pairs titles[i] with values.get(i), so values must hold at least as many arrays as there
		// are titles; each array becomes one series in input order.
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			CategorySeries series = new CategorySeries(titles[i]);
			double[] v = values.get(i);
			int seriesLength = v.length;
			for (int k = 0; k < seriesLength; k++) {
				series.add(v[k]);
			}
			dataset.addSeries(series.toXYSeries());
		}
		return dataset;
	}

	private void chartshow() {
		// A single empty title gives one unnamed series holding all twelve months.
		String[] titles = new String[] { "" };

		List<double[]> values = new ArrayList<double[]>();

		// Resetting every month to "0" makes a month missing from listdata show an empty bar
		// instead of keeping the previous year's value.
		onemonthcount = "0";
		twomonthcount = "0";
		ninemonthcount = "0";
		tenmonthcount = "0";
		twenmonthcount = "0";
		elevenmonthcount = "0";
		threemonthcount = "0";
		fourmonthcount = "0";
		fivemonthcount = "0";
		sixmonthcount = "0";
		sevenmonthcount = "0";
		eightmonthcount = "0";

		// mon is compared as exact text, so "01" matches no month; when two rows share a month,
		// the later row wins.
		for (int i = 0; i < listdata.size(); i++) {
			if (listdata.get(i).mon.equals("1")) {
				onemonthcount = listdata.get(i).monthcount;
			}
			if (listdata.get(i).mon.equals("2")) {
				twomonthcount = listdata.get(i).monthcount;

			}
			if (listdata.get(i).mon.equals("3")) {

				threemonthcount = listdata.get(i).monthcount;
			}
			if (listdata.get(i).mon.equals("4")) {

				fourmonthcount = listdata.get(i).monthcount;

			}
			if (listdata.get(i).mon.equals("5")) {

				fivemonthcount = listdata.get(i).monthcount;

			}
			if (listdata.get(i).mon.equals("6")) {

				sixmonthcount = listdata.get(i).monthcount;

			}
			if (listdata.get(i).mon.equals("7")) {
				sevenmonthcount = listdata.get(i).monthcount;
			}
			if (listdata.get(i).mon.equals("8")) {
				eightmonthcount = listdata.get(i).monthcount;
			}
			if (listdata.get(i).mon.equals("9")) {
				ninemonthcount = listdata.get(i).monthcount;
			}
			if (listdata.get(i).mon.equals("10")) {
				tenmonthcount = listdata.get(i).monthcount;
			}
			if (listdata.get(i).mon.equals("11")) {
				elevenmonthcount = listdata.get(i).monthcount;
			}
			if (listdata.get(i).mon.equals("12")) {
				twenmonthcount = listdata.get(i).monthcount;
			}
		}

		values.add(new double[] { Double.valueOf(onemonthcount),
				Double.valueOf(twomonthcount), Double.valueOf(threemonthcount),
				Double.valueOf(fourmonthcount), Double.valueOf(fivemonthcount),
				Double.valueOf(sixmonthcount), Double.valueOf(sevenmonthcount),
				Double.valueOf(eightmonthcount), Double.valueOf(ninemonthcount),
				Double.valueOf(tenmonthcount), Double.valueOf(elevenmonthcount),
				Double.valueOf(twenmonthcount) });

		int[] colors = new int[] { Color.argb(255, 25, 170, 254) };

		renderer = buildBarRenderer(colors);
		// The y axis runs from zero to the largest month plus 5, for example a peak of 37 gives 0
		// to 42, leaving room above the tallest bar for its value.
		setChartSettings(renderer, "", "", "", 0.5, 12.5, 0, getMax(new double[]{Double.valueOf(onemonthcount),
				Double.valueOf(twomonthcount), Double.valueOf(threemonthcount),
				Double.valueOf(fourmonthcount), Double.valueOf(fivemonthcount),
				Double.valueOf(sixmonthcount), Double.valueOf(sevenmonthcount),
				Double.valueOf(eightmonthcount), Double.valueOf(ninemonthcount),
				Double.valueOf(tenmonthcount), Double.valueOf(elevenmonthcount),
				Double.valueOf(twenmonthcount)})+5, Color.GRAY, Color.LTGRAY);

		// With one series this runs once and turns on the value drawn above each bar.
		for (int i = 0; i < values.size(); i++) {
			renderer.getSeriesRendererAt(i).setDisplayChartValues(true);
		}

		renderer.setXLabels(12);
		renderer.setAxesColor(Color.argb(255, 25, 170, 254));// 坐标轴
		renderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderer.setXLabelsColor(Color.argb(255, 136, 139, 139));// 数字颜色
		renderer.setLabelsTextSize((int) this.getResources().getDimension(
				R.dimen.tTextSize));
		// The background color is set twice; the later call to #f3f3f3 is the one that takes
		// effect.
		renderer.setBackgroundColor(0);
		renderer.setApplyBackgroundColor(true);
		renderer.setYTitle("人数");
		renderer.setXTitle("月份");
		renderer.setBarSpacing(0.5);
		renderer.setBackgroundColor(Color.parseColor("#f3f3f3"));
		renderer.setApplyBackgroundColor(true);
		renderer.setMarginsColor(Color.argb(0, 243, 243, 243));
		renderer.setChartTitleTextSize(30);
		renderer.setAxisTitleTextSize(25);
		renderer.setLegendTextSize(20);
		// The margins are top, left, bottom and right, in pixels.
		renderer.setMargins(new int[] { 50, 70, 70, 30 });
		renderer.setClickEnabled(true);
		// A touch within 30 pixels of a bar counts as selecting it, which is what
		// getCurrentSeriesAndPoint reports in the click listener.
		renderer.setSelectableBuffer(30);
		renderer.setXLabels(12);// 设置显示多少个横坐标
		renderer.setYLabels(10);// 设置显示多少个纵坐标
		renderer.setShowGrid(true);

		renderer.setXLabelsAlign(Paint.Align.RIGHT);// 坐标对齐方式
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		// With only one series, the stacked type draws plain single bars.
		xychart = new BarChart(buildBarDataset(titles, values), renderer,
				BarChart.Type.STACKED);
		// 将图表视图添加到指定节点
		GraphicalView graph = new GraphicalView(getActivity(), xychart);
		chart.addView(graph, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// A tap on a bar replaces the year-total labels with that bar's month and headcount; the
		// labels keep it until message 2 runs again.
		graph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GraphicalView gv = (GraphicalView) v;
				SeriesSelection ss = gv.getCurrentSeriesAndPoint();
				if (ss != null) {
					double[] point = new double[] { ss.getXValue(),
							ss.getValue() };
					xychart.toScreenPoint(point);
					// Both the month and the headcount labels use rounded values from point.
					tv_today_testnumber.setText(tv_start_time.getText() + "年" + Math.round(point[0])
							+ "月");
					tv_testnumber.setText(Math.round(point[1]) + "人");
				}
			}
		});

	}

	/**
	 * Follows the same steps as chartshow but reads monthmoney, labels the y axis for money, shows
	 * values in 元 and uses a 100-pixel left margin.
	 */
	private void chartshowMoney() {
		String[] titles = new String[] { "" };

		List<double[]> values = new ArrayList<double[]>();

		// As with the headcounts, months missing from listdata stay at "0".
		onemonthMoneycount = "0";
		twomonthMoneycount= "0";
		ninemonthMoneycount = "0";
		tenmonthMoneycount = "0";
		twenmonthMoneycount = "0";
		elevenmonthMoneycount = "0";
		threemonthMoneycount = "0";
		fourmonthMoneycount = "0";
		fivemonthMoneycount = "0";
		sixmonthMoneycount = "0";
		sevenmonthMoneycount = "0";
		eightmonthMoneycount = "0";
		for (int i = 0; i < listdata.size(); i++) {
			if (listdata.get(i).mon.equals("1")) {
				onemonthMoneycount = listdata.get(i).monthmoney;
			}
			if (listdata.get(i).mon.equals("2")) {
				twomonthMoneycount = listdata.get(i).monthmoney;

			}
			if (listdata.get(i).mon.equals("3")) {
			
				threemonthMoneycount = listdata.get(i).monthmoney;
			}
			if (listdata.get(i).mon.equals("4")) {
			
				fourmonthMoneycount = listdata.get(i).monthmoney;

			}
			if (listdata.get(i).mon.equals("5")) {
			
				fivemonthMoneycount = listdata.get(i).monthmoney;

			}
			if (listdata.get(i).mon.equals("6")) {
			
				sixmonthMoneycount = listdata.get(i).monthmoney;

			}
			if (listdata.get(i).mon.equals("7")) {
				sevenmonthMoneycount = listdata.get(i).monthmoney;
			}
			if (listdata.get(i).mon.equals("8")) {
				eightmonthMoneycount = listdata.get(i).monthmoney;
			}
			if (listdata.get(i).mon.equals("9")) {
				ninemonthMoneycount = listdata.get(i).monthmoney;
			}
			if (listdata.get(i).mon.equals("10")) {
				tenmonthMoneycount = listdata.get(i).monthmoney;
			}
			if (listdata.get(i).mon.equals("11")) {
				elevenmonthMoneycount = listdata.get(i).monthmoney;
			}
			if (listdata.get(i).mon.equals("12")) {
				twenmonthMoneycount = listdata.get(i).monthmoney;
			}
		}
		// Each month string must parse as a number, otherwise Double.valueOf throws and the chart
		// is not built.
		values.add(new double[] { Double.valueOf(onemonthMoneycount),
				Double.valueOf(twomonthMoneycount), Double.valueOf(threemonthMoneycount),
				Double.valueOf(fourmonthMoneycount), Double.valueOf(fivemonthMoneycount),
				Double.valueOf(sixmonthMoneycount), Double.valueOf(sevenmonthMoneycount),
				Double.valueOf(eightmonthMoneycount), Double.valueOf(ninemonthMoneycount),
				Double.valueOf(tenmonthMoneycount), Double.valueOf(elevenmonthMoneycount),
				Double.valueOf(twenmonthMoneycount) });

		int[] colors = new int[] { Color.argb(255, 25, 170, 254) };

		renderer = buildBarRenderer(colors);
		// The y maximum is the largest monthly amount plus 5, for example 1200 gives an axis of 0
		// to 1205.
		setChartSettings(renderer, "", "", "", 0.5, 12.5, 0, getMax(new double[]{Double
				.valueOf(onemonthMoneycount), Double.valueOf(twomonthMoneycount), Double.valueOf(threemonthMoneycount),
				Double.valueOf(fourmonthMoneycount), Double.valueOf(fivemonthMoneycount),
				Double.valueOf(sixmonthMoneycount), Double.valueOf(sevenmonthMoneycount),
				Double.valueOf(eightmonthMoneycount), Double.valueOf(ninemonthMoneycount),
				Double.valueOf(tenmonthMoneycount), Double.valueOf(elevenmonthMoneycount),
				Double.valueOf(twenmonthMoneycount)}) + 5, Color.GRAY, Color.LTGRAY);
		for (int i = 0; i < values.size(); i++) {
			renderer.getSeriesRendererAt(i).setDisplayChartValues(true);
		}
		renderer.setXLabels(12);
		renderer.setAxesColor(Color.argb(255, 25, 170, 254));// 坐标轴
		renderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		renderer.setXLabelsColor(Color.argb(255, 136, 139, 139));// 数字颜色
		renderer.setLabelsTextSize((int) this.getResources().getDimension(
				R.dimen.tTextSize));
		renderer.setBackgroundColor(0);
		renderer.setApplyBackgroundColor(true);

		renderer.setYTitle("钱数");
		renderer.setXTitle("月份");

		renderer.setBarSpacing(0.5);
		renderer.setBackgroundColor(Color.parseColor("#f3f3f3"));
		renderer.setApplyBackgroundColor(true);
		renderer.setMarginsColor(Color.argb(0, 243, 243, 243));
		renderer.setChartTitleTextSize(30);
		renderer.setAxisTitleTextSize(25);
		renderer.setLegendTextSize(20);

		renderer.setMargins(new int[] { 50, 100, 50, 30 });
		renderer.setClickEnabled(true);
		renderer.setSelectableBuffer(30);
		renderer.setXLabels(12);

		renderer.setYLabels(10);

		renderer.setShowGrid(true);

		renderer.setXLabelsAlign(Paint.Align.RIGHT);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);

		xychartMoney = new BarChart(buildBarDataset(titles, values), renderer,
				BarChart.Type.STACKED);

		GraphicalView graph = new GraphicalView(getActivity(), xychartMoney);
		ll_moneynumber.addView(graph, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// A tap on a bar shows that bar's month and rounded amount in the money labels, replacing
		// the year total.
		graph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GraphicalView gv = (GraphicalView) v;
				SeriesSelection ss = gv.getCurrentSeriesAndPoint();
				if (ss != null) {
					double[] point = new double[] { ss.getXValue(),
							ss.getValue() };
					xychartMoney.toScreenPoint(point);
					tv_today_testmoney.setText(tv_start_time.getText() + "年" + Math.round(point[0])
							+ "月");
					tv_testmoney.setText(Math.round(point[1]) + "元");
				}
			}
		});
	}
	/**
	 * Linear scan that starts from arr[0], so the array must be non-empty; for {3, 9, 4} it
	 * returns 9.
	 */
	public static double getMax(double[] arr){
		double max=arr[0];
		for(int i=0;i<arr.length;i++){
			if(arr[i]>max){
				max=arr[i];
			}
		}
		return max;
		
	}
}

/*
 * Fetches the driving school's income for the last seven days and shows it as totals, a date range
 * and a clickable line chart. onCreateView starts the request through SevenDayMoneyInfoControl,
 * using the "organizeid" value from CommonSharedPrefer as the school id. doRequestSuccess stores
 * the reply in data and posts message 1 to mHandler. The handler fills the labels and then calls
 * showChart, which builds the dataset and renderer from that same data field. A click on a chart
 * point shows that day's amount and date.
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

import com.yc.jpyy.admin.control.tongji.SevenDayMoneyInfoControl;
import com.yc.jpyy.admin.view.entity.tongji.SevenDayMoneyInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class WeekFinancialStatisticsFragment extends Fragment implements BasesInf{
	private View view;
	private TextView tv_classSwwk;
	private TextView tv_todaySwwk;
	private TextView weekday_today;
	private TextView weekmoney;
	private TextView daymoney;
	private TextView tv_todaymoney;
	private TextView tv_today;
	private LineChart xychart;
	private LinearLayout chart;
	/**
	 * Reply entries: "allday" holds the week total, "today" holds today's amount, and "yyyy-MM-dd"
	 * keys hold per-day amounts; daymoney is kept as a string and parsed where it is used.
	 */
	private List<SevenDayMoneyInfoBean.StudentInfo> data;
	public SevenDayMoneyInfoControl mSevenDayMoneyInfoControl;
	GraphicalView chartView;

	private XYMultipleSeriesDataset seriesDataset;   //数据集容器
	private int datamoney=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_weekfinancial,container, false);
		chart = (LinearLayout)view.findViewById(R.id.ll_testnumber);
		tv_classSwwk = (TextView) view.findViewById(R.id.tv_classSwwk);
		tv_todaySwwk = (TextView) view.findViewById(R.id.tv_todaySwwk);
		weekday_today = (TextView) view.findViewById(R.id.weekday_today);
		tv_today = (TextView) view.findViewById(R.id.tv_today);
		weekmoney = (TextView) view.findViewById(R.id.weekmoney);
		daymoney = (TextView) view.findViewById(R.id.daymoney);
		tv_todaymoney = (TextView) view.findViewById(R.id.tv_todaymoney);
		// The request is sent on every view creation, so the labels stay empty until a reply
		// arrives.
		SevenDayMoneyInfo ();
		return view;
	}

	/**
	 * Must run only after data is set, because getDataSet and getRefender both read it; each call
	 * adds a new chart view to the container.
	 */
	private  void showChart()
	{
		XYMultipleSeriesDataset  mDataSet=getDataSet();
		XYMultipleSeriesRenderer mRefender=getRefender();
		xychart=new LineChart(mDataSet, mRefender);
		GraphicalView  graph=new GraphicalView(getActivity(), xychart);
		chart.addView(graph, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		graph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GraphicalView gv = (GraphicalView) v;
				SeriesSelection ss = gv.getCurrentSeriesAndPoint();
				// getCurrentSeriesAndPoint returns null when the click is not near a point; the
				// selectable buffer of 30 set in getRefender widens that hit area.
				if (ss != null) {
					double[] point = {ss.getXValue(), ss.getValue()};
					xychart.toScreenPoint(point); 
					daymoney.setText(Math.round(point[1])+"元");
					// X index i means i days before today, as built in getDataSet, so the rounded
					// x is subtracted from today to get the clicked date; index 2 gives the date
					// two days ago.
					Date today = getDateBefore(new Date(),Integer.valueOf(String.valueOf(Math.round(point[0]))));//选中点对应的日期
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
					String beforeDate = sdf.format(today);
					System.out.println( beforeDate);
					tv_todaymoney.setText(beforeDate+"收入:");
				}
			}
		});
	}


	/**
	 * Relies on Calendar's lenient rollover: on the 2nd, subtracting 3 sets DATE to -1, which
	 * normalizes to the second-to-last day of the previous month.
	 */
	public static Date getDateBefore(Date d,int day){    
		Calendar now =Calendar.getInstance();    
		now.setTime(d);    
		now.set(Calendar.DATE,now.get(Calendar.DATE)-day);    
		return now.getTime();    
	} 

	private static Calendar getBeforeDay(Calendar cl,int i){    
		int day=cl.get(Calendar.DATE);    
		cl.set(Calendar.DATE, day-i);    
		return cl;    
	} 
	//获取数据集
	@SuppressWarnings("deprecation")
	private XYMultipleSeriesDataset getDataSet()
	{


		// Walks back from today one day per step, so x = 0 is today and x = 6 is six days ago,
		// matching the text labels in getRefender.
		seriesDataset=new XYMultipleSeriesDataset();
		XYSeries xySeries1;
		xySeries1=new XYSeries("");
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i < 7; i ++) {   
			cal.get(Calendar.DAY_OF_WEEK);
			Date date = cal.getTime();
			SimpleDateFormat formatters = new SimpleDateFormat("yyyy-MM-dd");  
			String dateString = formatters.format(date);  
			cal.add(Calendar.DATE, -1); 
			boolean ishave = false;
			// Linear search for the entry whose day string equals this date; the first match wins,
			// and its daymoney must parse as a whole number for Integer.valueOf.
			for (int j = 0; j < data.size(); j++) {
				if (data.get(j).day.equals(dateString)) {
					xySeries1.add(i, Integer.valueOf(data.get(j).daymoney));
					System.out.println(data.get(j).day+"11111111");
					ishave = true;
					break;
				}
			}
			// Days absent from the reply are plotted as 0, so the series always has exactly seven
			// points.
			if (!ishave) {
				xySeries1.add(i, Integer.valueOf(0));
			}

		}
		seriesDataset.addSeries(xySeries1);
		return seriesDataset;
	}

	//获取折线渲染器
	private XYMultipleSeriesRenderer getRefender()
	{
		XYMultipleSeriesRenderer seriesRenderer=new XYMultipleSeriesRenderer();
		
		//设置图表标题字体大小
		seriesRenderer.setChartTitleTextSize(20);
		seriesRenderer.setMargins(new int[4]);
		//轴的标题字体大小
		seriesRenderer.setAxisTitleTextSize(16);
		seriesRenderer.setYAxisMin(0);
			//设置统计图中Y轴的最大值
		List<Double> list=new ArrayList<Double>();
		// Every entry except "allday" feeds the y-axis maximum, including "today", so the week
		// total cannot stretch the axis; at least one such entry is needed or Collections.max
		// throws.
		for (int i = 0; i < data.size(); i++) {
			if (!data.get(i).day.equals("allday")) {
				list.add(Double.valueOf(data.get(i).daymoney));
			}

		}
		// Leaves 10 units of headroom above the highest day, e.g. a maximum of 120 gives an axis
		// top of 130, so values printed above points stay visible.
		seriesRenderer.setYAxisMax(getMaxDouble(list)+10);
		//设置统计图中X轴的最小值
		seriesRenderer.setXAxisMin(-0.2);
		//设置统计图中X轴的最大值
		seriesRenderer.setXAxisMax(6.2);
		//设置统计图x轴的标题
		seriesRenderer.setXTitle("");
		//设置统计图y轴的标题
		seriesRenderer.setYTitle("金额/元");
		//设置背景颜色
		seriesRenderer.setBackgroundColor(Color.WHITE);
		//设置是否显示网格
		seriesRenderer.setShowGrid(true);
		//设置是否可点击
		seriesRenderer.setClickEnabled(true);
		seriesRenderer.setSelectableBuffer(30);
		seriesRenderer.setMarginsColor(Color.argb(0, 243, 243, 243));
		//设置图表标题字体大小  
		seriesRenderer.setChartTitleTextSize(30);  
		//设置轴标题字体大小  
		seriesRenderer.setAxisTitleTextSize(25);    

		seriesRenderer.setLegendTextSize(20);  
		//设置图表空白区域边距  
		seriesRenderer.setMargins(new int[] { 50, 50, 50, 30 });
		//设置坐标轴上X轴轴标的颜色  
		seriesRenderer.setXLabelsColor(Color.BLACK);   
		//设置坐标轴上Y轴轴标的颜色  
		seriesRenderer.setYLabelsColor(0, Color.BLACK);
		//设置x轴显示坐标的方式
		seriesRenderer.setXLabelsAlign(Paint.Align.CENTER);
		//设置y轴显示坐标的方式
		seriesRenderer.setYLabelsAlign(Paint.Align.LEFT);
		// X轴显示Label的个数  
		seriesRenderer.setXLabels(0);
		seriesRenderer.setAxesColor(Color.argb(255, 25, 170, 254));
		// These later calls replace the black label colors set above, because the last setting for
		// the same target wins.
		seriesRenderer.setYLabelsColor(0, Color.argb(255, 136, 139, 139));
		seriesRenderer.setXLabelsColor(Color.argb(255, 136, 139, 139));
		
		

		// Label text size comes from a dimension resource, so it scales with screen density
		// instead of being a fixed pixel count.
		seriesRenderer.setLabelsTextSize((int) getResources().getDimension(R.dimen.tTextSize)	);

		Calendar cal = Calendar.getInstance();
		// setXLabels(0) hides the numeric x labels, so only these date texts appear, one at each
		// index from 0 (today) to 6.
		for (int i = 0; i < 7; i ++) {   
			cal.get(Calendar.DAY_OF_WEEK);
			Date date = cal.getTime();
			SimpleDateFormat formatters = new SimpleDateFormat("MM月dd日");  
			String dateString = formatters.format(date);  
			cal.add(Calendar.DATE, -1); 
			//设置x轴的日期标签
			seriesRenderer.addXTextLabel(i, dateString); 
		}
		XYSeriesRenderer render1=new XYSeriesRenderer();
		render1.setChartValuesTextAlign(Paint.Align.LEFT);
		render1.setPointStyle(PointStyle.CIRCLE);
		//设置折线上点的大小
		render1.setPointStrokeWidth(5);
		//设置折线的颜色
		render1.setColor(Color.argb(255, 253, 69, 28));
		//是否在折线上方显示数字
		render1.setDisplayChartValues(true);
		//设置显示数字的尺寸
		render1.setChartValuesTextSize(14);
		render1.setLineWidth(5);


		seriesRenderer.addSeriesRenderer(render1);

		return seriesRenderer;
	}

	/**
	 * Unchecked cast: every element must be a Double, and the list must be non-empty.
	 */
	public static double getMaxDouble(List list) {    
		double   max = (Double) Collections.max(list);    
		((Double) Collections.max(list)).doubleValue();   
		return max;    
	} 

	//在主线程中更新界面
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){

		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {

			// Message 1 is posted only by doRequestSuccess, after data has been set.
			case 1:
				SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd"); 
				tv_classSwwk.setText(time.format(new Date()));
				tv_today.setText(time.format(new Date()));
				// getStatetime goes back six days, so the shown range covers the same seven days
				// as the chart.
				weekday_today.setText(getStatetime()+"至"+time.format(new Date()));
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
				String beforeDate = sdf.format(new Date());
				System.out.println( beforeDate);
				tv_todaymoney.setText(beforeDate+"收入:"); 
				// If several "allday" or "today" entries exist, the last one written wins.
				for (int i = 0; i < data.size(); i++) {
					if (data.get(i).day.equals("allday")) {
						weekmoney.setText(data.get(i).daymoney+"元");
					}else if (data.get(i).day.equals("today")) {
						tv_todaySwwk.setText(data.get(i).daymoney+"元");
						daymoney.setText(data.get(i).daymoney+"元");
					}

				}
				showChart();
				break;

			default:
				break;
			}

		}
	};
	/**
	 * The control calls back into doRequestSuccess or doRequestFall through this fragment's
	 * BasesInf methods.
	 */
	public void SevenDayMoneyInfo (){
		mSevenDayMoneyInfoControl = new SevenDayMoneyInfoControl(this);
		mSevenDayMoneyInfoControl.driveschoolid = CommonSharedPrefer.get(getActivity(), "organizeid");
		mSevenDayMoneyInfoControl.doRequest();

	}

	@Override
	public void onDestroy() {
		// A reply that lands after the screen is left is dropped, as it draws with getResources.
		if (mSevenDayMoneyInfoControl != null) {
			mSevenDayMoneyInfoControl.onDestroy();
		}
		mHandler.removeMessages(1);
		super.onDestroy();
	}
	/**
	 * On failure nothing is updated, so the labels keep their layout defaults and no chart is
	 * drawn.
	 */
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {

	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean is ignored; otherwise the bean is assumed to be a SevenDayMoneyInfoBean.
		if(mBaseBean!=null){
			SevenDayMoneyInfoBean mSevenDayMoneyInfoBean=(SevenDayMoneyInfoBean) mBaseBean;
			data = mSevenDayMoneyInfoBean.data;

			// data is assigned before the message is sent so the handler reads the new list.
			Message msg = Message.obtain();
			msg.what = 1; 
			mHandler.sendMessage(msg); 
		}


	}
	public String getStatetime(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();

		// Minus 6 days rather than 7, because today counts as the first day of the seven; on the
		// 10th this yields the 4th.
		c.add(Calendar.DATE, -6);

		Date monday = c.getTime();

		String preMonday = sdf.format(monday);
		return preMonday;
	}
}

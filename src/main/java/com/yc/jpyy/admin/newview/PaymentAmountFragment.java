/*
 * Fetches monthly payment totals for a school and course date, then draws them as a 12-point line
 * chart inside this fragment's own layout. The creation arguments drive the first query, and a
 * "BROADCAST_ONE" broadcast carrying new schoolId and courseDate extras triggers another. Each
 * successful reply zeroes and refills the twelve month slots of the shared PaymentAmountBean, then
 * posts message 1 to the handler, which rebuilds the chart from scratch. getDataSet creates
 * seriesDataset, and both getRefender and cleardata read it, so getDataSet must run first.
 */
package com.yc.jpyy.admin.newview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.yc.jpyy.admin.control.GetTurnoutIsStatisticalPaymentamountControl;
import com.yc.jpyy.admin.newbean.PaymentAmountBean;
import com.yc.jpyy.admin.view.entity.TurnoutIsStatisticalPaymentamountBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 缴费金额的统计图fragment
 *
 */
public class PaymentAmountFragment extends Fragment implements BasesInf {

	/**
	 * The container is found in this fragment's own inflated view, and every chart rebuild
	 * replaces its contents.
	 */
	private LinearLayout ll_chart;// 整个显示View
	private GraphicalView chartView; // 实例化一个GraphicalView ,作为View对象添加到布局中
	private String courseDate;// 课程时间
	private GetTurnoutIsStatisticalPaymentamountControl paymentamountControl;
	private MyBroadcastRecivers BroadcastReciver; // 内部广播类型属性
	/**
	 * Holds twelve month slots that getDataSet reads; each successful reply overwrites them in
	 * place, so only the latest reply's values are plotted.
	 */
	private PaymentAmountBean paymentAmountBean=new PaymentAmountBean(); // 缴费金额的实例对象
	private String schoolId; // 校区
	/**
	 * Null until the first chart is built; every rebuild replaces it with a new instance.
	 */
	private XYMultipleSeriesDataset seriesDataset; // 创建一个多组数据集实例，负责提供实际的数据

	/**
	 * Bound to the looper of the thread that constructs the fragment; doRequestSuccess posts
	 * message 1 here, so the chart rebuild runs on that thread rather than inside the request
	 * callback.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1: // 接受数据。然后更新数据，刷新view
				// Removing the old chart first keeps repeated replies from stacking one
				// GraphicalView per request in the container.
				ll_chart.removeAllViews();
				showChart();
				ll_chart.invalidate();
				break;

			}
		};
	};

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 接收参数信息
		View view = inflater.inflate(R.layout.tab_passingratefragment, container, false);
		ll_chart = (LinearLayout) view.findViewById(R.id.ll_testnumber);
		// Without arguments, schoolId and courseDate stay null and the first request is sent with
		// null values.
		Bundle bundle = getArguments();
		if (bundle != null) {
			schoolId = bundle.getString("schoolId");
			courseDate = bundle.getString("courseDate");
		}
		HttpRequestTurnPayment(courseDate,schoolId);
		// 注册内部广播类
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BROADCAST_ONE");
		// The null check keeps a recreated view from registering a second receiver; onDestroy
		// unregisters it and resets the field.
		if (BroadcastReciver == null) {
			BroadcastReciver = new MyBroadcastRecivers();
			getActivity().registerReceiver(BroadcastReciver, intentFilter);
		}
		return view;
	}

	/**
	 * 生成折线图
	 */
	private void showChart() {
		// 获取数据集
		XYMultipleSeriesDataset mDataSet = getDataSet();
		// 获取渲染器
		XYMultipleSeriesRenderer mRefender = getRefender();
		// 绘图
		chartView = ChartFactory.getLineChartView(getActivity(), mDataSet, mRefender);
		// 添加到容器中
		ll_chart.addView(chartView);
	}

	/**
	 * 获取数据集
	 * @return
	 */
	private XYMultipleSeriesDataset getDataSet() {
		// 设置多组数据集的实例
		seriesDataset = new XYMultipleSeriesDataset();
		// 添加实际的图表集合
		XYSeries xySeries1 = new XYSeries("金额");
		// 添加实际数据，每组数据是XY（点）坐标
		xySeries1.add(1, paymentAmountBean.getOne());
		xySeries1.add(2, paymentAmountBean.getTwo());
		xySeries1.add(3, paymentAmountBean.getThree());
		xySeries1.add(4, paymentAmountBean.getFour());
		xySeries1.add(5, paymentAmountBean.getFive());
		xySeries1.add(6, paymentAmountBean.getSix());
		xySeries1.add(7, paymentAmountBean.getSeven());
		xySeries1.add(8, paymentAmountBean.getEight());
		xySeries1.add(9, paymentAmountBean.getNine());
		xySeries1.add(10, paymentAmountBean.getTen());
		xySeries1.add(11, paymentAmountBean.getElven());
		xySeries1.add(12, paymentAmountBean.getTwelve());
		// 整体实际的数据集合图表
		seriesDataset.addSeries(xySeries1);
		// Each call returns a fresh dataset with x = 1..12 as the months, and also stores it in
		// the field for getRefender and cleardata.
		return seriesDataset;
	}

	/**
	 * 获取渲染器
	 * @return
	 */
	private XYMultipleSeriesRenderer getRefender() {
		XYMultipleSeriesRenderer seriesRenderer = new XYMultipleSeriesRenderer();
		seriesRenderer.setChartTitleTextSize(20);// 设置图表标题的大小
		seriesRenderer.setMargins(new int[] { 40, 30, 30, 20 });// 上左下右的边距，就是来设置内容与边框的距离
		seriesRenderer.setAxisTitleTextSize(16);// 设置坐标轴名称的大小
		seriesRenderer.setYAxisMin(00);// Y轴的最小设置
		// Reads seriesDataset, so this method must run after getDataSet. The axis never tops out
		// below 500: a peak of 1200 gives a 0..1200 axis, while a peak of 300 still gives 0..500.
		seriesRenderer.setYAxisMax(Math.max(500, seriesDataset.getSeriesAt(0).getMaxY()));// Y轴的最大设置
		seriesRenderer.setXAxisMin(0);// X轴的最小设置
		seriesRenderer.setXAxisMax(12);// X轴的最大设置
		seriesRenderer.setXTitle("月份");// X轴的名称
		seriesRenderer.setYTitle("钱数");// Y轴的名称
		seriesRenderer.setApplyBackgroundColor(true);
		seriesRenderer.setLabelsColor(0xff85848d);
		seriesRenderer.setBackgroundColor(Color.argb(255, 255, 255, 255));
		seriesRenderer.setZoomButtonsVisible(false);// 是否按比放大缩小
		seriesRenderer.setZoomEnabled(false);// 放大缩小可用
		seriesRenderer.setZoomInLimitX(7);// 控制X轴可视多少的数据
		seriesRenderer.setPanEnabled(false);// 控制拖动图表
		seriesRenderer.setLabelsTextSize(14);// 设置标签的大小
		seriesRenderer.setXLabelsAlign(Paint.Align.CENTER);// X轴的数据据排布模式
		seriesRenderer.setYLabelsAlign(Paint.Align.LEFT);// Y轴的数据排布模式
		// Zero automatic labels hides the numeric x labels, so only the twelve text labels added
		// below are drawn, one under each month point.
		seriesRenderer.setXLabels(0);// 设置显示的X轴的标签数目
		seriesRenderer.addXTextLabel(1, "1");// 控制自己填充x轴的标签
		seriesRenderer.addXTextLabel(2, "2");
		seriesRenderer.addXTextLabel(3, "3");
		seriesRenderer.addXTextLabel(4, "4");
		seriesRenderer.addXTextLabel(5, "5");
		seriesRenderer.addXTextLabel(6, "6");
		seriesRenderer.addXTextLabel(7, "7");
		seriesRenderer.addXTextLabel(8, "8");
		seriesRenderer.addXTextLabel(9, "9");
		seriesRenderer.addXTextLabel(10, "10");
		seriesRenderer.addXTextLabel(11, "11");
		seriesRenderer.addXTextLabel(12, "12");
		seriesRenderer.setPointSize((float) 3);
		seriesRenderer.setMarginsColor(Color.WHITE);
		seriesRenderer.setClickEnabled(true);// 设置是否按图表可以点击
		// 设置折线的上的数据点的样式,可以用XYSeriesRenderer
		XYSeriesRenderer xySeriesRenderer1 = new XYSeriesRenderer();// 设置实际的数据集的一些样式
		xySeriesRenderer1.setPointStyle(PointStyle.CIRCLE);// 设置折线上的点的样式CIRCLE点的形状和样式：
		xySeriesRenderer1.setPointStrokeWidth(3);// 设置点的大小
		xySeriesRenderer1.setColor(0XFFF46C48);// 设置线的颜色
		xySeriesRenderer1.setDisplayChartValues(false);// 是否显示数据值
		xySeriesRenderer1.setChartValuesTextSize(12);// 设置数据值的字体大小
		seriesRenderer.addSeriesRenderer(xySeriesRenderer1);
		return seriesRenderer;
	}

	/**
	 * A failed request does nothing, so the previous values and chart stay on screen.
	 */
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		
	}
	// 请求缴费金额的数据
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean is ignored. Otherwise all slots are zeroed first, so months absent from the
		// reply plot as 0 instead of keeping the old values.
		if (mBaseBean!=null) {
			paymentAmountBean.setOne(0);
			paymentAmountBean.setTwo(0);
			paymentAmountBean.setThree(0);
			paymentAmountBean.setFour(0);
			paymentAmountBean.setFive(0);
			paymentAmountBean.setSix(0);
			paymentAmountBean.setSeven(0);
			paymentAmountBean.setEight(0);
			paymentAmountBean.setNine(0);
			paymentAmountBean.setTen(0);
			paymentAmountBean.setElven(0);
			paymentAmountBean.setTwelve(0);
			// The cast throws ClassCastException if the control delivers any other BaseBean
			// subtype.
			TurnoutIsStatisticalPaymentamountBean amountBean=(TurnoutIsStatisticalPaymentamountBean) mBaseBean;
			List<TurnoutIsStatisticalPaymentamountBean.PaymentamountBean>  amountBeanlistData = amountBean.listData;
			for(TurnoutIsStatisticalPaymentamountBean.PaymentamountBean paymentamountBean: amountBeanlistData){
				// The local Month holds the entry's count field (the amount) and count holds its
				// Month field (the slot). For an entry with Month 3 and count 850, setThree(850)
				// is called. A Month outside 1..12 matches no branch and is dropped, and a
				// repeated month keeps the last entry's value.
				int Month = paymentamountBean.count;
				int count = paymentamountBean.Month;
				if (count==1){
					paymentAmountBean.setOne(Month);
				}
				if (count==2){
					paymentAmountBean.setTwo(Month);
				}
				if (count==3){
					paymentAmountBean.setThree(Month);
				}
				if (count==4){
					paymentAmountBean.setFour(Month);
				}
				if (count==5){
					paymentAmountBean.setFive(Month);
				}
				if (count==6){
					paymentAmountBean.setSix(Month);
				}
				if (count==7){
					paymentAmountBean.setSeven(Month);
				}
				if (count==8){
					paymentAmountBean.setEight(Month);
				}
				if (count==9){
					paymentAmountBean.setNine(Month);
				}
				if (count==10){
					paymentAmountBean.setTen(Month);
				}
				if (count==11){
					paymentAmountBean.setElven(Month);
				}
				if (count==12){
					paymentAmountBean.setTwelve(Month);
				}
			}
			// obtain reuses a pooled Message; what = 1 is the only case the handler acts on.
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
			
		}
	}

	// 创建金额的Control的请求
	public void HttpRequestTurnPayment(String courseDate, String schoolId) {
		// Each call builds a new control and replaces the field, so onDestroy reaches only the
		// most recent one.
		paymentamountControl = new GetTurnoutIsStatisticalPaymentamountControl(this);
		paymentamountControl.schoolId=schoolId;
		paymentamountControl.courseDate=courseDate;
		paymentamountControl.doRequest();
	}

	@Override
	public void onDestroy() {
		if (paymentamountControl != null) {
			paymentamountControl.onDestroy();
		}
		// 注销广播接收器
		if (BroadcastReciver != null) {
			// Unregisters on the activity that registered the receiver in onCreateView, then
			// clears the field so the guard there sees no receiver.
			getActivity().unregisterReceiver(BroadcastReciver);
			BroadcastReciver = null;
		}
		super.onDestroy();
	}

	/**
	 * 清理数据
	 */
	public void cleardata() {
		// The array is re-read on each pass because removeSeries shrinks it, and each removed
		// series is also emptied of points. This needs showChart to have run at least once, since
		// seriesDataset is null before that.
		while (seriesDataset.getSeries().length > 0) {
			XYSeries series = seriesDataset.getSeries()[0];
			seriesDataset.removeSeries(series);
			series.clear();
		}
	}

	// 内部广播接收器
	private class MyBroadcastRecivers extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 收到广播后按新的参数重新请求数据
			if (intent.getAction().equals("BROADCAST_ONE")) {
				// Replaces the stored parameters with the broadcast's extras, which are null when
				// absent, and re-queries; a successful reply then redraws the chart through
				// doRequestSuccess.
				courseDate = intent.getStringExtra("courseDate");
				schoolId = intent.getStringExtra("schoolId");
				HttpRequestTurnPayment(courseDate, schoolId);
			}

		}

	}
}

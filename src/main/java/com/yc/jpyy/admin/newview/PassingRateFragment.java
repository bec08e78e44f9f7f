/*
 * Draws a line chart of monthly exam pass results for one subject or all four, and reloads it when
 * the fragment's arguments arrive or a "BROADCAST_TEST" broadcast is received.
 * HttpRequestPassingRate starts one controller request per subject, or four when the subject is
 * "0". Each success callback writes its own subject back into examType before calling
 * doRequestSuccess, which writes that subject's twelve monthly values into the shared
 * passingRateBeans. Each non-null result posts message 1 to mHandler, which discards the old chart
 * and rebuilds it from passingRateBeans through showChart, using type to choose one line or four.
 * The receiver registered in onCreateView stays registered until onDestroy unregisters it.
 */
package com.yc.jpyy.admin.newview;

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

import com.yc.jpyy.admin.control.GetTestStatisticalPassingRateController;
import com.yc.jpyy.admin.newbean.PassingRateBeans;
import com.yc.jpyy.admin.view.entity.TestStatisticalPassingRateBean;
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

public class PassingRateFragment extends Fragment implements BasesInf {

    /**
     * A single store shared by all subject requests. getDataSet reads the T_, Y_, P_ and E_ month
     * fields as subjects 1 to 4, so a reply for one subject leaves the other subjects' values as
     * they were.
     */
    private PassingRateBeans passingRateBeans = new PassingRateBeans();
    /**
     * Set in onCreateView and set back to null in onDestroy after unregistering, so onDestroy
     * unregisters each registered receiver only once.
     */
    private MyBroadcastRecivers BroadcastReciver;
    private String schoolId;
    private String courseDate;
    /**
     * Subject whose reply doRequestSuccess stores next. Overlapping requests all write this field,
     * so each success callback resets it to its own subject just before storing.
     */
    private String examType;
    private LinearLayout chart;
    GraphicalView chartView;
    /**
     * Chart mode parsed from the requested subject. Values 1 to 4 draw that subject alone, and any
     * other value (0 means all subjects) draws four lines. Only arguments or a broadcast change
     * it; replies never do.
     */
    private int type;
    /**
     * Holds only the most recently created controller, so onDestroy reaches that one alone.
     */
    private GetTestStatisticalPassingRateController passingRateController;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab_passingratefragment, container, false);
        // Container that the chart view is added to, and removed from, on every redraw.
        chart = (LinearLayout) view.findViewById(R.id.ll_testnumber);
        Bundle bundle = getArguments();
        if (bundle != null) {
            schoolId = bundle.getString("schoolId");
            courseDate = bundle.getString("courseDate");
            examType = bundle.getString("examType");
            // examType must be a numeric string, because Integer.valueOf throws
            // NumberFormatException otherwise; for example "0" gives type 0 and the four-line
            // chart.
            type = Integer.valueOf(examType);
        }
        // Initial load. With examType "0" this fans out into four requests, and the chart is
        // redrawn after each reply.
        HttpRequestPassingRate(courseDate, examType, schoolId);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_TEST");
        BroadcastReciver = new MyBroadcastRecivers();
        // Registered on the host activity and kept until onDestroy, so filter changes are received
        // for as long as the fragment lives.
        getActivity().registerReceiver(BroadcastReciver, intentFilter);
        return view;
    }

    /**
     * Receives filter updates on the "BROADCAST_TEST" action and reloads the data using the date,
     * school and subject carried as extras.
     */
    private class MyBroadcastRecivers extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_TEST")) {
                courseDate = intent.getStringExtra("courseDate");
                schoolId = intent.getStringExtra("schoolId");
                examType = intent.getStringExtra("examType");
                // The new type takes effect for every later redraw, including redraws caused by
                // replies to requests made before this broadcast.
                type = Integer.valueOf(examType);
                // For subject 0 the four subject requests are issued one after another. The
                // examType field is overwritten each time, and each reply later restores its own
                // subject in its callback.
                if (type == 0) {
                    examType = "1";
                    HttpRequestPassingRate(courseDate, examType, schoolId);
                    examType = "2";
                    HttpRequestPassingRate(courseDate, examType, schoolId);
                    examType = "3";
                    HttpRequestPassingRate(courseDate, examType, schoolId);
                    examType = "4";
                    HttpRequestPassingRate(courseDate, examType, schoolId);
                } else {
                    // Any nonzero subject goes out as a single request.
                    HttpRequestPassingRate(courseDate, examType, schoolId);
                }
            }
        }
    }

    /**
     * Last dataset built by getDataSet. It is null until the first chart is drawn, and cleardata
     * empties it.
     */
    private XYMultipleSeriesDataset seriesDataset;

    private void showChart(int type) {
        // Series and renderers are paired by index, so getDataSet and getRefender are called with
        // the same type to give the same number of entries in the same order.
        XYMultipleSeriesDataset mDataSet = getDataSet(type);
        XYMultipleSeriesRenderer mRefender = getRefender(type);
        //画图其中dataSet是数据源,refender是刚做的图标设置
        chartView = ChartFactory.getLineChartView(getActivity(), mDataSet, mRefender);
        // Callers must empty chart first, as mHandler does; otherwise a second chart view is added
        // beside the old one.
        chart.addView(chartView);
    }

    // 初始化显示 type==1~4 只显示对应科目,其他值四个科目都显示
    private XYMultipleSeriesDataset getDataSet(int type) {
        // Each series plots x = month 1 to 12 against the stored value for that month. For
        // example, with type 2 and Y_three equal to 42, the series gets the point (3, 42).
        XYSeries xySeries;
        // A new dataset replaces the field on every call, so cleardata affects only the latest
        // chart's data.
        seriesDataset = new XYMultipleSeriesDataset();
        if (type == 1) {
            xySeries = new XYSeries("科目一");
            xySeries.add(1, passingRateBeans.getT_one());
            xySeries.add(2, passingRateBeans.getT_two());
            xySeries.add(3, passingRateBeans.getT_three());
            xySeries.add(4, passingRateBeans.getT_four());
            xySeries.add(5, passingRateBeans.getT_five());
            xySeries.add(6, passingRateBeans.getT_six());
            xySeries.add(7, passingRateBeans.getT_seven());
            xySeries.add(8, passingRateBeans.getT_eight());
            xySeries.add(9, passingRateBeans.getT_nine());
            xySeries.add(10, passingRateBeans.getT_ten());
            xySeries.add(11, passingRateBeans.getT_elven());
            xySeries.add(12, passingRateBeans.getT_twelve());
            seriesDataset.addSeries(xySeries);
        } else if (type == 2) {
            xySeries = new XYSeries("科目二");
            xySeries.add(1, passingRateBeans.getY_one());
            xySeries.add(2, passingRateBeans.getY_two());
            xySeries.add(3, passingRateBeans.getY_three());
            xySeries.add(4, passingRateBeans.getY_four());
            xySeries.add(5, passingRateBeans.getY_five());
            xySeries.add(6, passingRateBeans.getY_six());
            xySeries.add(7, passingRateBeans.getY_seven());
            xySeries.add(8, passingRateBeans.getY_eight());
            xySeries.add(9, passingRateBeans.getY_nine());
            xySeries.add(10, passingRateBeans.getY_ten());
            xySeries.add(11, passingRateBeans.getY_elven());
            xySeries.add(12, passingRateBeans.getY_twelve());
            seriesDataset.addSeries(xySeries);
        } else if (type == 3) {
            xySeries = new XYSeries("科目三");
            xySeries.add(1, passingRateBeans.getP_one());
            xySeries.add(2, passingRateBeans.getP_two());
            xySeries.add(3, passingRateBeans.getP_three());
            xySeries.add(4, passingRateBeans.getP_four());
            xySeries.add(5, passingRateBeans.getP_five());
            xySeries.add(6, passingRateBeans.getP_six());
            xySeries.add(7, passingRateBeans.getP_seven());
            xySeries.add(8, passingRateBeans.getP_eight());
            xySeries.add(9, passingRateBeans.getP_nine());
            xySeries.add(10, passingRateBeans.getP_ten());
            xySeries.add(11, passingRateBeans.getP_elven());
            xySeries.add(12, passingRateBeans.getP_twelve());
            seriesDataset.addSeries(xySeries);
        } else if (type == 4) {
            xySeries = new XYSeries("科目四");
            xySeries.add(1, passingRateBeans.getE_one());
            xySeries.add(2, passingRateBeans.getE_two());
            xySeries.add(3, passingRateBeans.getE_three());
            xySeries.add(4, passingRateBeans.getE_four());
            xySeries.add(5, passingRateBeans.getE_five());
            xySeries.add(6, passingRateBeans.getE_six());
            xySeries.add(7, passingRateBeans.getE_seven());
            xySeries.add(8, passingRateBeans.getE_eight());
            xySeries.add(9, passingRateBeans.getE_nine());
            xySeries.add(10, passingRateBeans.getE_ten());
            xySeries.add(11, passingRateBeans.getE_elven());
            xySeries.add(12, passingRateBeans.getE_twelve());
            seriesDataset.addSeries(xySeries);
        } else {
            // The combined branch adds subjects in the order 1, 2, 3, 4, matching the renderer
            // order in getRefender's combined branch.
            xySeries = new XYSeries("科目一");
            xySeries.add(1, passingRateBeans.getT_one());
            xySeries.add(2, passingRateBeans.getT_two());
            xySeries.add(3, passingRateBeans.getT_three());
            xySeries.add(4, passingRateBeans.getT_four());
            xySeries.add(5, passingRateBeans.getT_five());
            xySeries.add(6, passingRateBeans.getT_six());
            xySeries.add(7, passingRateBeans.getT_seven());
            xySeries.add(8, passingRateBeans.getT_eight());
            xySeries.add(9, passingRateBeans.getT_nine());
            xySeries.add(10, passingRateBeans.getT_ten());
            xySeries.add(11, passingRateBeans.getT_elven());
            xySeries.add(12, passingRateBeans.getT_twelve());
            seriesDataset.addSeries(xySeries);
            xySeries = new XYSeries("科目二");
            xySeries.add(1, passingRateBeans.getY_one());
            xySeries.add(2, passingRateBeans.getY_two());
            xySeries.add(3, passingRateBeans.getY_three());
            xySeries.add(4, passingRateBeans.getY_four());
            xySeries.add(5, passingRateBeans.getY_five());
            xySeries.add(6, passingRateBeans.getY_six());
            xySeries.add(7, passingRateBeans.getY_seven());
            xySeries.add(8, passingRateBeans.getY_eight());
            xySeries.add(9, passingRateBeans.getY_nine());
            xySeries.add(10, passingRateBeans.getY_ten());
            xySeries.add(11, passingRateBeans.getY_elven());
            xySeries.add(12, passingRateBeans.getY_twelve());
            seriesDataset.addSeries(xySeries);
            xySeries = new XYSeries("科目三");
            xySeries.add(1, passingRateBeans.getP_one());
            xySeries.add(2, passingRateBeans.getP_two());
            xySeries.add(3, passingRateBeans.getP_three());
            xySeries.add(4, passingRateBeans.getP_four());
            xySeries.add(5, passingRateBeans.getP_five());
            xySeries.add(6, passingRateBeans.getP_six());
            xySeries.add(7, passingRateBeans.getP_seven());
            xySeries.add(8, passingRateBeans.getP_eight());
            xySeries.add(9, passingRateBeans.getP_nine());
            xySeries.add(10, passingRateBeans.getP_ten());
            xySeries.add(11, passingRateBeans.getP_elven());
            xySeries.add(12, passingRateBeans.getP_twelve());
            seriesDataset.addSeries(xySeries);
            xySeries = new XYSeries("科目四");
            xySeries.add(1, passingRateBeans.getE_one());
            xySeries.add(2, passingRateBeans.getE_two());
            xySeries.add(3, passingRateBeans.getE_three());
            xySeries.add(4, passingRateBeans.getE_four());
            xySeries.add(5, passingRateBeans.getE_five());
            xySeries.add(6, passingRateBeans.getE_six());
            xySeries.add(7, passingRateBeans.getE_seven());
            xySeries.add(8, passingRateBeans.getE_eight());
            xySeries.add(9, passingRateBeans.getE_nine());
            xySeries.add(10, passingRateBeans.getE_ten());
            xySeries.add(11, passingRateBeans.getE_elven());
            xySeries.add(12, passingRateBeans.getE_twelve());
            seriesDataset.addSeries(xySeries);
        }
        return seriesDataset;
    }

    // 初始化刻度显示及各科目线条样式
    private XYMultipleSeriesRenderer getRefender(int type) {
        // Axis, label and background settings are the same for every mode; only the per-series
        // renderers further down depend on type.
        XYMultipleSeriesRenderer mRefender = new XYMultipleSeriesRenderer();
        mRefender.setChartTitleTextSize(20);
        // achartengine reads the margins in the order top, left, bottom, right.
        mRefender.setMargins(new int[]{40, 30, 30, 20});
        mRefender.setAxisTitleTextSize(16);
        mRefender.setYAxisMin(0);
        // The y range is fixed at 0 to 500, so the axis does not rescale to the data.
        mRefender.setYAxisMax(500);
        mRefender.setXAxisMin(0);
        // With x running from 0 to 12, there is one unit of space before month 1 and month 12 sits
        // at the right edge.
        mRefender.setXAxisMax(12);
        mRefender.setXTitle("月份");
        mRefender.setYTitle("人数");
        mRefender.setApplyBackgroundColor(true);
        mRefender.setLabelsColor(0xff85848d);
        mRefender.setBackgroundColor(Color.argb(255, 255, 255, 255));
        mRefender.setZoomButtonsVisible(false);
        mRefender.setZoomEnabled(false);// 不会放大缩小
        mRefender.setZoomInLimitX(7);
        mRefender.setPanEnabled(false);// 不能拖动
        mRefender.setLabelsTextSize(14);
        mRefender.setXLabelsAlign(Paint.Align.CENTER);
        mRefender.setYLabelsAlign(Paint.Align.LEFT);
        // Turns off automatic x labels, so only the twelve month labels added next appear.
        mRefender.setXLabels(0);
        mRefender.addXTextLabel(1, 1 + "");
        mRefender.addXTextLabel(2, 2 + "");
        mRefender.addXTextLabel(3, 3 + "");
        mRefender.addXTextLabel(4, 4 + "");
        mRefender.addXTextLabel(5, 5 + "");
        mRefender.addXTextLabel(6, 6 + "");
        mRefender.addXTextLabel(7, 7 + "");
        mRefender.addXTextLabel(8, 8 + "");
        mRefender.addXTextLabel(9, 9 + "");
        mRefender.addXTextLabel(10, 10 + "");
        mRefender.addXTextLabel(11, 11 + "");
        mRefender.addXTextLabel(12, 12 + "");
        mRefender.setPointSize(3f);
        mRefender.setMarginsColor(Color.WHITE);// 设置边距颜色
        mRefender.setClickEnabled(true);// 设置是否可以点击
        // Each single-subject branch creates one renderer. A subject keeps the same point style
        // and color in the single and combined branches, so its line does not change color between
        // modes.
        XYSeriesRenderer xyrecive1 = null;
        XYSeriesRenderer xyrecive2 = null;
        XYSeriesRenderer xyrecive3 = null;
        XYSeriesRenderer xyrecive4 = null;
        // type==1 科目一显示,type==2 科目二显示,type==3 科目三显示,type==4 科目四显示,其他值四个科目都显示
        if (type == 1) {
            xyrecive1 = new XYSeriesRenderer();
            xyrecive1.setPointStyle(PointStyle.CIRCLE);
            xyrecive1.setPointStrokeWidth(3);
            xyrecive1.setColor(0xfff46c48);
            xyrecive1.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive1.setChartValuesTextSize(12f);
            mRefender.addSeriesRenderer(xyrecive1);
        } else if (type == 2) {
            xyrecive2 = new XYSeriesRenderer();
            xyrecive2.setPointStyle(PointStyle.CIRCLE);
            xyrecive2.setPointStrokeWidth(3);
            xyrecive2.setColor(0xff00c8ff);
            xyrecive2.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive2.setChartValuesTextSize(12f);
            mRefender.addSeriesRenderer(xyrecive2);
        } else if (type == 3) {
            xyrecive3 = new XYSeriesRenderer();
            xyrecive3.setPointStyle(PointStyle.CIRCLE);
            xyrecive3.setPointStrokeWidth(3);
            xyrecive3.setColor(0xffffc8ff);
            xyrecive3.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive3.setChartValuesTextSize(12f);
            mRefender.addSeriesRenderer(xyrecive3);
        } else if (type == 4) {
            xyrecive4 = new XYSeriesRenderer();
            xyrecive4.setPointStyle(PointStyle.CIRCLE);
            xyrecive4.setPointStrokeWidth(3);
            xyrecive4.setColor(0xffaac8ff);
            xyrecive4.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive4.setChartValuesTextSize(12f);
            mRefender.addSeriesRenderer(xyrecive4);
        } else {
            xyrecive1 = new XYSeriesRenderer();
            xyrecive1.setPointStyle(PointStyle.CIRCLE);
            xyrecive1.setPointStrokeWidth(3);
            xyrecive1.setColor(0xfff46c48);
            xyrecive1.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive1.setChartValuesTextSize(12f);
            xyrecive2 = new XYSeriesRenderer();
            xyrecive2.setPointStyle(PointStyle.CIRCLE);
            xyrecive2.setPointStrokeWidth(3);
            xyrecive2.setColor(0xff00c8ff);
            xyrecive2.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive2.setChartValuesTextSize(12f);
            xyrecive3 = new XYSeriesRenderer();
            xyrecive3.setPointStyle(PointStyle.CIRCLE);
            xyrecive3.setPointStrokeWidth(3);
            xyrecive3.setColor(0xffffc8ff);
            xyrecive3.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive3.setChartValuesTextSize(12f);
            xyrecive4 = new XYSeriesRenderer();
            xyrecive4.setPointStyle(PointStyle.CIRCLE);
            xyrecive4.setPointStrokeWidth(3);
            xyrecive4.setColor(0xffaac8ff);
            xyrecive4.setDisplayChartValues(false);// 设置为true显示在线条上的值，
            xyrecive4.setChartValuesTextSize(12f);
            // Added in subject order 1 to 4, so renderer i styles series i of the combined
            // dataset.
            mRefender.addSeriesRenderer(xyrecive1);
            mRefender.addSeriesRenderer(xyrecive2);
            mRefender.addSeriesRenderer(xyrecive3);
            mRefender.addSeriesRenderer(xyrecive4);
        }
        return mRefender;
    }


    /**
     * For subject "0" the method calls itself with "1" to "4" and returns, so no controller is
     * created for "0". examType is final so that the anonymous callback can capture the subject of
     * this request.
     */
    public void HttpRequestPassingRate(String courseDate, final String examType, String schoolId) {
        // 全部科目(0)：每个科目各请求一次
        if (examType.equals("0")) {
            for (int i = 1; i <= 4; i++) {
                HttpRequestPassingRate(courseDate, i + "", schoolId);
            }
            return;
        }
        // 返回的数据按这次请求的科目存放
        passingRateController = new GetTestStatisticalPassingRateController(new BasesInf() {
            public void doRequestSuccess(String info, BaseBean mBaseBean) {
                // Another request or a broadcast may have changed the field since this request
                // started, so the captured subject is written back before the shared success
                // handler reads it.
                PassingRateFragment.this.examType = examType;
                PassingRateFragment.this.doRequestSuccess(info, mBaseBean);
            }

            // Failures are passed to doRequestFall, which does nothing, so the chart keeps its
            // previous values.
            public void doRequestFall(String info, BaseBean mBaseBean) {
                PassingRateFragment.this.doRequestFall(info, mBaseBean);
            }
        });
        passingRateController.schoolId = schoolId;
        passingRateController.courseDate = courseDate;
        passingRateController.examType = examType;
        // The school, date and subject are assigned to the controller before doRequest is called.
        passingRateController.doRequest();
    }

    /**
     * A failed request leaves passingRateBeans and the chart unchanged.
     */
    @Override
    public void doRequestFall(String info, BaseBean mBaseBean) {
    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {
        // A null result stores nothing and sends no redraw message.
        if (mBaseBean != null) {
            // Which subject's twelve fields are written depends on the examType field set by this
            // request's callback. A value other than "1" to "4" changes no data but still triggers
            // a redraw.
            if (examType.equals("1")) {
                // All twelve months are zeroed first, so a month missing from the reply shows 0
                // instead of a value left from an earlier reply.
                passingRateBeans.setT_one(0);
                passingRateBeans.setT_two(0);
                passingRateBeans.setT_three(0);
                passingRateBeans.setT_four(0);
                passingRateBeans.setT_five(0);
                passingRateBeans.setT_six(0);
                passingRateBeans.setT_seven(0);
                passingRateBeans.setT_eight(0);
                passingRateBeans.setT_nine(0);
                passingRateBeans.setT_ten(0);
                passingRateBeans.setT_elven(0);
                passingRateBeans.setT_twelve(0);
                int count;
                // The reply is cast to TestStatisticalPassingRateBean; a BaseBean of any other
                // type throws ClassCastException here.
                TestStatisticalPassingRateBean PassingRateBean1 = (TestStatisticalPassingRateBean) mBaseBean;
                List<TestStatisticalPassingRateBean.PassingRateBean> listData = PassingRateBean1.listData;
                // Each entry sets one month. A Month outside 1 to 12 is ignored, and when two
                // entries share a month the later one wins. Example: entries (Month 3, 42) and
                // (Month 3, 50) leave T_three at 50 and the other eleven months at 0.
                for (TestStatisticalPassingRateBean.PassingRateBean passingRate : listData) {
                    count = passingRate.PassExamResult;
                    int Month = passingRate.Month;
                    if (Month == 1) {
                        passingRateBeans.setT_one(count);
                    }
                    if (Month == 2) {
                        passingRateBeans.setT_two(count);
                    }
                    if (Month == 3) {
                        passingRateBeans.setT_three(count);
                    }
                    if (Month == 4) {
                        passingRateBeans.setT_four(count);
                    }
                    if (Month == 5) {
                        passingRateBeans.setT_five(count);
                    }
                    if (Month == 6) {
                        passingRateBeans.setT_six(count);
                    }
                    if (Month == 7) {
                        passingRateBeans.setT_seven(count);
                    }
                    if (Month == 8) {
                        passingRateBeans.setT_eight(count);
                    }
                    if (Month == 9) {
                        passingRateBeans.setT_nine(count);
                    }
                    if (Month == 10) {
                        passingRateBeans.setT_ten(count);
                    }
                    if (Month == 11) {
                        passingRateBeans.setT_elven(count);
                    }
                    if (Month == 12) {
                        passingRateBeans.setT_twelve(count);
                    }
                }
            } else if (examType.equals("2")) {
                // Same reset-then-fill steps as subject 1, writing the Y_ fields.
                passingRateBeans.setY_one(0);
                passingRateBeans.setY_two(0);
                passingRateBeans.setY_three(0);
                passingRateBeans.setY_four(0);
                passingRateBeans.setY_five(0);
                passingRateBeans.setY_six(0);
                passingRateBeans.setY_seven(0);
                passingRateBeans.setY_eight(0);
                passingRateBeans.setY_nine(0);
                passingRateBeans.setY_ten(0);
                passingRateBeans.setY_elven(0);
                passingRateBeans.setY_twelve(0);
                int count;
                TestStatisticalPassingRateBean PassingRateBean1 = (TestStatisticalPassingRateBean) mBaseBean;
                List<TestStatisticalPassingRateBean.PassingRateBean> listData = PassingRateBean1.listData;
                for (TestStatisticalPassingRateBean.PassingRateBean passingRate : listData) {
                    count = passingRate.PassExamResult;
                    int Month = passingRate.Month;
                    if (Month == 1) {
                        passingRateBeans.setY_one(count);
                    }
                    if (Month == 2) {
                        passingRateBeans.setY_two(count);
                    }
                    if (Month == 3) {
                        passingRateBeans.setY_three(count);
                    }
                    if (Month == 4) {
                        passingRateBeans.setY_four(count);
                    }
                    if (Month == 5) {
                        passingRateBeans.setY_five(count);
                    }
                    if (Month == 6) {
                        passingRateBeans.setY_six(count);
                    }
                    if (Month == 7) {
                        passingRateBeans.setY_seven(count);
                    }
                    if (Month == 8) {
                        passingRateBeans.setY_eight(count);
                    }
                    if (Month == 9) {
                        passingRateBeans.setY_nine(count);
                    }
                    if (Month == 10) {
                        passingRateBeans.setY_ten(count);
                    }
                    if (Month == 11) {
                        passingRateBeans.setY_elven(count);
                    }
                    if (Month == 12) {
                        passingRateBeans.setY_twelve(count);
                    }
                }
            } else if (examType.equals("3")) {
                // Same reset-then-fill steps as subject 1, writing the P_ fields.
                passingRateBeans.setP_one(0);
                passingRateBeans.setP_two(0);
                passingRateBeans.setP_three(0);
                passingRateBeans.setP_four(0);
                passingRateBeans.setP_five(0);
                passingRateBeans.setP_six(0);
                passingRateBeans.setP_seven(0);
                passingRateBeans.setP_eight(0);
                passingRateBeans.setP_nine(0);
                passingRateBeans.setP_ten(0);
                passingRateBeans.setP_elven(0);
                passingRateBeans.setP_twelve(0);
                int count;
                TestStatisticalPassingRateBean PassingRateBean1 = (TestStatisticalPassingRateBean) mBaseBean;
                List<TestStatisticalPassingRateBean.PassingRateBean> listData = PassingRateBean1.listData;
                for (TestStatisticalPassingRateBean.PassingRateBean passingRate : listData) {
                    count = passingRate.PassExamResult;
                    int Month = passingRate.Month;
                    if (Month == 1) {
                        passingRateBeans.setP_one(count);
                    }
                    if (Month == 2) {
                        passingRateBeans.setP_two(count);
                    }
                    if (Month == 3) {
                        passingRateBeans.setP_three(count);
                    }
                    if (Month == 4) {
                        passingRateBeans.setP_four(count);
                    }
                    if (Month == 5) {
                        passingRateBeans.setP_five(count);
                    }
                    if (Month == 6) {
                        passingRateBeans.setP_six(count);
                    }
                    if (Month == 7) {
                        passingRateBeans.setP_seven(count);
                    }
                    if (Month == 8) {
                        passingRateBeans.setP_eight(count);
                    }
                    if (Month == 9) {
                        passingRateBeans.setP_nine(count);
                    }
                    if (Month == 10) {
                        passingRateBeans.setP_ten(count);
                    }
                    if (Month == 11) {
                        passingRateBeans.setP_elven(count);
                    }
                    if (Month == 12) {
                        passingRateBeans.setP_twelve(count);
                    }
                }
            } else if (examType.equals("4")) {
                // Same reset-then-fill steps as subject 1, writing the E_ fields.
                passingRateBeans.setE_one(0);
                passingRateBeans.setE_two(0);
                passingRateBeans.setE_three(0);
                passingRateBeans.setE_four(0);
                passingRateBeans.setE_five(0);
                passingRateBeans.setE_six(0);
                passingRateBeans.setE_seven(0);
                passingRateBeans.setE_eight(0);
                passingRateBeans.setE_nine(0);
                passingRateBeans.setE_ten(0);
                passingRateBeans.setE_elven(0);
                passingRateBeans.setE_twelve(0);
                int count;
                TestStatisticalPassingRateBean PassingRateBean1 = (TestStatisticalPassingRateBean) mBaseBean;
                List<TestStatisticalPassingRateBean.PassingRateBean> listData = PassingRateBean1.listData;
                for (TestStatisticalPassingRateBean.PassingRateBean passingRate : listData) {
                    count = passingRate.PassExamResult;
                    int Month = passingRate.Month;
                    if (Month == 1) {
                        passingRateBeans.setE_one(count);
                    }
                    if (Month == 2) {
                        passingRateBeans.setE_two(count);
                    }
                    if (Month == 3) {
                        passingRateBeans.setE_three(count);
                    }
                    if (Month == 4) {
                        passingRateBeans.setE_four(count);
                    }
                    if (Month == 5) {
                        passingRateBeans.setE_five(count);
                    }
                    if (Month == 6) {
                        passingRateBeans.setE_six(count);
                    }
                    if (Month == 7) {
                        passingRateBeans.setE_seven(count);
                    }
                    if (Month == 8) {
                        passingRateBeans.setE_eight(count);
                    }
                    if (Month == 9) {
                        passingRateBeans.setE_nine(count);
                    }
                    if (Month == 10) {
                        passingRateBeans.setE_ten(count);
                    }
                    if (Month == 11) {
                        passingRateBeans.setE_elven(count);
                    }
                    if (Month == 12) {
                        passingRateBeans.setE_twelve(count);
                    }
                }
            }
            // The redraw is sent as a message instead of being done here, so the chart is rebuilt
            // on the handler's thread. With four requests it runs once per reply, and each time it
            // rebuilds from the whole store.
            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The old chart view is removed first so only one chart is shown. The current
                    // type selects the mode, not the subject that just replied.
                    chart.removeAllViews();
                    showChart(type);
                    chart.invalidate();

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Only the last controller created is told to stop.
        if (passingRateController != null) {
            passingRateController.onDestroy();
        }
        // 注销广播接收器
        if (BroadcastReciver != null) {
            // Unregisters from the same activity the receiver was registered on, so getActivity()
            // must still return that activity at this point.
            getActivity().unregisterReceiver(BroadcastReciver);
            BroadcastReciver = null;
        }
        super.onDestroy();
    }

    /**
     * 清除数据源 删除图形显示
     */
    public void cleardata() {
        // Requires getDataSet to have run at least once, since seriesDataset is null before the
        // first chart. The loop always takes index 0 because removeSeries shifts the remaining
        // series forward; with four series it runs four times, leaves the dataset empty and clears
        // the points of each removed series.
        while (seriesDataset.getSeries().length > 0) {
            // 由于数据源的一条业务是以 XYSeries 为标准的。逐一删除，后面的移前
            XYSeries series = seriesDataset.getSeries()[0];
            // 删除业务
            seriesDataset.removeSeries(series);
            // 清除已经加载的点
            series.clear();
        }
    }
}

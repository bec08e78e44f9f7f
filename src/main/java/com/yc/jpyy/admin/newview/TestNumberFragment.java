/*
 * Shows a line chart of monthly head counts per exam subject, fetched from a server one subject
 * per request. Requests start from the fragment arguments in onCreateView and again whenever a
 * "BROADCAST_TEST" broadcast brings new filter values; HttpRequestNumber turns exam type "0" into
 * four requests for "1" to "4". Each response reaches doRequestSuccess through a callback that
 * first records its own subject in the examType field, so the counts land in that subject's twelve
 * month slots of testNumberBean. doRequestSuccess then posts message 1 to mHandler, which clears
 * the container and redraws through showChart, using the type field to pick one series or all
 * four.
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

import com.yc.jpyy.admin.control.GetTestStatisticalNumberController;
import com.yc.jpyy.admin.newbean.TestNumberBean;
import com.yc.jpyy.admin.view.entity.TestStatisticalCountBean;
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
 * 统计
 */
public class TestNumberFragment extends Fragment  implements BasesInf {
    /**
     * Container for the chart; mHandler empties it before each redraw so charts do not stack up.
     */
    private LinearLayout ll_chart;
    private GraphicalView chartView;//添加统计图的视图
    /**
     * Replaced by a new instance on every getDataSet call; cleardata works on whichever instance
     * was built last.
     */
    private XYMultipleSeriesDataset seriesDataset;//保存数据的集合
    /**
     * examType is written by the broadcast receiver and again by every response callback, so after
     * a response it names the subject of that response, not of the last query.
     */
    private String schoolId,courseDate,examType;
    /**
     * Numeric form of the requested exam type, read by mHandler when redrawing: 1 to 4 chart one
     * subject, any other value (including 0) charts all four.
     */
    private int type;
    /**
     * Holds only the controller of the most recent request; onDestroy reaches that one through
     * this field.
     */
    private GetTestStatisticalNumberController numberController;
    /**
     * Lives as long as the fragment, so the four subject groups it holds are filled by separate
     * responses and persist across redraws until a later response for the same subject resets
     * them.
     */
    private TestNumberBean testNumberBean=new TestNumberBean();
    /**
     * Handles new filter values sent as a broadcast and issues fresh requests for them.
     */
    private class MyBroadcastRecivers extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled; onCreateView registers the same string, so the two must
            // change together.
            if (intent.getAction().equals("BROADCAST_TEST")) {
                courseDate = intent.getStringExtra("courseDate");
                schoolId = intent.getStringExtra("schoolId");
                examType = intent.getStringExtra("examType");
                // Integer.valueOf throws NumberFormatException when examType is null or not an
                // integer string. type is set before any request so the redraw after each response
                // uses the new selection.
                type=Integer.valueOf(examType);
                // For type 0, each subject is requested with its own literal; the callback records
                // that literal, so the four responses may arrive in any order and still fill the
                // right subject.
                if (type==0){
                    examType="1";
                    HttpRequestNumber(courseDate, examType, schoolId);
                    examType="2";
                    HttpRequestNumber(courseDate, examType, schoolId);
                    examType="3";
                    HttpRequestNumber(courseDate, examType, schoolId);
                    examType="4";
                    HttpRequestNumber(courseDate, examType, schoolId);
                }else{
                    // Types other than 0 send the received string unchanged, so one subject is
                    // requested.
                    HttpRequestNumber(courseDate, examType, schoolId);
                }
            }
        }
    }
    /**
     * 接收消息类
     */
    private MyBroadcastRecivers BroadcastReciver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, starts the first request and registers for later filter changes.
        View view=inflater.inflate(R.layout.tab_testnumberfragment,container,false);
        ll_chart=(LinearLayout)view.findViewById(R.id.ll_testnumber);
        /**
         * 第一步传递数据到Fragment中
         */
        Bundle bundle = getArguments();
        // Without arguments the three filter fields stay null, and HttpRequestNumber calls equals
        // on examType, so callers must supply at least examType.
        if (bundle != null) {
            schoolId = bundle.getString("schoolId");
            courseDate = bundle.getString("courseDate");
            examType = bundle.getString("examType");
            type=Integer.valueOf(examType);
        }
        // Runs before the receiver exists, so a broadcast cannot interleave with this first
        // request's setup.
        HttpRequestNumber(courseDate, examType, schoolId);

        /**
         * 第二步接收从Activity传递过来的数据
         */
        IntentFilter intentFilter=new IntentFilter();
        // Must match the action string checked in onReceive.
        intentFilter.addAction("BROADCAST_TEST");
        BroadcastReciver=new MyBroadcastRecivers();
        // Registered on the host activity, so it is unregistered in onDestroy through
        // getActivity().
        TestNumberFragment.this.getActivity().registerReceiver(BroadcastReciver,intentFilter);
        return view;
    }

    /**
     * Builds a new dataset and renderer for the given type and adds a fresh chart view; the caller
     * removes the previous view first.
     */
    private void showChart(int type) {
        XYMultipleSeriesDataset mdateset = getDataSet(type);
        XYMultipleSeriesRenderer mrefender = getRefender(type);
        // Dataset series and renderer series are paired by index, so getDataSet and getRefender
        // must be given the same type.
        chartView = ChartFactory.getLineChartView(getActivity(), mdateset, mrefender);
        ll_chart.addView(chartView);
    }

    /**
     * 折线图数据
     */
    private XYMultipleSeriesDataset getDataSet(int type) {

        // A fresh dataset per call keeps series from earlier redraws out of the new chart.
        seriesDataset = new XYMultipleSeriesDataset();


        // Types 1 to 4 each chart one subject from their own group of getters; every other value
        // falls to the last branch and charts all four.
        if (type==1){
            // Point x is the month (1 to 12) and y the count last stored for that month; a month
            // missing from the latest response plots as 0.
            XYSeries series = new XYSeries("科目一");

            // 增加图层的初始数据，1-12月份的数据
            series.add(1, testNumberBean.getT_one());
            series.add(2,testNumberBean.getT_two());
            series.add(3,testNumberBean.getT_three());
            series.add(4, testNumberBean.getT_four());
            series.add(5, testNumberBean.getT_five());
            series.add(6, testNumberBean.getT_six());
            series.add(7, testNumberBean.getT_seven());
            series.add(8, testNumberBean.getT_eight());
            series.add(9, testNumberBean.getT_nine());
            series.add(10, testNumberBean.getT_ten());
            series.add(11, testNumberBean.getT_elven());
            series.add(12, testNumberBean.getT_twelve());


            // Only one series is added here, matching the single renderer getRefender adds for the
            // same type.
            seriesDataset.addSeries(series);
            return  seriesDataset;

        }else if (type==2){
            XYSeries series = new XYSeries("科目二");
            // 增加图层的初始数据，1-12月份的数据
            series.add(1, testNumberBean.getY_one());
            series.add(2,testNumberBean.getY_two());
            series.add(3,testNumberBean.getY_three());
            series.add(4, testNumberBean.getY_four());
            series.add(5, testNumberBean.getY_five());
            series.add(6, testNumberBean.getY_six());
            series.add(7, testNumberBean.getY_seven());
            series.add(8, testNumberBean.getY_eight());
            series.add(9, testNumberBean.getY_nine());
            series.add(10, testNumberBean.getY_ten());
            series.add(11, testNumberBean.getY_elven());
            series.add(12, testNumberBean.getY_twelve());
            seriesDataset.addSeries(series);
             return  seriesDataset;
        }else if (type==3){
            XYSeries series = new XYSeries("科目三");
            // 增加图层的初始数据，1-12月份的数据
            series.add(1, testNumberBean.getP_one());
            series.add(2,testNumberBean.getP_two());
            series.add(3,testNumberBean.getP_three());
            series.add(4, testNumberBean.getP_four());
            series.add(5, testNumberBean.getP_five());
            series.add(6, testNumberBean.getP_six());
            series.add(7, testNumberBean.getP_seven());
            series.add(8, testNumberBean.getP_eight());
            series.add(9, testNumberBean.getP_nine());
            series.add(10, testNumberBean.getP_ten());
            series.add(11, testNumberBean.getP_elven());
            series.add(12, testNumberBean.getP_twelve());

            seriesDataset.addSeries(series);
            return  seriesDataset;

        }else if (type==4){
            XYSeries series = new XYSeries("科目四");

            // 增加图层的初始数据，1-12月份的数据
            series.add(1, testNumberBean.getE_one());
            series.add(2,testNumberBean.getE_two());
            series.add(3,testNumberBean.getE_three());
            series.add(4, testNumberBean.getE_four());
            series.add(5, testNumberBean.getE_five());
            series.add(6, testNumberBean.getE_six());
            series.add(7, testNumberBean.getE_seven());
            series.add(8, testNumberBean.getE_eight());
            series.add(9, testNumberBean.getE_nine());
            series.add(10, testNumberBean.getE_ten());
            series.add(11, testNumberBean.getE_elven());
            series.add(12, testNumberBean.getE_twelve());
            seriesDataset.addSeries(series);
             return  seriesDataset;
        }else {
            // Reached for type 0 and any value other than 1 to 4.
            XYSeries series = new XYSeries("科目一");

            // 增加图层的初始数据，1-12月份的数据
            series.add(1, testNumberBean.getT_one());
            series.add(2,testNumberBean.getT_two());
            series.add(3,testNumberBean.getT_three());
            series.add(4, testNumberBean.getT_four());
            series.add(5, testNumberBean.getT_five());
            series.add(6, testNumberBean.getT_six());
            series.add(7, testNumberBean.getT_seven());
            series.add(8, testNumberBean.getT_eight());
            series.add(9, testNumberBean.getT_nine());
            series.add(10, testNumberBean.getT_ten());
            series.add(11, testNumberBean.getT_elven());
            series.add(12, testNumberBean.getT_twelve());


            // Series are added in subject order one to four; getRefender adds its four renderers
            // in the same order, so series i gets colour i.
            seriesDataset.addSeries(series);
            /**
             *科目二
             */
            XYSeries series2 = new XYSeries("科目二");
            // 增加图层的初始数据，1-12月份的数据
            series2.add(1, testNumberBean.getY_one());
            series2.add(2,testNumberBean.getY_two());
            series2.add(3,testNumberBean.getY_three());
            series2.add(4, testNumberBean.getY_four());
            series2.add(5, testNumberBean.getY_five());
            series2.add(6, testNumberBean.getY_six());
            series2.add(7, testNumberBean.getY_seven());
            series2.add(8, testNumberBean.getY_eight());
            series2.add(9, testNumberBean.getY_nine());
            series2.add(10, testNumberBean.getY_ten());
            series2.add(11, testNumberBean.getY_elven());
            series2.add(12, testNumberBean.getY_twelve());

            // Second series, index 1, paired with renderer2.
            seriesDataset.addSeries(series2);

            /**
             * 科目三
             */
            XYSeries series3 = new XYSeries("科目三");
            series3.add(1, testNumberBean.getP_one());
            series3.add(2,testNumberBean.getP_two());
            series3.add(3,testNumberBean.getP_three());
            series3.add(4, testNumberBean.getP_four());
            series3.add(5, testNumberBean.getP_five());
            series3.add(6, testNumberBean.getP_six());
            series3.add(7, testNumberBean.getP_seven());
            series3.add(8, testNumberBean.getP_eight());
            series3.add(9, testNumberBean.getP_nine());
            series3.add(10, testNumberBean.getP_ten());
            series3.add(11, testNumberBean.getP_elven());
            series3.add(12, testNumberBean.getP_twelve());

            // Third series, index 2, paired with renderer3.
            seriesDataset.addSeries(series3);

            /***
             * 科目四
             */
            XYSeries series4 = new XYSeries("科目四");

            // 增加图层的初始数据，1-12月份的数据
            series4.add(1, testNumberBean.getE_one());
            series4.add(2,testNumberBean.getE_two());
            series4.add(3,testNumberBean.getE_three());
            series4.add(4, testNumberBean.getE_four());
            series4.add(5, testNumberBean.getE_five());
            series4.add(6, testNumberBean.getE_six());
            series4.add(7, testNumberBean.getE_seven());
            series4.add(8, testNumberBean.getE_eight());
            series4.add(9, testNumberBean.getE_nine());
            series4.add(10, testNumberBean.getE_ten());
            series4.add(11, testNumberBean.getE_elven());
            series4.add(12, testNumberBean.getE_twelve());
            // Fourth series, index 3, paired with renderer4.
            seriesDataset.addSeries(series4);

            return seriesDataset;
        }
    }

    /**
     * 折线图的样式
     */
    private XYMultipleSeriesRenderer getRefender(int type) {

        // 创建XYMultipleSeriesRenderer对象,作为ChartFactory的渲染参数，从广义上说让我们可以在上面绘制的多个XYSeriesRenders
        XYMultipleSeriesRenderer mrenderer = new XYMultipleSeriesRenderer();
        // Axes are fixed rather than fitted to the data: y from 0 to 500 people and x from 0 to
        // 12, so month 1 sits one unit in from the left edge.
        mrenderer.setChartTitleTextSize(20);
        // 设置图表四个边的边距分别为[上 左 下 右]
        mrenderer.setMargins(new int[]{40, 30, 30, 20});
        // 设置轴线和轴文字大小
        mrenderer.setAxisTitleTextSize(16);
        // 设置Y坐标的最小值
        mrenderer.setYAxisMin(0);
        // 设置Y坐标的最大值
        mrenderer.setYAxisMax(500);
        // 设置X坐标的最小值
        mrenderer.setXAxisMin(0);
        // 设置X坐标的最大值(1-12个月,所以最小X轴12)
        mrenderer.setXAxisMax(12);
        // 设置X轴的文字
        mrenderer.setXTitle("月份");
        // 设置Y轴的文字
        mrenderer.setYTitle("人数");
        // 设置应用背景色
        mrenderer.setApplyBackgroundColor(true);
        // 设置标签颜色
        mrenderer.setLabelsColor(0xff85848d);
        //设置图表的背景色
        mrenderer.setBackgroundColor(Color.argb(255, 255, 255, 255));
        // 隐藏放大缩小按钮
        mrenderer.setZoomButtonsVisible(false);
        // 禁止放大缩小
        mrenderer.setZoomEnabled(false);
        //设置允许放大的限值
        mrenderer.setZoomInLimitX(7);
        // 禁止拖动
        mrenderer.setPanEnabled(false);
        // 设置刻度字体大小
        mrenderer.setLabelsTextSize(14);
        // 设置X轴显示标记的方向
        mrenderer.setXLabelsAlign(Paint.Align.CENTER);
        // 设置Y轴显示标记的方向
        mrenderer.setYLabelsAlign(Paint.Align.LEFT);

        //去掉X轴
        mrenderer.setXLabels(0);
        // With automatic x labels switched off above, only these twelve text labels appear, one
        // under each month point.
        mrenderer.addXTextLabel(1, "1");
        mrenderer.addXTextLabel(2, "2");
        mrenderer.addXTextLabel(3, "3");
        mrenderer.addXTextLabel(4, "4");
        mrenderer.addXTextLabel(5, "5");
        mrenderer.addXTextLabel(6, "6");
        mrenderer.addXTextLabel(7, "7");
        mrenderer.addXTextLabel(8, "8");
        mrenderer.addXTextLabel(9, "9");
        mrenderer.addXTextLabel(10, "10");
        mrenderer.addXTextLabel(11, "11");
        mrenderer.addXTextLabel(12, "12");

        // 点的大小
        mrenderer.setPointSize(3);
        // 边距颜色
        mrenderer.setMarginsColor(Color.WHITE);
        // Chart styling ends here; the branches below add one renderer per series that getDataSet
        // builds for the same type.
        mrenderer.setClickEnabled(true);
        // Each subject keeps a fixed colour, and the same colour is reused for it in the
        // all-subjects branch, so a subject looks alike in both views.
        if (type==1){
            XYSeriesRenderer renderer = new XYSeriesRenderer();
            renderer.setPointStyle(PointStyle.CIRCLE);
            renderer.setPointStrokeWidth(3);
            renderer.setColor(0xfff46c48);
            //是否显示十二个月的数
            renderer.setDisplayChartValues(false);
            renderer.setChartValuesTextSize(12);
            mrenderer.addSeriesRenderer(renderer);
        }else if (type==2){
            XYSeriesRenderer renderer2 = new XYSeriesRenderer();
            renderer2.setPointStyle(PointStyle.CIRCLE);
            renderer2.setPointStrokeWidth(3);
            renderer2.setColor(0xff00c8ff);
            //是否显示十二个月的数
            renderer2.setDisplayChartValues(false);
            renderer2.setChartValuesTextSize(12);
            mrenderer.addSeriesRenderer(renderer2);
        }else if (type==3){
            XYSeriesRenderer renderer3 = new XYSeriesRenderer();
            renderer3.setPointStyle(PointStyle.CIRCLE);
            renderer3.setPointStrokeWidth(3);
            renderer3.setColor(0xffffc8ff);
            //是否显示十二个月的数
            renderer3.setDisplayChartValues(false);
            renderer3.setChartValuesTextSize(12);
            mrenderer.addSeriesRenderer(renderer3);
        }else if (type==4){
            XYSeriesRenderer renderer4 = new XYSeriesRenderer();
            renderer4.setPointStyle(PointStyle.CIRCLE);
            renderer4.setPointStrokeWidth(3);
            renderer4.setColor(0xFFAAC8FF);
            //是否显示十二个月的数
            renderer4.setDisplayChartValues(false);
            renderer4.setChartValuesTextSize(12);
            mrenderer.addSeriesRenderer(renderer4);
        }else{
            XYSeriesRenderer renderer = new XYSeriesRenderer();
            renderer.setPointStyle(PointStyle.CIRCLE);
            renderer.setPointStrokeWidth(3);
            renderer.setColor(0xfff46c48);
            //是否显示十二个月的数
            renderer.setDisplayChartValues(false);
            renderer.setChartValuesTextSize(12);
            XYSeriesRenderer renderer2 = new XYSeriesRenderer();
            renderer2.setPointStyle(PointStyle.CIRCLE);
            renderer2.setPointStrokeWidth(3);
            renderer2.setColor(0xff00c8ff);
            //是否显示十二个月的数
            renderer2.setDisplayChartValues(false);
            renderer2.setChartValuesTextSize(12);
            XYSeriesRenderer renderer3 = new XYSeriesRenderer();
            renderer3.setPointStyle(PointStyle.CIRCLE);
            renderer3.setPointStrokeWidth(3);
            renderer3.setColor(0xffffc8ff);
            //是否显示十二个月的数
            renderer3.setDisplayChartValues(false);
            renderer3.setChartValuesTextSize(12);
            XYSeriesRenderer renderer4 = new XYSeriesRenderer();
            renderer4.setPointStyle(PointStyle.CIRCLE);
            renderer4.setPointStrokeWidth(3);
            renderer4.setColor(0xFFAAC8FF);
            //是否显示十二个月的数
            renderer4.setDisplayChartValues(false);
            renderer4.setChartValuesTextSize(12);
            // Add order must match the series order in getDataSet (subject one to four), because
            // renderers are matched to series by position.
            mrenderer.addSeriesRenderer(renderer);
            mrenderer.addSeriesRenderer(renderer2);
            mrenderer.addSeriesRenderer(renderer3);
            mrenderer.addSeriesRenderer(renderer4);

        }


        // Returned renderer holds exactly as many series renderers as the dataset built for the
        // same type holds series.
        return mrenderer;

    }
    /**
     * Created without a looper argument, so it runs messages on the thread that built the
     * fragment; doRequestSuccess posts here instead of touching views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Removes the previous chart so only one chart view is ever in the container.
                    ll_chart.removeAllViews();
                    // Uses type, not examType: with type 0 each of the four responses triggers a
                    // full redraw of all four series, showing whatever testNumberBean holds for
                    // subjects not yet answered.
                    showChart(type);
                    ll_chart.invalidate();
                    break;

            }
        }

    };


    /**
     * Stores one subject's monthly counts from a response and asks for a redraw; the callback in
     * HttpRequestNumber sets examType just before calling this.
     */
    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {
        // A null bean leaves the stored counts as they were and causes no redraw.
        if (mBaseBean!=null){
            // The branch is chosen by examType as set by the response callback, so each response
            // fills only its own subject's group.
            if (examType.equals("1")){
                // All twelve months are zeroed first. Example: a response listing only months 3
                // and 5 leaves those two set and the other ten at 0, rather than keeping counts
                // from an earlier query.
                testNumberBean.setT_one(0);
                testNumberBean.setT_two(0);
                testNumberBean.setT_three(0);
                testNumberBean.setT_four(0);
                testNumberBean.setT_five(0);
                testNumberBean.setT_six(0);
                testNumberBean.setT_seven(0);
                testNumberBean.setT_eight(0);
                testNumberBean.setT_nine(0);
                testNumberBean.setT_ten(0);
                testNumberBean.setT_elven(0);
                testNumberBean.setT_twelve(0);
                // The response bean must be a TestStatisticalCountBean, or the cast throws
                // ClassCastException.
                TestStatisticalCountBean bean = (TestStatisticalCountBean) mBaseBean;
                List<TestStatisticalCountBean.CountlistBean> listData = bean.listData;
                // Months outside 1 to 12 match no branch and are dropped; if a month appears
                // twice, the later entry overwrites the earlier one.
                for (TestStatisticalCountBean.CountlistBean number:listData){
                    int count = number.count;
                    int month=number.Month;
                    if (month==1){
                        testNumberBean.setT_one(count);
                    }
                    if (month==2){
                        testNumberBean.setT_two(count);
                    }
                    if (month==3){
                        testNumberBean.setT_three(count);
                    }
                    if (month==4){
                        testNumberBean.setT_four(count);
                    }
                    if (month==5){
                        testNumberBean.setT_five(count);
                    }
                    if (month==6){
                        testNumberBean.setT_six(count);
                    }
                    if (month==7){
                        testNumberBean.setT_seven(count);
                    }
                    if (month==8){
                        testNumberBean.setT_eight(count);
                    }
                    if (month==9){
                        testNumberBean.setT_nine(count);
                    }
                    if (month==10){
                        testNumberBean.setT_ten(count);
                    }
                    if (month==11){
                        testNumberBean.setT_elven(count);
                    }
                    if (month==12){
                        testNumberBean.setT_twelve(count);
                    }


                }
            }else if (examType.equals("2")){
                // Same reset-then-fill steps as above, for the group charted as subject two.
                testNumberBean.setY_one(0);
                testNumberBean.setY_two(0);
                testNumberBean.setY_three(0);
                testNumberBean.setY_four(0);
                testNumberBean.setY_five(0);
                testNumberBean.setY_six(0);
                testNumberBean.setY_seven(0);
                testNumberBean.setY_eight(0);
                testNumberBean.setY_nine(0);
                testNumberBean.setY_ten(0);
                testNumberBean.setY_elven(0);
                testNumberBean.setY_twelve(0);
                TestStatisticalCountBean bean = (TestStatisticalCountBean) mBaseBean;
                List<TestStatisticalCountBean.CountlistBean> listData = bean.listData;
                for (TestStatisticalCountBean.CountlistBean number:listData){
                    int count = number.count;
                    int month=number.Month;
                    if (month==1){
                        testNumberBean.setY_one(count);
                    }
                    if (month==2){
                        testNumberBean.setY_two(count);
                    }
                    if (month==3){
                        testNumberBean.setY_three(count);
                    }
                    if (month==4){
                        testNumberBean.setY_four(count);
                    }
                    if (month==5){
                        testNumberBean.setY_five(count);
                    }
                    if (month==6){
                        testNumberBean.setY_six(count);
                    }
                    if (month==7){
                        testNumberBean.setY_seven(count);
                    }
                    if (month==8){
                        testNumberBean.setY_eight(count);
                    }
                    if (month==9){
                        testNumberBean.setY_nine(count);
                    }
                    if (month==10){
                        testNumberBean.setY_ten(count);
                    }
                    if (month==11){
                        testNumberBean.setY_elven(count);
                    }
                    if (month==12){
                        testNumberBean.setY_twelve(count);
                    }

                }
            }else if (examType.equals("3")){
                // Same reset-then-fill steps, for the group charted as subject three.
                testNumberBean.setP_one(0);
                testNumberBean.setP_two(0);
                testNumberBean.setP_three(0);
                testNumberBean.setP_four(0);
                testNumberBean.setP_five(0);
                testNumberBean.setP_six(0);
                testNumberBean.setP_seven(0);
                testNumberBean.setP_eight(0);
                testNumberBean.setP_nine(0);
                testNumberBean.setP_ten(0);
                testNumberBean.setP_elven(0);
                testNumberBean.setP_twelve(0);
                TestStatisticalCountBean bean = (TestStatisticalCountBean) mBaseBean;
                List<TestStatisticalCountBean.CountlistBean> listData = bean.listData;
                for (TestStatisticalCountBean.CountlistBean number:listData){
                    int count = number.count;
                    int month=number.Month;
                    if (month==1){
                        testNumberBean.setP_one(count);
                    }
                    if (month==2){
                        testNumberBean.setP_two(count);
                    }
                    if (month==3){
                        testNumberBean.setP_three(count);
                    }
                    if (month==4){
                        testNumberBean.setP_four(count);
                    }
                    if (month==5){
                        testNumberBean.setP_five(count);
                    }
                    if (month==6){
                        testNumberBean.setP_six(count);
                    }
                    if (month==7){
                        testNumberBean.setP_seven(count);
                    }
                    if (month==8){
                        testNumberBean.setP_eight(count);
                    }
                    if (month==9){
                        testNumberBean.setP_nine(count);
                    }
                    if (month==10){
                        testNumberBean.setP_ten(count);
                    }
                    if (month==11){
                        testNumberBean.setP_elven(count);
                    }
                    if (month==12){
                        testNumberBean.setP_twelve(count);
                    }

                }
            }else if (examType.equals("4")){
                // Same reset-then-fill steps, for the group charted as subject four.
                testNumberBean.setE_one(0);
                testNumberBean.setE_two(0);
                testNumberBean.setE_three(0);
                testNumberBean.setE_four(0);
                testNumberBean.setE_five(0);
                testNumberBean.setE_six(0);
                testNumberBean.setE_seven(0);
                testNumberBean.setE_eight(0);
                testNumberBean.setE_nine(0);
                testNumberBean.setE_ten(0);
                testNumberBean.setE_elven(0);
                testNumberBean.setE_twelve(0);
                TestStatisticalCountBean bean = (TestStatisticalCountBean) mBaseBean;
                List<TestStatisticalCountBean.CountlistBean> listData = bean.listData;
                for (TestStatisticalCountBean.CountlistBean number:listData){
                    int count = number.count;
                    int month=number.Month;
                    if (month==1){
                        testNumberBean.setE_one(count);
                    }
                    if (month==2){
                        testNumberBean.setE_two(count);
                    }
                    if (month==3){
                        testNumberBean.setE_three(count);
                    }
                    if (month==4){
                        testNumberBean.setE_four(count);
                    }
                    if (month==5){
                        testNumberBean.setE_five(count);
                    }
                    if (month==6){
                        testNumberBean.setE_six(count);
                    }
                    if (month==7){
                        testNumberBean.setE_seven(count);
                    }
                    if (month==8){
                        testNumberBean.setE_eight(count);
                    }
                    if (month==9){
                        testNumberBean.setE_nine(count);
                    }
                    if (month==10){
                        testNumberBean.setE_ten(count);
                    }
                    if (month==11){
                        testNumberBean.setE_elven(count);
                    }
                    if (month==12){
                        testNumberBean.setE_twelve(count);
                    }



                }
            }
            // Message.obtain takes a message from the shared pool; what=1 is the only code
            // mHandler acts on.
            Message message = Message.obtain();
            message.what=1;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Failed requests change no stored counts and trigger no redraw, so the chart keeps its last
     * state.
     */
    @Override
    public void doRequestFall(String info, BaseBean mBaseBean) {


    }
    /**
     * Sends the request for one subject, or for all four when examType is "0"; results come back
     * through the callback built here.
     */
    public void HttpRequestNumber(String courseDate,final String examType,String schoolId){
        // 全部科目(0)：每个科目各请求一次
        if (examType.equals("0")){
            // Splits "0" into the strings "1" to "4", each going through the single-subject path
            // below.
            for (int i = 1; i <= 4; i++){
                HttpRequestNumber(courseDate, i + "", schoolId);
            }
            // Stops here so no request is ever sent with exam type "0".
            return;
        }
        // A new controller is built for every request. The four requests of type 0 therefore each
        // have their own controller, and the field ends up referring to the last one.
        // 返回的数据按这次请求的科目存放
        numberController=new GetTestStatisticalNumberController(new BasesInf() {
            // The parameter examType is final so this callback can capture it; the value stays
            // tied to this request even if the field changes meanwhile.
            public void doRequestSuccess(String info, BaseBean mBaseBean) {
                // Sets the field to this request's subject before delegating, because
                // doRequestSuccess reads the field to choose which group to fill.
                TestNumberFragment.this.examType = examType;
                TestNumberFragment.this.doRequestSuccess(info, mBaseBean);
            }

            // Failures are passed to the fragment's own handler unchanged.
            public void doRequestFall(String info, BaseBean mBaseBean) {
                TestNumberFragment.this.doRequestFall(info, mBaseBean);
            }
        });
        // All three filter fields are set before doRequest so the request is built from this
        // call's values.
        numberController.schoolId=schoolId;
        numberController.courseDate=courseDate;
        numberController.examType=examType;
        numberController.doRequest();
    }
    @Override
    public void onDestroy() {
        // Only the controller held in the field is told to stop.
        if (numberController!=null){
            numberController.onDestroy();
        }
        if (BroadcastReciver!=null){
            // Paired with the registerReceiver call in onCreateView; setting the field to null
            // keeps a second onDestroy from unregistering again.
            getActivity().unregisterReceiver(BroadcastReciver);
            BroadcastReciver=null;
        }
        super.onDestroy();
    }

    /**
     * Empties the current dataset; seriesDataset is only assigned in getDataSet, so this must run
     * after a chart has been built.
     */
    public void cleardata() {
        // Always removes the series at index 0 and reads the array again, so the loop runs until
        // the dataset holds no series.
        while (seriesDataset.getSeries().length > 0) {
            XYSeries series = seriesDataset.getSeries()[0];
            seriesDataset.removeSeries(series);
            series.clear();
        }
    }
}

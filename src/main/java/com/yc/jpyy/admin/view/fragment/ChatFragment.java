/*
 * Shows one branch's figures for the last eight days as two line charts: head count per day and
 * money per day. The branch is picked from a drop-down. onCreateView starts the branch-list
 * request. doRequestSuccess receives both the branch list and the per-day figures, tells them
 * apart by control code, stores them in data or listdata, and posts message 1 or 2 to mHandler,
 * which does all view work. Message 1 fills the drop-down and requests figures for a branch.
 * Message 2 fills the text views and rebuilds both charts, and it repeats after every branch pick.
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

import com.yc.jpyy.admin.control.tongji.EightDayApplyInfoControl;
import com.yc.jpyy.admin.control.tongji.GetBranchSchoolInfoControl;
import com.yc.jpyy.admin.newview.AbstractSpinerAdapter;
import com.yc.jpyy.admin.newview.SpinerPopWindow;
import com.yc.jpyy.admin.view.entity.tongji.EightDayApplyInfoBean;
import com.yc.jpyy.admin.view.entity.tongji.GetBranchSchoolInfoBean;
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

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 一周报表Fragment
 */
public class ChatFragment extends Fragment implements BasesInf, View.OnClickListener {
    /**
     * Holds the chart view made last; each refresh assigns it twice, so after message 2 it refers
     * to the money chart.
     */
    GraphicalView chartView;
    private LinearLayout chart;
    private LinearLayout ll_testnumbers;
    private View view;
    private TextView tv_classSwwk;
    private TextView tv_re_address;
    /**
     * Branch names in the same order as data, so a drop-down position also indexes data.
     */
    private ArrayList<String> dataBranch = new ArrayList<String>();
    private TextView tv_todaySwwk;
    private TextView tv_today;
    private SpinerPopWindow mSpinerPopWindow_start;
    /**
     * Reassigned by both getDataSet and getDataSets; each caller uses the returned value rather
     * than this field.
     */
    private XYMultipleSeriesDataset seriesDataset;
    private TextView weekday_today;
    private GetBranchSchoolInfoControl mGetBranchSchoolInfoControl;
    private EightDayApplyInfoControl mEightDayApplyInfoControl;
    /**
     * Branch list from the last branch request; set in doRequestSuccess before message 1 is
     * posted, then read by message 1 and by the drop-down listener.
     */
    private List<GetBranchSchoolInfoBean.StudentInfo> data;
    /**
     * Per-day entries from the last figures request; each entry's day is matched against "today"
     * and against yyyy-MM-dd dates, and its daycount and daymoney feed the labels and charts.
     */
    private List<EightDayApplyInfoBean.EightDayApplyInfo> listdata;
    private int daycount = 0, daymoney = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_weekregistration, container, false);
        tv_classSwwk = (TextView) view.findViewById(R.id.tv_classSwwk);
        tv_todaySwwk = (TextView) view.findViewById(R.id.tv_todaySwwk);
        tv_today = (TextView) view.findViewById(R.id.tv_today);
        weekday_today = (TextView) view.findViewById(R.id.re_weekday_today);
        tv_re_address = (TextView) view.findViewById(R.id.tv_re_address);
        chart = (LinearLayout) view.findViewById(R.id.ll_testnumber);
        ll_testnumbers = (LinearLayout) view.findViewById(R.id.ll_testnumbers);
        // Only the branch request starts here; figures are requested only after the branch list
        // arrives.
        getBranchSchoolInfoHttp();
        return view;
    }

    /**
     * All view updates run here rather than in doRequestSuccess, on the thread this handler was
     * created on, after the field they read has been set.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Copies names in data order, keeping positions aligned with data for the
                    // listener set up in initData.
                    for (int i = 0; i < data.size(); i++) {
                        dataBranch.add(data.get(i).Name);
                    }
                    // The popup is created only here, so initData and onClick depend on the branch
                    // list having arrived first.
                    mSpinerPopWindow_start = new SpinerPopWindow(getActivity());
                    mSpinerPopWindow_start.refreshData(dataBranch, 0);
                    initData();
                    // The first branch is preselected and its figures are requested at once. This
                    // is skipped when data has no branch.
                    if (!data.isEmpty()) {
                        tv_re_address.setText(data.get(0).Name);
                        EightDayApplyInfoHttp(data.get(0).Id);
                    }
                    break;
                case 2:
                    // tv_today first gets today's date, and only an entry whose day is "today"
                    // replaces it with a head count; without one it keeps showing the date.
                    SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
                    tv_classSwwk.setText(time.format(new Date()));
                    tv_today.setText(time.format(new Date()));
                    // Range label from seven days back to today, matching the eight chart points;
                    // if today is the 10th, the start is the 3rd.
                    weekday_today.setText(getStatetime() + "至" + time.format(new Date()));
                    for (int i = 0; i < listdata.size(); i++) {
                        // The "today" entry supplies the totals shown; if several entries say
                        // "today", the last one wins.
                        if (listdata.get(i).day.equals("today")) {
                            tv_todaySwwk.setText(listdata.get(i).daymoney + "元");
                            tv_today.setText(listdata.get(i).daycount + "人");
                        }

                    }
                    // Old charts are removed first so a new branch pick replaces both charts
                    // instead of stacking new ones below.
                    chart.removeAllViews();
                    chart.invalidate();
                    ll_testnumbers.removeAllViews();
                    ll_testnumbers.invalidate();
                    showChart();
                    showCharts();
                    break;
            }
        }
    };

    /**
     * Must run after mSpinerPopWindow_start exists, which is why message 1 calls it right after
     * creating the popup.
     */
    public void initData() {
        tv_re_address.setOnClickListener(this);
        mSpinerPopWindow_start.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // Ignores positions outside the name list.
                if (pos >= 0 && pos < dataBranch.size()) {
                    String value = dataBranch.get(pos);
                    tv_re_address.setText(value);

                    // Matches by position, not by name. Only the picked branch sends a request.
                    EightDayApplyInfoHttp(data.get(pos).Id);
                }
            }
        });
    }

    /**
     * Sends the organization id from shared preferences in the control's driverId field; the
     * answer comes back through doRequestSuccess as message 1.
     */
    public void getBranchSchoolInfoHttp() {
        mGetBranchSchoolInfoControl = new GetBranchSchoolInfoControl(this);
        mGetBranchSchoolInfoControl.driverId = CommonSharedPrefer.get(getActivity(), "organizeid");
        mGetBranchSchoolInfoControl.doRequest();
    }

    /**
     * Sends the picked branch id together with the organization id; the answer comes back through
     * doRequestSuccess as message 2.
     */
    public void EightDayApplyInfoHttp(String branchschoolid) {
        mEightDayApplyInfoControl = new EightDayApplyInfoControl(this);
        mEightDayApplyInfoControl.branchschoolid = branchschoolid;
        mEightDayApplyInfoControl.driveschoolid = CommonSharedPrefer.get(getActivity(), "organizeid");
        mEightDayApplyInfoControl.doRequest();
    }

    /**
     * Both controls are null-checked because the figures control exists only once a branch list
     * has arrived.
     */
    @Override
    public void onDestroy() {
        if (mGetBranchSchoolInfoControl != null) {
            mGetBranchSchoolInfoControl.onDestroy();
        }
        if (mEightDayApplyInfoControl != null) {
            mEightDayApplyInfoControl.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void doRequestFall(String info, BaseBean mBaseBean) {

    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {
        if (mBaseBean != null) {
            if (mBaseBean.mControlCode == BaseBean.ControlCode.GetBranchSchoolInfoControl) {
                GetBranchSchoolInfoBean mGetBranchSchoolInfoBean = (GetBranchSchoolInfoBean) mBaseBean;
                data = mGetBranchSchoolInfoBean.data;
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
            } else if (mBaseBean.mControlCode == BaseBean.ControlCode.EightDayApplyInfoControl) {
                EightDayApplyInfoBean mEightDayApplyInfoBean = (EightDayApplyInfoBean) mBaseBean;
                listdata = mEightDayApplyInfoBean.data;
                Message msg = Message.obtain();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Returns the date seven days before now as yyyy-MM-dd, the day plotted at index 7, so the
     * range label and the charts cover the same eight days.
     */
    public String getStatetime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);
        Date monday = c.getTime();
        String preMonday = sdf.format(monday);
        return preMonday;
    }

    /**
     * Only the branch label is handled; the popup is sized to the label's width and opens below
     * it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_re_address:
                mSpinerPopWindow_start.setWidth(tv_re_address.getWidth());
                mSpinerPopWindow_start.showAsDropDown(tv_re_address);
                break;
        }

    }

    /**
     * Builds the head-count chart into chart; the caller has already emptied that container.
     */
    private void showChart() {
        XYMultipleSeriesDataset mDataSet = getDataSet();
        XYMultipleSeriesRenderer mRefender = getRefender();
        chartView = ChartFactory.getLineChartView(getActivity(), mDataSet, mRefender);
        // 添加到容器
        chart.addView(chartView);
    }

    /**
     * 设置显示的坐标
     */
    private XYMultipleSeriesDataset getDataSet() {
        // Walks back from today: index 0 is today and index 7 is seven days ago, so the oldest day
        // sits at the right end of the x axis.
        seriesDataset = new XYMultipleSeriesDataset();
        XYSeries xySeries1 = new XYSeries("");

        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            cal.get(Calendar.DAY_OF_WEEK);
            Date date = cal.getTime();
            SimpleDateFormat formatters = new SimpleDateFormat("yyyy-MM-dd");

            String dateString = formatters.format(date);

            // The step back comes after formatting, so the first pass uses today's date.
            cal.add(Calendar.DATE, -1);
            boolean ishave = false;
            // A day takes the count of the first entry whose day equals its date; a day with no
            // entry is plotted as 0, so the series always has eight points.
            for (int j = 0; j < listdata.size(); j++) {
                if (listdata.get(j).day.equals(dateString)) {
                    xySeries1.add(i, Integer.valueOf(listdata.get(j).daycount).intValue());
                    ishave = true;
                    break;
                }
            }
            if (!ishave) {
                xySeries1.add(i, Integer.valueOf(0).intValue());
            }
        }

        seriesDataset.addSeries(xySeries1);

        return seriesDataset;
    }

    /**
     * Several settings are made twice; the later call wins, e.g. the background ends up #f3f3f3
     * rather than transparent and the axis title size ends up 25 rather than 16.
     */
    private XYMultipleSeriesRenderer getRefender() {
        XYMultipleSeriesRenderer seriesRenderer = new XYMultipleSeriesRenderer();

        //设置不显示x轴刻度
        seriesRenderer.setXLabels(0);

        // 设置坐标轴颜色
        seriesRenderer.setAxesColor(Color.BLUE);

        seriesRenderer.setYLabelsColor(0, Color.BLUE);
        seriesRenderer.setXLabelsColor(Color.BLUE);

        seriesRenderer.setLabelsTextSize((int) getResources().getDimension(R.dimen.tTextSize));
        seriesRenderer.setBackgroundColor(Color.TRANSPARENT);

        seriesRenderer.setAxisTitleTextSize(16);
        seriesRenderer.setYAxisMin(0);
        List<Double> list = new ArrayList<Double>();

        // Uses every entry of listdata, including any outside the eight plotted days, so the scale
        // can exceed the highest plotted point.
        for (int i = 0; i < listdata.size(); i++) {
            list.add(Double.valueOf(listdata.get(i).daycount));
        }

        // Y axis top is the largest count plus 10, e.g. counts 3, 25 and 8 give a range of 0 to
        // 35.
        seriesRenderer.setYAxisMax(getMaxDouble(list) + 10);
        // The 0.2 padding on each side keeps the points at 0 and 7 off the chart edges.
        seriesRenderer.setXAxisMin(-0.2);
        seriesRenderer.setXAxisMax(7.2);
        seriesRenderer.setXTitle("");
        seriesRenderer.setYTitle("人/天");
        seriesRenderer.setBackgroundColor(Color.parseColor("#f3f3f3"));
        seriesRenderer.setMarginsColor(Color.argb(0x00, 0xf3, 0xf3, 0xf3)); // 设置背景颜色
        seriesRenderer.setChartTitleTextSize(30);
        seriesRenderer.setAxisTitleTextSize(25);
        seriesRenderer.setLegendTextSize(20);
        seriesRenderer.setMargins(new int[]{50, 50, 50, 30});
        seriesRenderer.setXLabelsColor(Color.BLACK);
        seriesRenderer.setYLabelsColor(0, Color.BLACK);
        seriesRenderer.setXLabelsAlign(Paint.Align.CENTER);
        seriesRenderer.setYLabelsAlign(Paint.Align.LEFT);
        // 设置坐标轴颜色
        seriesRenderer.setAxesColor(Color.argb(0xff, 0x19, 0xaa, 0xfe));
        seriesRenderer.setYLabelsColor(
                0, Color.argb(0xff, 0x88, 0x8b, 0x8b));
        seriesRenderer.setXLabelsColor(Color.argb(0xff, 0x88, 0x8b, 0x8b));
        seriesRenderer.setLabelsTextSize((int) getResources().getDimension(R.dimen.tTextSize));

        Calendar cal = Calendar.getInstance();
        // Repeats the walk used by getDataSet, so text label i names the same day as point i,
        // written as month and day.
        for (int i = 0; i < 8; i++) {
            cal.get(Calendar.DAY_OF_WEEK);
            Date date = cal.getTime();
            SimpleDateFormat formatters = new SimpleDateFormat("MM月dd日");
            String dateString = formatters.format(date);
            cal.add(Calendar.DATE, -1);
            seriesRenderer.addXTextLabel(i, dateString);
        }

        // 设置可以点击
        seriesRenderer.setClickEnabled(true);

        //设置可生成CV选择的范围
        seriesRenderer.setSelectableBuffer(30);

        //利用xyseriesRenderer定义线的样式
        XYSeriesRenderer xySeriesRenderer1 = new XYSeriesRenderer();
        xySeriesRenderer1.setChartValuesTextAlign(Paint.Align.LEFT);
        xySeriesRenderer1.setPointStyle(PointStyle.CIRCLE); // 设置点的样式
        xySeriesRenderer1.setPointStrokeWidth(5); // 设置点的大小
        xySeriesRenderer1.setColor(Color.argb(0xff, 0xfd, 0x45, 0x1c)); // 设置颜色
        xySeriesRenderer1.setDisplayChartValues(true); // 显示具体的数字
        xySeriesRenderer1.setChartValuesTextSize(14f); // 具体的数字的大小
        xySeriesRenderer1.setLineWidth(5f); // 设置线条的大小

        seriesRenderer.addSeriesRenderer(xySeriesRenderer1);
        return seriesRenderer;
    }

    /**
     * Same layout as getRefender, but for the money series, with a grid, a white background and
     * the y range taken from daymoney.
     */
    private XYMultipleSeriesRenderer getRefendermoney() {
        XYMultipleSeriesRenderer seriesRenderer = new XYMultipleSeriesRenderer();
        seriesRenderer.setChartTitleTextSize(20);
        seriesRenderer.setMargins(new int[]{0, 0, 0, 0});

        seriesRenderer.setAxisTitleTextSize(15);

        seriesRenderer.setYAxisMin(0);

        List<Double> list = new ArrayList<Double>();
        for (int i = 0; i < listdata.size(); i++) {
            list.add(Double.valueOf(listdata.get(i).daymoney));
        }

        // Largest daymoney plus 10, e.g. amounts 100 and 250 give a range of 0 to 260.
        seriesRenderer.setYAxisMax(getMaxDouble(list) + 10);
        seriesRenderer.setXAxisMin(-0.2);
        seriesRenderer.setXAxisMax(7.2);
        seriesRenderer.setXTitle("");
        seriesRenderer.setYTitle("金额/元");
        seriesRenderer.setBackgroundColor(Color.WHITE);
        seriesRenderer.setShowGrid(true);
        seriesRenderer.setMarginsColor(Color.argb(0x00, 0xf3, 0xf3, 0xf3)); // 设置背景颜色
        seriesRenderer.setChartTitleTextSize(30);
        seriesRenderer.setAxisTitleTextSize(25);
        seriesRenderer.setLegendTextSize(20);
        seriesRenderer.setMargins(new int[]{50, 50, 50, 30});
        seriesRenderer.setXLabelsColor(Color.BLACK);
        seriesRenderer.setYLabelsColor(0, Color.BLACK);
        seriesRenderer.setXLabelsAlign(Paint.Align.CENTER);
        seriesRenderer.setYLabelsAlign(Paint.Align.LEFT);
        //设置不显示x轴刻度
        seriesRenderer.setXLabels(0);
        // 设置坐标轴颜色
        seriesRenderer.setAxesColor(Color.argb(0xff, 0x19, 0xaa, 0xfe));
        seriesRenderer.setYLabelsColor(
                0, Color.argb(0xff, 0x88, 0x8b, 0x8b));
        seriesRenderer.setXLabelsColor(Color.argb(0xff, 0x88, 0x8b, 0x8b));
        seriesRenderer.setLabelsTextSize((int) getResources().getDimension(R.dimen.tTextSize));

        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            cal.get(Calendar.DAY_OF_WEEK);
            Date date = cal.getTime();
            SimpleDateFormat formatters = new SimpleDateFormat("MM月dd日");
            String dateString = formatters.format(date);
            cal.add(Calendar.DATE, -1);
            seriesRenderer.addXTextLabel(i, dateString);
        }

        //利用xyseriesRenderer定义线的样式
        XYSeriesRenderer xySeriesRenderer1 = new XYSeriesRenderer();
        xySeriesRenderer1.setChartValuesTextAlign(Paint.Align.LEFT);
        xySeriesRenderer1.setPointStyle(PointStyle.CIRCLE); // 设置点的样式
        xySeriesRenderer1.setPointStrokeWidth(5); // 设置点的大小
        xySeriesRenderer1.setColor(Color.argb(0xff, 0xfd, 0x45, 0x1c)); // 设置颜色
        xySeriesRenderer1.setDisplayChartValues(true); // 显示具体的数字
        xySeriesRenderer1.setChartValuesTextSize(14f); // 具体的数字的大小
        xySeriesRenderer1.setLineWidth(5f); // 设置线条的大小

        seriesRenderer.addSeriesRenderer(xySeriesRenderer1);
        return seriesRenderer;
    }

    /**
     * Builds the money chart into ll_testnumbers; chartView now refers to this chart.
     */
    private void showCharts() {
        XYMultipleSeriesDataset mDataSet = getDataSets();
        XYMultipleSeriesRenderer mRefender = getRefendermoney();
        chartView = ChartFactory.getLineChartView(getActivity(), mDataSet, mRefender);
        // 添加到容器
        ll_testnumbers.addView(chartView);
    }

    /**
     * 设置显示的坐标
     */
    private XYMultipleSeriesDataset getDataSets() {
        // Same eight-day walk as getDataSet, reading daymoney instead of daycount.
        seriesDataset = new XYMultipleSeriesDataset();
        XYSeries xySeries1 = new XYSeries("");

        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            cal.get(Calendar.DAY_OF_WEEK);
            Date date = cal.getTime();
            SimpleDateFormat formatters = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatters.format(date);
            cal.add(Calendar.DATE, -1);

            boolean ishave = false;
            for (int j = 0; j < listdata.size(); j++) {
                if (listdata.get(j).day.equals(dateString)) {
                    xySeries1.add(i, Integer.valueOf(listdata.get(j).daymoney).intValue());
                    ishave = true;
                    break;
                }
            }
            if (!ishave) {
                xySeries1.add(i, Integer.valueOf(0).intValue());
            }

        }

        seriesDataset.addSeries(xySeries1);

        return seriesDataset;
    }

    // 集合中取最大数
    public static double getMaxDouble(List list) {
        return (Double) Collections.max(list);
    }
}

/*
 * Loads mock-exam statistics for the driving school stored under "organizeid" and shows them as
 * per-subject counts, pass percentages and a three-slice doughnut chart. StuExammonthQueryInfoHttp
 * shows a progress dialog and starts the request. The control calls doRequestSuccess or
 * doRequestFall, and each posts a message to mHandler, so the views change only in handleMessage.
 * On success initDatas fills the summary rows, fills the detail panel for the checked radio
 * button, and then attaches the radio and arrow listeners that redraw the panel from the stored
 * data list.
 */
package com.yc.jpyy.admin.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.tongji.StuExammonthQueryInfoControl;
import com.yc.jpyy.admin.newview.MainViewPager;
import com.yc.jpyy.admin.view.entity.tongji.StuExammonthQueryInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 驾校统计--模考情况
 */
public class WeekTestStatFragment extends Fragment implements BasesInf {

    /**
     * Host layout for the doughnut chart. Each redraw removes its old child view and adds a new
     * chart view.
     */
    private LinearLayout chart;
    private TextView tv_all_person, tv_all_precent, tv_one_person, tv_one_precent;
    private TextView tv_two_person, tv_two_precent, tv_three_person, tv_three_precent;
    private TextView tv_daikaorenshu, tv_daikaorenshus, tv_daikaorenshuper;
    private TextView tv_online_libblue_a;
    private TextView tv_waidi_libgray_a;
    private TextView tv_online_libgray_b;
    private TextView tv_waidi_libgray_b;
    private TextView tv_online_libgray_c;
    private TextView tv_waidi_libgray_c;
    private TextView tv_four_person, tv_four_precent;
    /**
     * Five buttons choose the row shown in the detail panel: "all" and the subject ids "12", "22",
     * "32" and "42", in that order.
     */
    private RadioGroup rg_teststate;
    private RadioButton rb_allteststate, rb_oneteststate, rb_twoteststate, rb_threeteststate, rb_fourteststate;
    /**
     * Arrow images that step the radio selection left or right, wrapping around the five buttons.
     */
    private ImageView history_left, history_right;
    private TextView tv_avgtime;

    /**
     * The one progress dialog this fragment holds. showProgressForNet replaces it and
     * cancleProgress dismisses it.
     */
    public Dialog mProgressDialog;
    /**
     * Created anew for each request, with this fragment as its BasesInf callback.
     */
    private StuExammonthQueryInfoControl mStuExammonthQueryInfoControl;

    private XYMultipleSeriesDataset seriesDataset;
    GraphicalView chartView;

    private MainViewPager viewPager;
    /**
     * Rows from the last successful response. It is null until doRequestSuccess runs, and
     * initDatas and every listener it installs read it.
     */
    private List<StuExammonthQueryInfoBean.StudentInfo> data;

    /**
     * Reused buffer for the chart slices, filled from passstu, upassstu and defaultstu in that
     * order for whichever row is shown.
     */
    double[] double_select = new double[3];

    /**
     * Created on the thread that builds the fragment, so handleMessage runs there whichever thread
     * the control's callbacks arrive on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // what 1 means the data is ready to show. what 2 carries an error text in obj to show
            // as a toast.
            switch (msg.what) {
                case 1:
                    // The fragment may be detached by the time the message is handled. Skipping
                    // the work then avoids touching views with no Activity.
                    if (getActivity() != null) {
                        initDatas();
                    }
                    break;
                // The message text is a String placed in obj by doRequestFall.
                case 2:
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_weekteststat, container, false);

        //饼状图
        chart = (LinearLayout) convertView.findViewById(R.id.pw_college_sitution_online_a);

        //控件
        tv_all_person = (TextView) convertView.findViewById(R.id.tv_all_person);
        tv_all_precent = (TextView) convertView.findViewById(R.id.tv_all_precent);
        tv_one_person = (TextView) convertView.findViewById(R.id.tv_one_person);
        tv_one_precent = (TextView) convertView.findViewById(R.id.tv_one_precent);
        tv_two_person = (TextView) convertView.findViewById(R.id.tv_two_person);
        tv_two_precent = (TextView) convertView.findViewById(R.id.tv_two_precent);
        tv_three_person = (TextView) convertView.findViewById(R.id.tv_three_person);
        tv_three_precent = (TextView) convertView.findViewById(R.id.tv_three_precent);
        tv_four_person = (TextView) convertView.findViewById(R.id.tv_four_person);
        tv_four_precent = (TextView) convertView.findViewById(R.id.tv_four_precent);

        rg_teststate = (RadioGroup) convertView.findViewById(R.id.rg_teststate);
        rb_allteststate = (RadioButton) convertView.findViewById(R.id.rb_allteststate);
        rb_oneteststate = (RadioButton) convertView.findViewById(R.id.rb_oneteststate);
        rb_twoteststate = (RadioButton) convertView.findViewById(R.id.rb_twoteststate);
        rb_threeteststate = (RadioButton) convertView.findViewById(R.id.rb_threeteststate);
        rb_fourteststate = (RadioButton) convertView.findViewById(R.id.rb_fourteststate);
        // Checked before any listener exists, so no callback fires. initDatas then tests isChecked
        // to draw the "all" row on first load.
        rb_allteststate.setChecked(true);

        tv_daikaorenshu = (TextView) convertView.findViewById(R.id.tv_daikaorenshu);
        tv_daikaorenshus = (TextView) convertView.findViewById(R.id.tv_daikaorenshus);
        tv_daikaorenshuper = (TextView) convertView.findViewById(R.id.tv_daikaorenshuper);

        tv_online_libblue_a = (TextView) convertView.findViewById(R.id.tv_online_libblue_a);
        tv_waidi_libgray_a = (TextView) convertView.findViewById(R.id.tv_waidi_libgray_a);
        tv_online_libgray_b = (TextView) convertView.findViewById(R.id.tv_online_libgray_b);
        tv_waidi_libgray_b = (TextView) convertView.findViewById(R.id.tv_waidi_libgray_b);
        tv_online_libgray_c = (TextView) convertView.findViewById(R.id.tv_online_libgray_c);
        tv_waidi_libgray_c = (TextView) convertView.findViewById(R.id.tv_waidi_libgray_c);

        // Their click listeners are attached only in initDatas, so the arrows do nothing until the
        // first response has arrived.
        history_left = (ImageView) convertView.findViewById(R.id.history_left);
        history_right = (ImageView) convertView.findViewById(R.id.history_right);

        //网络请求驾校模拟考试情况统计
        StuExammonthQueryInfoHttp();

        return convertView;
    }

    /**
     * Builds a new doughnut chart view from the given values and the renderer and adds it to the
     * host. Callers clear the host first, so only one chart is shown.
     */
    private void showChart(double double_select[]) {
        chartView = ChartFactory.getDoughnutChartView(getActivity(), getMulDataset(double_select), getMulRenderer());
        chart.addView(chartView);
    }

    /**
     * Wraps the three values in a single category with fixed labels "P1" to "P3". Values are
     * matched to the renderer's colors by index.
     */
    public MultipleCategorySeries getMulDataset(double[] double_select) {
        MultipleCategorySeries series = new MultipleCategorySeries("title");
        String[] titles = new String[]{"P1", "P2", "P3"};
        double[] values = double_select;
        series.add(titles, values);
        return series;
    }

    /**
     * Builds three series renderers, one per slice color in value order. It then turns off labels,
     * titles, legend fitting, panning, zoom and clicks, so the chart is a static graphic.
     */
    public DefaultRenderer getMulRenderer() {
        int[] colors = new int[]{Color.argb(255, 26, 169, 254), Color.argb(255, 174, 174, 174), Color.MAGENTA};
        DefaultRenderer renderer = buildCategoryRenderer(colors);
        renderer.setApplyBackgroundColor(true);
        renderer.setMargins(new int[]{0, 0, 0, 0});
        // These size settings run after buildCategoryRenderer, so they override the text sizes of
        // 15 set there.
        renderer.setChartTitleTextSize(0);
        renderer.setLabelsTextSize(0);
        renderer.setBackgroundColor(Color.TRANSPARENT);
        renderer.setLabelsColor(Color.GRAY);
        renderer.setFitLegend(false);
        renderer.setPanEnabled(false);
        renderer.setClickEnabled(false);//设置是否可以点击，需要和setOnClickListener结合使用
        renderer.setShowLabels(false);//设置是否显示标签
        renderer.setZoomEnabled(false);//用来启动或禁用缩放功能
        // A scale above 1 enlarges the drawn doughnut inside its view.
        renderer.setScale(1.38f);//设置缩放的比例
        return renderer;
    }

    /**
     * Adds one category per values entry. The category name is 2007 plus the index, for example
     * "2007" for the first and "2008" for the second, and titles must hold at least as many
     * entries as values.
     */
    protected MultipleCategorySeries buildMultipleCategoryDataset(String title, List<String[]> titles,
                                                                  List<double[]> values) {
        MultipleCategorySeries series = new MultipleCategorySeries(title);
        int k = 0;
        for (double[] value : values) {
            series.add(2007 + k + "", titles.get(k), value);
            k++;
        }
        return series;
    }

    /**
     * Creates a DefaultRenderer with text sizes of 15 and no margins. It adds one
     * SimpleSeriesRenderer per color, so the number of colors must match the number of slices.
     */
    protected DefaultRenderer buildCategoryRenderer(int[] colors) {
        DefaultRenderer renderer = new DefaultRenderer();
        renderer.setLabelsTextSize(15);//设置百分比字体大小
        renderer.setLegendTextSize(15);
        renderer.setMargins(new int[]{0, 0, 0, 0});

        // Renderers are added in array order. The first color paints the first value.
        for (int color : colors) {
            SimpleSeriesRenderer r = new SimpleSeriesRenderer();
            r.setColor(color);
            renderer.addSeriesRenderer(r);
        }
        return renderer;
    }

    /**
     * Starts a request. The school id comes from shared preferences under "organizeid", and the
     * dialog is shown before doRequest so the callbacks can dismiss it.
     */
    public void StuExammonthQueryInfoHttp() {
        mStuExammonthQueryInfoControl = new StuExammonthQueryInfoControl(this);
        mStuExammonthQueryInfoControl.driveschoolid = CommonSharedPrefer.get(getActivity(), "organizeid");
        // The cancel listener is empty. Cancelling only closes the dialog here, and the handler
        // still runs when a callback arrives.
        showProgressForNet(getActivity(), "加载中。。。", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        mStuExammonthQueryInfoControl.doRequest();
    }

    /**
     * Dismisses the dialog, then posts message 2 so the toast is shown from handleMessage on the
     * handler's thread.
     */
    @Override
    public void doRequestFall(String message, BaseBean mBaseBean) {
        cancleProgress();
        mHandler.obtainMessage(2, message).sendToTarget();
    }

    /**
     * Only a non-null bean is handled. With null the dialog stays up and no message is posted.
     */
    @Override
    public void doRequestSuccess(String message, BaseBean mBaseBean) {
        if (mBaseBean != null) {
            cancleProgress();
            // The bean is cast to the type this control's response uses. A different BaseBean
            // subclass would throw ClassCastException here.
            StuExammonthQueryInfoBean mStuExammonthQueryInfoBean = (StuExammonthQueryInfoBean) mBaseBean;
            // Stored before message 1 is sent, so initDatas and the listeners see the new rows.
            data = mStuExammonthQueryInfoBean.data;
            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Fills the five summary rows from every row in data. It then fills the detail panel and chart
     * if "all" is checked, and installs the radio and arrow listeners. Each call attaches new
     * listeners, replacing those set by an earlier call.
     */
    public void initDatas() {
        // Each row is compared with the five literal ids. A row matching none is ignored, and if
        // two rows share an id the later one overwrites the text.
        for (int i = 0; i < data.size(); i++) {

            if (data.get(i).subjectid.equals("all")) {
                tv_all_person.setText(data.get(i).allstudycount + "人");
                tv_all_precent.setText(data.get(i).passpercent + "%");
            }
            if (data.get(i).subjectid.equals("12")) {
                tv_one_person.setText(data.get(i).allstudycount + "人");
                tv_one_precent.setText(data.get(i).passpercent + "%");
            }
            if (data.get(i).subjectid.equals("22")) {
                tv_two_person.setText(data.get(i).allstudycount + "人");
                tv_two_precent.setText(data.get(i).passpercent + "%");
            }
            if (data.get(i).subjectid.equals("32")) {
                tv_three_person.setText(data.get(i).allstudycount + "人");
                tv_three_precent.setText(data.get(i).passpercent + "%");
            }
            if (data.get(i).subjectid.equals("42")) {
                tv_four_person.setText(data.get(i).allstudycount + "人");
                tv_four_precent.setText(data.get(i).passpercent + "%");
            }
        }

        // Only the first load with "all" checked, or a later call with it still checked, is drawn
        // here. Other selections are drawn by the listener when the check changes.
        if (rb_allteststate.isChecked()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).subjectid.equals("all")) {
                    tv_daikaorenshu.setText(data.get(i).allstudycount + "人");
                    tv_daikaorenshus.setText(data.get(i).allstudycount + "人");
                    tv_daikaorenshuper.setText(data.get(i).passpercent + "%");

                    tv_online_libblue_a.setText(data.get(i).passstu + "人");
                    tv_online_libgray_b.setText(data.get(i).upassstu + "人");
                    tv_online_libgray_c.setText(data.get(i).defaultstu + "人");

                    // Double.valueOf parses the count strings. A non-numeric value would throw
                    // NumberFormatException.
                    double_select[0] = Double.valueOf(data.get(i).passstu );
                    double_select[1] = Double.valueOf(data.get(i).upassstu );
                    double_select[2] = Double.valueOf(data.get(i).defaultstu );

                    // Removing the previous chart before adding a new one keeps the host at a
                    // single child.
                    chart.removeAllViews();
                    showChart(double_select);
                    chart.invalidate();

                    // Compares the string literally. When the total is exactly "0", fixed 0% texts
                    // avoid dividing by zero.
                    if (data.get(i).allstudycount.equals("0")) {
                        tv_waidi_libgray_a.setText("0%");
                        tv_waidi_libgray_b.setText("0%");
                        tv_waidi_libgray_c.setText("0%");
                    } else {
                        // Integer percentage, truncated. For example passstu "7" and allstudycount
                        // "20" give 7*100/20 = 35, shown as "35%". Because each share is
                        // truncated, the three may add up to less than 100, as with 1, 1 and 1 of
                        // 3, which show 33% each.
                        long a = Long.valueOf(data.get(i).passstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                        long b = Long.valueOf(data.get(i).upassstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                        long c = Long.valueOf(data.get(i).defaultstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                        tv_waidi_libgray_a.setText(a + "%");
                        tv_waidi_libgray_b.setText(b + "%");
                        tv_waidi_libgray_c.setText(c + "%");
                    }
                }
            }
        }

        // Redraws the detail panel and chart when the selection changes, from a tap or from the
        // arrow listeners calling setChecked. Each branch searches data for its subject id and
        // does the same steps as the first-load block.
        rg_teststate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Branch for "all". It matches the row whose subjectid is "all" and repeats the
                // first-load steps.
                if (checkedId == rb_allteststate.getId()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).subjectid.equals("all")) {
                            tv_daikaorenshu.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshus.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshuper.setText(data.get(i).passpercent + "%");

                            tv_online_libblue_a.setText(data.get(i).passstu + "人");
                            tv_online_libgray_b.setText(data.get(i).upassstu + "人");
                            tv_online_libgray_c.setText(data.get(i).defaultstu + "人");

                            double_select[0] = Double.valueOf(data.get(i).passstu);
                            double_select[1] = Double.valueOf(data.get(i).upassstu );
                            double_select[2] = Double.valueOf(data.get(i).defaultstu );

                            chart.removeAllViews();
                            showChart(double_select);
                            chart.invalidate();

                            // Writes the three slice values to standard output for each redraw.
                            System.out.println(double_select[0] + "-----" + double_select[1] + "-----" + double_select[2]);


                            if (data.get(i).allstudycount.equals("0")) {
                                tv_waidi_libgray_a.setText("0%");
                                tv_waidi_libgray_b.setText("0%");
                                tv_waidi_libgray_c.setText("0%");
                            } else {
                                long a = Long.valueOf(data.get(i).passstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long b = Long.valueOf(data.get(i).upassstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long c = Long.valueOf(data.get(i).defaultstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                tv_waidi_libgray_a.setText(a + "%");
                                tv_waidi_libgray_b.setText(b + "%");
                                tv_waidi_libgray_c.setText(c + "%");
                            }
                        }

                    }
                } else if (checkedId == rb_oneteststate.getId()) {
                    // Branch for "12": same steps as the "all" branch.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).subjectid.equals("12")) {
                            tv_daikaorenshu.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshus.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshuper.setText(data.get(i).passpercent + "%");

                            tv_online_libblue_a.setText(data.get(i).passstu + "人");
                            tv_online_libgray_b.setText(data.get(i).upassstu + "人");
                            tv_online_libgray_c.setText(data.get(i).defaultstu + "人");

                            double_select[0] = Double.valueOf(data.get(i).passstu );
                            double_select[1] = Double.valueOf(data.get(i).upassstu );
                            double_select[2] = Double.valueOf(data.get(i).defaultstu );

                            chart.removeAllViews();
                            showChart(double_select);
                            chart.invalidate();

                            System.out.println(double_select[0] + "-----" + double_select[1] + "-----" + double_select[2]);
                            if (data.get(i).allstudycount.equals("0")) {
                                tv_waidi_libgray_a.setText("0%");
                                tv_waidi_libgray_b.setText("0%");
                                tv_waidi_libgray_c.setText("0%");
                            } else {
                                long a = Long.valueOf(data.get(i).passstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long b = Long.valueOf(data.get(i).upassstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long c = Long.valueOf(data.get(i).defaultstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                tv_waidi_libgray_a.setText(a + "%");
                                tv_waidi_libgray_b.setText(b + "%");
                                tv_waidi_libgray_c.setText(c + "%");
                            }
                        }

                    }

                } else if (checkedId == rb_twoteststate.getId()) {
                    // Branch for "22": same texts and percentages as above. Here the chart is
                    // rebuilt after the percentage texts rather than before.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).subjectid.equals("22")) {
                            tv_daikaorenshu.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshus.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshuper.setText(data.get(i).passpercent + "%");

                            tv_online_libblue_a.setText(data.get(i).passstu + "人");
                            tv_online_libgray_b.setText(data.get(i).upassstu + "人");
                            tv_online_libgray_c.setText(data.get(i).defaultstu + "人");

                            double_select[0] = Double.valueOf(data.get(i).passstu );
                            double_select[1] = Double.valueOf(data.get(i).upassstu );
                            double_select[2] = Double.valueOf(data.get(i).defaultstu );

                            System.out.println(double_select[0] + "-----" + double_select[1] + "-----" + double_select[2]);


                            if (data.get(i).allstudycount.equals("0")) {
                                tv_waidi_libgray_a.setText("0%");
                                tv_waidi_libgray_b.setText("0%");
                                tv_waidi_libgray_c.setText("0%");
                            } else {
                                long a = Long.valueOf(data.get(i).passstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long b = Long.valueOf(data.get(i).upassstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long c = Long.valueOf(data.get(i).defaultstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                tv_waidi_libgray_a.setText(a + "%");
                                tv_waidi_libgray_b.setText(b + "%");
                                tv_waidi_libgray_c.setText(c + "%");
                            }

                            // Clear, then add, then invalidate, the same order as the other
                            // branches.
                            chart.removeAllViews();
                            showChart(double_select);
                            chart.invalidate();
                        }
                    }

                } else if (checkedId == rb_threeteststate.getId()) {
                    // Branch for "32": same steps as the "22" branch, with the chart drawn last.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).subjectid.equals("32")) {
                            tv_daikaorenshu.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshus.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshuper.setText(data.get(i).passpercent + "%");

                            tv_online_libblue_a.setText(data.get(i).passstu + "人");
                            tv_online_libgray_b.setText(data.get(i).upassstu + "人");
                            tv_online_libgray_c.setText(data.get(i).defaultstu + "人");

                            double_select[0] = Double.valueOf(data.get(i).passstu );
                            double_select[1] = Double.valueOf(data.get(i).upassstu );
                            double_select[2] = Double.valueOf(data.get(i).defaultstu );

                            System.out.println(double_select[0] + "-----" + double_select[1] + "-----" + double_select[2]);


                            if (data.get(i).allstudycount.equals("0")) {
                                tv_waidi_libgray_a.setText("0%");
                                tv_waidi_libgray_b.setText("0%");
                                tv_waidi_libgray_c.setText("0%");
                            } else {
                                long a = Long.valueOf(data.get(i).passstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long b = Long.valueOf(data.get(i).upassstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long c = Long.valueOf(data.get(i).defaultstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                tv_waidi_libgray_a.setText(a + "%");
                                tv_waidi_libgray_b.setText(b + "%");
                                tv_waidi_libgray_c.setText(c + "%");
                            }
                            chart.removeAllViews();
                            showChart(double_select);
                            chart.invalidate();
                        }

                    }
                } else if (checkedId == rb_fourteststate.getId()) {
                    // Branch for "42": same steps as the "32" branch, ending with a new chart.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).subjectid.equals("42")) {
                            tv_daikaorenshu.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshus.setText(data.get(i).allstudycount + "人");
                            tv_daikaorenshuper.setText(data.get(i).passpercent + "%");

                            tv_online_libblue_a.setText(data.get(i).passstu + "人");
                            tv_online_libgray_b.setText(data.get(i).upassstu + "人");
                            tv_online_libgray_c.setText(data.get(i).defaultstu + "人");

                            double_select[0] = Double.valueOf(data.get(i).passstu );
                            double_select[1] = Double.valueOf(data.get(i).upassstu );
                            double_select[2] = Double.valueOf(data.get(i).defaultstu );

                            System.out.println(double_select[0] + "-----" + double_select[1] + "-----" + double_select[2]);

                            if (data.get(i).allstudycount.equals("0")) {
                                tv_waidi_libgray_a.setText("0%");
                                tv_waidi_libgray_b.setText("0%");
                                tv_waidi_libgray_c.setText("0%");
                            } else {
                                long a = Long.valueOf(data.get(i).passstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long b = Long.valueOf(data.get(i).upassstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                long c = Long.valueOf(data.get(i).defaultstu) * 100 / Long.valueOf(data.get(i).allstudycount);
                                tv_waidi_libgray_a.setText(a + "%");
                                tv_waidi_libgray_b.setText(b + "%");
                                tv_waidi_libgray_c.setText(c + "%");
                            }
                            chart.removeAllViews();
                            showChart(double_select);
                            chart.invalidate();
                        }

                    }

                }
            }
        });

        // Moves the check one button left in the order all, 12, 22, 32, 42, wrapping from "all" to
        // "42". The radio listener then redraws.
        history_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else-if chain moves the check at most once per click. Separate ifs would let
                // a newly checked button match a later test and move again.
                if (rb_allteststate.isChecked()) {
                    rb_fourteststate.setChecked(true);
                } else if (rb_oneteststate.isChecked()) {
                    rb_allteststate.setChecked(true);
                } else if (rb_twoteststate.isChecked()) {
                    rb_oneteststate.setChecked(true);
                } else if (rb_threeteststate.isChecked()) {
                    rb_twoteststate.setChecked(true);
                } else if (rb_fourteststate.isChecked()) {
                    rb_threeteststate.setChecked(true);
                }
            }
        });
        // Moves the check one button right in the same order, wrapping from "42" back to "all".
        history_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-step else-if chain as the left arrow, in the other direction.
                if (rb_allteststate.isChecked()) {
                    rb_oneteststate.setChecked(true);
                } else if (rb_oneteststate.isChecked()) {
                    rb_twoteststate.setChecked(true);
                } else if (rb_twoteststate.isChecked()) {
                    rb_threeteststate.setChecked(true);
                } else if (rb_threeteststate.isChecked()) {
                    rb_fourteststate.setChecked(true);
                } else if (rb_fourteststate.isChecked()) {
                    rb_allteststate.setChecked(true);
                }
            }
        });

    }

    /**
     * Shows a progress dialog with the given text. The dialog is built from getActivity(), and the
     * mActivity argument is not read.
     */
    public void showProgressForNet(Activity mActivity, String message, DialogInterface.OnCancelListener mOnCancelListener) {
        // Dismisses any earlier dialog first so only one stays open and the field never holds a
        // stale reference.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Built with the CustomerDialog progress builder from the given message text.
        mProgressDialog = CustomerDialog.getProgressDialogBuilder(this.getActivity())
                .setAllProperties(message, false).create();
        // Back can cancel the dialog, which calls the listener, but a touch outside it cannot.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(mOnCancelListener);
        mProgressDialog.show();
    }

    /**
     * Dismisses the dialog if one is showing. The field is left set, and showProgressForNet clears
     * it before the next request.
     */
    public void cancleProgress() {
        // Checking isShowing skips the dismiss when there is no dialog or it is already closed,
        // for example after the user cancelled it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}

/*
 * Loads exam statistics for the organization id stored under "organizeid" and shows them as
 * totals, per-subject counts, a percentage and a two-slice doughnut chart. onCreateView inflates
 * the layout, and initView binds the widgets and starts the request through
 * StuExamQueryInfoControl while a progress dialog is shown. On success the result list goes into
 * listData, and message 1 on mHandler runs initDatas. initDatas fills the totals row and the
 * subject picked by the four radio buttons. It then wires the radio group and the two arrow
 * images, so every later selection redraws from the same listData and double_select.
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

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.tongji.StuExamQueryInfoControl;
import com.yc.jpyy.admin.newview.MainViewPager;
import com.yc.jpyy.admin.view.entity.tongji.StuExamQueryInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.text.NumberFormat;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

//弱教统计
public class WeakTestStatFragment extends Fragment implements BasesInf{
	private MainViewPager viewPager;
	private TextView layout_top_modleinfo;
	/**
	 * Root of the inflated layout; initView finds every widget through it, so it must be set
	 * before initView runs.
	 */
	private View view;
	
	private TextView tv_classSwwk,tv_haveClass,tv_haveClasses;
	private RadioGroup rg_teststate;
	private RadioButton rb_oneteststate,rb_twoteststate,rb_threeteststate,rb_fourteststate;
	private TextView tv_daikaorenshu,tv_daikaorenshus,tv_daikaorenshuper;
	private LinearLayout chart;
	private TextView tv_online_libblue_a,tv_waidi_libblue_a,tv_online_libgray_b,tv_waidi_libgray_b;
	private ImageView history_left,history_right;
	/**
	 * Holds at most one dialog: showProgressForNet dismisses any earlier one before creating
	 * another, and cancleProgress only dismisses it while it is showing.
	 */
	public  Dialog mProgressDialog;
	/**
	 * Created anew on each request; onDestroy forwards to it when it exists.
	 */
	private StuExamQueryInfoControl mStuExamQueryInfoControl;  

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery attaches the returned view itself.
		view = inflater.inflate(R.layout.fragment_weakteststat, container,
				false);
		// Must follow inflation, since initView reads the widgets from view and also starts the
		// network request.
		initView();
		return view;
	}
	public void initView(){
		tv_classSwwk=(TextView)view.findViewById(R.id.tv_classSwwk);
		tv_haveClass=(TextView)view.findViewById(R.id.tv_haveClass);
		tv_haveClasses=(TextView)view.findViewById(R.id.tv_haveClasses);
		
		rg_teststate=(RadioGroup)view.findViewById(R.id.rg_teststate);
		rb_oneteststate=(RadioButton)view.findViewById(R.id.rb_oneteststate);
		rb_twoteststate=(RadioButton)view.findViewById(R.id.rb_twoteststate);
		rb_threeteststate=(RadioButton)view.findViewById(R.id.rb_threeteststate);
		rb_fourteststate=(RadioButton)view.findViewById(R.id.rb_fourteststate);
		// Checked before any listener exists, so no callback fires here; initDatas later reads
		// this state to draw subject "12" on first load.
		rb_oneteststate.setChecked(true);
		
		tv_daikaorenshu=(TextView)view.findViewById(R.id.tv_daikaorenshu);
		tv_daikaorenshus=(TextView)view.findViewById(R.id.tv_daikaorenshus);
		tv_daikaorenshuper=(TextView)view.findViewById(R.id.tv_daikaorenshuper);
		// Container for the doughnut chart; showChart only appends, so each redraw clears it
		// first.
		chart=(LinearLayout)view.findViewById(R.id.pw_college_sitution_online_a);
		tv_online_libblue_a=(TextView)view.findViewById(R.id.tv_online_libblue_a);
		tv_waidi_libblue_a=(TextView)view.findViewById(R.id.tv_waidi_libblue_a);
		tv_online_libgray_b=(TextView)view.findViewById(R.id.tv_online_libgray_b);
		tv_waidi_libgray_b=(TextView)view.findViewById(R.id.tv_waidi_libgray_b);
		
		history_left=(ImageView)view.findViewById(R.id.history_left);
		history_right=(ImageView)view.findViewById(R.id.history_right);
		//网络请求获取统计列表信息
		StudentQueryListInfoHttp();
	}
	/**
	 * Runs only from mHandler after a successful request, so listData is set. Rows are matched by
	 * subjectid string; if several rows match, the last one wins, and if none match the views keep
	 * their old text. Each call registers new listeners, which replace the earlier ones.
	 */
	public void initDatas(){
		for (int i = 0; i < listData.size(); i++) {
			// equals is called on subjectid, so a row whose subjectid is null throws
			// NullPointerException.
			if(listData.get(i).subjectid.equals("all")){
				tv_classSwwk.setText(listData.get(i).allstu);
				tv_haveClass.setText(listData.get(i).examstu);
				tv_haveClasses.setText(listData.get(i).toexamstu);
			}
		}
		// Initial draw for the default selection; the listener registered below handles every
		// later change.
		if (rb_oneteststate.isChecked()==true) {
			for (int i = 0; i <listData.size(); i++) {
				if(listData.get(i).subjectid.equals("12")){
					tv_daikaorenshu.setText(listData.get(i).readytoexam+"人");
					tv_daikaorenshus.setText(listData.get(i).appcount+"人");
					float baifen=Float.valueOf(listData.get(i).readytoexam).floatValue();
					// The count strings are parsed with Integer.valueOf, so a non-integer value
					// throws NumberFormatException. Dividing by zero is avoided by showing "0%".
					// Example: appcount "3" and readytoexam "4" give 3/4.0 = 0.75, and
					// getPercentFormat(0.75, 0) returns "75%".
					if(Integer.valueOf(listData.get(i).readytoexam).intValue()!=0){
						double bili=Integer.valueOf(listData.get(i).appcount).intValue()/Double.valueOf(listData.get(i).readytoexam);
						tv_daikaorenshuper.setText(getPercentFormat(bili,0));
					}else{
						tv_daikaorenshuper.setText("0%");
					}
					// Slot 0 holds readytoexam and slot 1 holds appcount; they become the first
					// and second slices, coloured in the order given by getMulRenderer.
					double_select[0]=Double.valueOf(listData.get(i).readytoexam);
					double_select[1]=Double.valueOf(listData.get(i).appcount);
					// Without this, each redraw would stack another chart under the old one.
					chart.removeAllViews();
					showChart(double_select);
					chart.invalidate();
					tv_online_libblue_a.setText("本地:"+listData.get(i).locexam);
					tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsideexam);
					tv_online_libgray_b.setText("本地:"+listData.get(i).locreadyexam);
					tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsitereadyexam);
				}
			}
		}
		// The four buttons map to subjectid "12", "22", "32" and "42" in order; each branch
		// renders that row exactly as the initial draw does.
		rg_teststate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId==rb_oneteststate.getId()) {
					for (int i = 0; i <listData.size(); i++) {
						if(listData.get(i).subjectid.equals("12")){
							tv_daikaorenshu.setText(listData.get(i).readytoexam+"人");
							tv_daikaorenshus.setText(listData.get(i).appcount+"人");
							float baifen=Float.valueOf(listData.get(i).readytoexam).floatValue();
							if(Integer.valueOf(listData.get(i).readytoexam).intValue()!=0){
								double bili=Integer.valueOf(listData.get(i).appcount).intValue()/Double.valueOf(listData.get(i).readytoexam);
								tv_daikaorenshuper.setText(getPercentFormat(bili,0));
							}else{
								tv_daikaorenshuper.setText("0%");
							}
							double_select[0]=Double.valueOf(listData.get(i).readytoexam);
							double_select[1]=Double.valueOf(listData.get(i).appcount);
							chart.removeAllViews();
							showChart(double_select);
							chart.invalidate();
							tv_online_libblue_a.setText("本地:"+listData.get(i).locexam);
							tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsideexam);
							tv_online_libgray_b.setText("本地:"+listData.get(i).locreadyexam);
							tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsitereadyexam);
						}
					}
				} else if(checkedId==rb_twoteststate.getId()){
					for (int i = 0; i <listData.size(); i++) {
						if(listData.get(i).subjectid.equals("22")){
							tv_daikaorenshu.setText(listData.get(i).readytoexam+"人");
							tv_daikaorenshus.setText(listData.get(i).appcount+"人");
							float baifen=Float.valueOf(listData.get(i).readytoexam).floatValue();
							if(Integer.valueOf(listData.get(i).readytoexam).intValue()!=0){
								double bili=Integer.valueOf(listData.get(i).appcount).intValue()/Double.valueOf(listData.get(i).readytoexam);
								tv_daikaorenshuper.setText(getPercentFormat(bili,0));
							}else{
								tv_daikaorenshuper.setText("0%");
							}
							double_select[0]=Double.valueOf(listData.get(i).readytoexam);
							double_select[1]=Double.valueOf(listData.get(i).appcount);
							chart.removeAllViews();
							showChart(double_select);
							chart.invalidate();
							tv_online_libblue_a.setText("本地:"+listData.get(i).locexam);
							tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsideexam);
							tv_online_libgray_b.setText("本地:"+listData.get(i).locreadyexam);
							tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsitereadyexam);
						}
					}
				} else if(checkedId==rb_threeteststate.getId()){
					for (int i = 0; i <listData.size(); i++) {
						if(listData.get(i).subjectid.equals("32")){
							tv_daikaorenshu.setText(listData.get(i).readytoexam+"人");
							tv_daikaorenshus.setText(listData.get(i).appcount+"人");
							float baifen=Float.valueOf(listData.get(i).readytoexam).floatValue();
							if(Integer.valueOf(listData.get(i).readytoexam).intValue()!=0){
								double bili=Integer.valueOf(listData.get(i).appcount).intValue()/Double.valueOf(listData.get(i).readytoexam);
								tv_daikaorenshuper.setText(getPercentFormat(bili,0));
							}else{
								tv_daikaorenshuper.setText("0%");
							}
							double_select[0]=Double.valueOf(listData.get(i).readytoexam);
							double_select[1]=Double.valueOf(listData.get(i).appcount);
							chart.removeAllViews();
							showChart(double_select);
							chart.invalidate();
							tv_online_libblue_a.setText("本地:"+listData.get(i).locexam);
							tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsideexam);
							tv_online_libgray_b.setText("本地:"+listData.get(i).locreadyexam);
							tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsitereadyexam);
						}
					}
				} else if(checkedId==rb_fourteststate.getId()){
					for (int i = 0; i <listData.size(); i++) {
						if(listData.get(i).subjectid.equals("42")){
							tv_daikaorenshu.setText(listData.get(i).readytoexam+"人");
							tv_daikaorenshus.setText(listData.get(i).appcount+"人");
							float baifen=Float.valueOf(listData.get(i).readytoexam).floatValue();
							if(Integer.valueOf(listData.get(i).readytoexam).intValue()!=0){
								double bili=Integer.valueOf(listData.get(i).appcount).intValue()/Double.valueOf(listData.get(i).readytoexam);
								tv_daikaorenshuper.setText(getPercentFormat(bili,0));
							}else{
								tv_daikaorenshuper.setText("0%");
							}
							double_select[0]=Double.valueOf(listData.get(i).readytoexam);
							double_select[1]=Double.valueOf(listData.get(i).appcount);
							chart.removeAllViews();
							showChart(double_select);
							chart.invalidate();
							tv_online_libblue_a.setText("本地:"+listData.get(i).locexam);
							tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsideexam);
							tv_online_libgray_b.setText("本地:"+listData.get(i).locreadyexam);
							tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsitereadyexam);
						}
					}
				}
			}
		});
		// Steps the selection back by one, wrapping from the first button to the fourth.
		// setChecked fires the radio group listener, which redraws.
		history_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {		
				if(rb_oneteststate.isChecked()==true){
					rb_fourteststate.setChecked(true);
				}else if(rb_twoteststate.isChecked()==true){
					rb_oneteststate.setChecked(true);
				}else if(rb_threeteststate.isChecked()==true){
					rb_twoteststate.setChecked(true);
				}else if(rb_fourteststate.isChecked()==true){
					rb_threeteststate.setChecked(true);
				}
			}
		});
		// Steps forward by one, wrapping from the fourth button to the first.
		history_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rb_oneteststate.isChecked()==true){
					rb_twoteststate.setChecked(true);
				}else if(rb_twoteststate.isChecked()==true){
					rb_threeteststate.setChecked(true);
				}else if(rb_threeteststate.isChecked()==true){
					rb_fourteststate.setChecked(true);
				}else if(rb_fourteststate.isChecked()==true){
					rb_oneteststate.setChecked(true);
				}
			}
		});
	}
	@Override
	public void onDestroy() {
		// Guarded because the control is only created once the view has been built.
		if (mStuExamQueryInfoControl!=null) {
			mStuExamQueryInfoControl.onDestroy();
		}
		// Dismisses the dialog so it is not left on screen after the fragment is destroyed.
		cancleProgress();
		super.onDestroy();
	}
	
	/**
	 * 学员考试统计信息
	 * 网络请求
	 */
	public void StudentQueryListInfoHttp(){
		// Replaces any earlier control reference; the fragment receives the callbacks as BasesInf.
		mStuExamQueryInfoControl = new StuExamQueryInfoControl(this);
		// The request parameter comes from CommonSharedPrefer, key "organizeid".
		mStuExamQueryInfoControl.driveschoolid=CommonSharedPrefer.get(getActivity(), "organizeid");
		// The dialog is cancelable with back but not by touching outside; this listener does
		// nothing on cancel, so the request keeps running.
		showProgressForNet(getActivity(), "加载中。。。", new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		// Sent after the dialog is shown, so the callbacks' cancleProgress finds it.
		mStuExamQueryInfoControl.doRequest();
	}
	/**
	 * Set only in doRequestSuccess; the rendering code and the listeners read it.
	 */
	private List<StuExamQueryInfoBean.StudentInfo>listData;
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// On failure only the dialog is closed; the views keep whatever they showed before.
		cancleProgress();
	}
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// Only a non-null bean is handled, and the cast expects the control to deliver a
		// StuExamQueryInfoBean.
		if (mBaseBean!=null) {
			cancleProgress();
			StuExamQueryInfoBean mStuExamQueryInfoBean=(StuExamQueryInfoBean)mBaseBean;
			listData = mStuExamQueryInfoBean.data;
			// Routed through mHandler so that initDatas touches views on the thread whose looper
			// the handler was bound to when the fragment was constructed.
			Message msg=Message.obtain();
			msg.what=1;
			mHandler.sendMessage(msg);
		}
	}
	@SuppressLint("HandlerLeak") 
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 is acted on; other codes are ignored.
			switch (msg.what) {
			case 1:
				initDatas();
				break;
			default:
				break;
			}
		};
	};
	// 设置百分比数制
			public static String getPercentFormat(double d, int FractionDigits) {
			NumberFormat nf = NumberFormat.getPercentInstance();
			// 设置百分比的小数部分所占的位数
			nf.setMinimumFractionDigits(FractionDigits);
			// 百分比格式的字符串
			String str = nf.format(d);
			return str;
			}
			
		/**
		 * Shared two-slot buffer that every render overwrites before calling showChart.
		 */
		double[] double_select = new double[2]; // 选中的
		/**
		 * The most recently built chart; it is replaced on every showChart call.
		 */
		GraphicalView chartView;
		 
		private void showChart(double[] double_select) {
		// Combines one dataset and a fresh renderer into a doughnut chart and appends it to the
		// container.
		chartView = ChartFactory.getDoughnutChartView(getActivity(), getMulDataset(double_select), getMulRenderer());
		chart.addView(chartView);
		}
	/** 选择多列数据 **/
	 
	public MultipleCategorySeries getMulDataset(double[] double_select) {
	// One category holding both values; the two name strings stay hidden because the renderer
	// turns labels off.
	MultipleCategorySeries mSeries = new MultipleCategorySeries("title");
	mSeries.add(new String[] { "P1", "P2" }, double_select);
	 
	return mSeries;
	}
	 
	public DefaultRenderer getMulRenderer() {
	// Colour order matches value order: the first slice is blue and the second is gray.
	int[] colors = new int[] {
		Color.argb(255, 0x1a,0xa9,0xfe),
		Color.argb(255, 0xae,0xae,0xae),};
	 
	// Starts from a renderer with one series renderer per colour; the label size of 15 set there
	// is overridden to 0 below.
	DefaultRenderer mRenderer = buildCategoryRenderer(colors);
	mRenderer.setApplyBackgroundColor(true);
	int[] margins = new int[] { 0,0,0,0 };
	mRenderer.setMargins(margins);
	mRenderer.setChartTitleTextSize(0); // 饼图中心的文字大小 ，0为没有
	mRenderer.setLabelsTextSize(0); // 标签数标签的字体大小 ，0为没有
	mRenderer.setBackgroundColor(0x00000000); // 背景颜色
	mRenderer.setLabelsColor(Color.GRAY);//标签数标签的字体颜色
	mRenderer.setFitLegend(false); //是否自适应
	mRenderer.setPanEnabled(false); //是否可以移动
	mRenderer.setClickEnabled(false); //是否监听点击饼图的事件
	mRenderer.setShowLabels(false); //是否显示标签
	mRenderer.setZoomEnabled(false); //是否可以放大缩小
	// Enlarges the drawn doughnut within its view.
	mRenderer.setScale(1.38F);
	 
	return mRenderer; }
	/**
	 * Adds one category per values entry, named from 2007 plus its index, so the first becomes
	 * "2007". titles must have at least as many entries as values, or titles.get throws
	 * IndexOutOfBoundsException.
	 */
	protected MultipleCategorySeries buildMultipleCategoryDataset(String title,
			List<String[]> titles, List<double[]> values) {
		MultipleCategorySeries series = new MultipleCategorySeries(title);
		int k = 0;
		for (double[] value : values) {
			series.add(2007 + k + "", titles.get(k), value);
			k++;
		}
		return series;
	}
	       
	/**
	 * Builds a base renderer with zero margins and text size 15, adding one SimpleSeriesRenderer
	 * per colour in array order.
	 */
	protected DefaultRenderer buildCategoryRenderer(int[] colors) { 

		DefaultRenderer renderer = new DefaultRenderer(); 
		renderer.setLabelsTextSize(15);//设置字体大小
		renderer.setLegendTextSize(15);//字体大小
		int[] margins = new int[] { 0,0,0,0 };
		renderer.setMargins(margins);
		for (int color : colors) { 
		SimpleSeriesRenderer r = new SimpleSeriesRenderer(); 
		r.setColor(color); 
		renderer.addSeriesRenderer(r); 
		} 
		return renderer; 
		} 
	
	/**
	 * Any dialog already held is dismissed first, so repeated calls never leave two dialogs open.
	 */
	public  void showProgressForNet(Activity mActivity,String message,DialogInterface.OnCancelListener mOnCancelListener){
		if (mProgressDialog!=null) {
			mProgressDialog.dismiss();
			mProgressDialog=null;
		}
		mProgressDialog=CustomerDialog.getProgressDialogBuilder(getActivity()).setAllProperties(message, false).create();
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setOnCancelListener(mOnCancelListener);
		mProgressDialog.show();
	}
	public void cancleProgress(){
		// Checking isShowing makes repeated calls harmless; the field keeps the dialog reference
		// after it is dismissed.
		if (mProgressDialog!=null&&mProgressDialog.isShowing()) {		
		mProgressDialog.dismiss();
		}
	}
}

/*
 * Android screen that loads student statistics for the organisation id kept in shared preferences
 * and shows them as counts, percentages, a doughnut chart and five progress-bar groups. onCreate
 * calls initView, which looks up every view and then starts the request through
 * StudentQueryListInfoControl while a progress dialog is shown. The control answers through the
 * BasesInf callbacks. On success, doRequestSuccess stores the list in listData and posts message 1
 * to mHandler, which runs initDatas. initDatas fills the totals from the "all" row and the subject
 * panel from the row whose subjdectid matches the checked radio button ("1" to "4"). It also wires
 * the radio group and the two arrow images, so those controls refresh the panel only after the
 * first response has arrived.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.tongji.StudentQueryListInfoControl;
import com.yc.jpyy.admin.newview.AnminaView;
import com.yc.jpyy.admin.newview.MainViewPager;
import com.yc.jpyy.admin.newview.PersonCustomClipLoading;
import com.yc.jpyy.admin.view.entity.tongji.StudentQueryListInfoBean;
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

/**
 * BasesInf supplies the doRequestSuccess and doRequestFall callbacks that this activity receives
 * from the request control.
 */
public class StudentStatisticsActivity extends FragmentActivity implements BasesInf{
	
	/**
	 * These three views show the allstu, oldstudystu and studyingstu fields of the "all" row,
	 * which are the totals that do not depend on the selected subject.
	 */
	private TextView tv_classSwwk;
	private TextView tv_haveClass;
	private TextView tv_haveClasses;
	
	/**
	 * The four buttons select subjdectid "1" to "4" in order. The arrow images step through them
	 * in a ring.
	 */
	private RadioGroup rg_teststate;
	private RadioButton rb_oneteststate;
	private RadioButton rb_twoteststate;
	private RadioButton rb_threeteststate;
	private RadioButton rb_fourteststate;
	
	private TextView tv_daikaorenshu;
	private TextView tv_daikaorenshus;
	private TextView tv_daikaorenshuper;
	
	/**
	 * The twenty-five views form five groups of five. Each group shows one rounded percentage
	 * through AnminaView.initSetData, and each group sits next to the count and percent text views
	 * it is looked up with in initView.
	 */
	private PersonCustomClipLoading pcc1,pcc2,pcc3,pcc4,pcc5,pcc6,pcc7,pcc8,
									pcc9,pcc10,pcc11,pcc12,pcc13,pcc14,
									pcc15,pcc16,pcc17,pcc18,pcc19,pcc20,
									pcc21,pcc22,pcc23,pcc24,pcc25;
	
	private TextView tv_online_libblue_a;
	private TextView tv_waidi_libblue_a;
	private TextView tv_online_libgray_b;
	private TextView tv_waidi_libgray_b;
	
	private TextView tv_three_months_percent;
	private TextView tv_three_six_months_percent;
	private TextView tv_six_twelve_months_percent;
	private TextView tv_one_two_years_percent;
	private TextView tv_morethan_twoyears_percent;
	
	private TextView tv_three_months_all;
	private TextView tv_three_six_months_all;
	private TextView tv_six_twelve_months_all;
	private TextView tv_one_two_years_all;
	private TextView tv_morethan_twoyears_all;
	
	private TextView tv_avgtime;
	/**
	 * This holds at most one dialog at a time, because showProgressForNet dismisses any previous
	 * dialog before it creates a new one.
	 */
	public Dialog mProgressDialog;
	
	private StudentQueryListInfoControl mStudentQueryListInfoControl;
	
	/**
	 * This stays null until doRequestSuccess assigns it. initDatas and the listeners it installs
	 * read it, and they only run after that assignment.
	 */
	private List<StudentQueryListInfoBean.StudentInfo> listData;
	
	private MainViewPager viewPager;
	private TextView layout_top_modleinfo;
	
	private float float_months_all = 0;
	private int int_one_two_years_all = 0;
	private int int_six_twelve_months_all = 0;
	private int int_three_months_all = 0;
	private int int_morethan_twoyears_all = 0;
	private int int_three_six_months_all = 0;
	
	private  ImageView history_left;
	private  ImageView history_right;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById call below, including those in
		// initView.
		setContentView(R.layout.fragment_student_statistics);
		// Tapping the top bar view closes the screen.
		findViewById(R.id.layout_top_with_buttom_tmp).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		layout_top_modleinfo = (TextView) findViewById(R.id.layout_top_modleinfo);
		layout_top_modleinfo.setText("学员统计");
		// initView also sends the network request, so each creation of the activity triggers a new
		// load.
		initView();
	}
	
	/**
	 * 初始化控件并请求数据
	 */
	public void initView() {
		
		tv_classSwwk = (TextView)findViewById(R.id.tv_classSwwk);
		tv_haveClass = (TextView)findViewById(R.id.tv_haveClass);
		tv_haveClasses = (TextView)findViewById(R.id.tv_haveClasses);

		rg_teststate  = (RadioGroup)findViewById(R.id.rg_teststate);
		rb_oneteststate = (RadioButton)findViewById(R.id.rb_oneteststate);
		rb_twoteststate = (RadioButton)findViewById(R.id.rb_twoteststate);
		rb_threeteststate = (RadioButton)findViewById(R.id.rb_threeteststate);
		rb_fourteststate = (RadioButton)findViewById(R.id.rb_fourteststate);
		// This runs before any checked-change listener exists, because that listener is installed
		// later in initDatas. No callback fires here, and the first call to initDatas finds this
		// button checked and shows subject "1".
		rb_oneteststate.setChecked(true);
		
		tv_daikaorenshu = (TextView)findViewById(R.id.tv_daikaorenshu);
		tv_daikaorenshus = (TextView)findViewById(R.id.tv_daikaorenshus);
		tv_daikaorenshuper = (TextView)findViewById(R.id.tv_daikaorenshuper);
		
		// This container hosts the doughnut chart. showChart adds a new chart view to it on every
		// refresh.
		chart=(LinearLayout) findViewById(R.id.pw_college_sitution_online_a);
		
		tv_online_libblue_a = (TextView)findViewById(R.id.tv_online_libblue_a);
		tv_waidi_libblue_a = (TextView)findViewById(R.id.tv_waidi_libblue_a);
		tv_online_libgray_b = (TextView)findViewById(R.id.tv_online_libgray_b);
		tv_waidi_libgray_b = (TextView)findViewById(R.id.tv_waidi_libgray_b);
		
		pcc1 = (PersonCustomClipLoading)findViewById(R.id.pcc1);
		pcc2 = (PersonCustomClipLoading)findViewById(R.id.pcc2);
		pcc3 = (PersonCustomClipLoading)findViewById(R.id.pcc3);
		pcc4 = (PersonCustomClipLoading)findViewById(R.id.pcc4);
		pcc5 = (PersonCustomClipLoading)findViewById(R.id.pcc5);
		tv_three_months_all = (TextView)findViewById(R.id.tv_three_months_all);
		tv_three_months_percent = (TextView)findViewById(R.id.tv_three_months_percent);
		
		pcc6 = (PersonCustomClipLoading)findViewById(R.id.pcc6);
		pcc7 = (PersonCustomClipLoading)findViewById(R.id.pcc7);
		pcc8 = (PersonCustomClipLoading)findViewById(R.id.pcc8);
		pcc9 = (PersonCustomClipLoading)findViewById(R.id.pcc9);
		pcc10 = (PersonCustomClipLoading)findViewById(R.id.pcc10);
		tv_one_two_years_all = (TextView)findViewById(R.id.tv_one_two_years_all);
		tv_one_two_years_percent = (TextView)findViewById(R.id.tv_one_two_years_percent);
		
		pcc11 = (PersonCustomClipLoading)findViewById(R.id.pcc11);
		pcc12 = (PersonCustomClipLoading)findViewById(R.id.pcc12);
		pcc13 = (PersonCustomClipLoading)findViewById(R.id.pcc13);
		pcc14 = (PersonCustomClipLoading)findViewById(R.id.pcc14);
		pcc15 = (PersonCustomClipLoading)findViewById(R.id.pcc15);
		tv_three_six_months_all = (TextView)findViewById(R.id.tv_three_six_months_all);
		tv_three_six_months_percent = (TextView)findViewById(R.id.tv_three_six_months_percent);
		
		pcc16 = (PersonCustomClipLoading)findViewById(R.id.pcc16);
		pcc17= (PersonCustomClipLoading)findViewById(R.id.pcc17);
		pcc18 = (PersonCustomClipLoading)findViewById(R.id.pcc18);
		pcc19 = (PersonCustomClipLoading)findViewById(R.id.pcc19);
		pcc20 = (PersonCustomClipLoading)findViewById(R.id.pcc20);
		tv_morethan_twoyears_all = (TextView)findViewById(R.id.tv_morethan_twoyears_all);
		tv_morethan_twoyears_percent = (TextView)findViewById(R.id.tv_morethan_twoyears_percent);
		
		
		pcc21 = (PersonCustomClipLoading)findViewById(R.id.pcc21);
		pcc22 = (PersonCustomClipLoading)findViewById(R.id.pcc22);
		pcc23 = (PersonCustomClipLoading)findViewById(R.id.pcc23);
		pcc24 = (PersonCustomClipLoading)findViewById(R.id.pcc24);
		pcc25 = (PersonCustomClipLoading)findViewById(R.id.pcc25);
		tv_six_twelve_months_all = (TextView)findViewById(R.id.tv_six_twelve_months_all);
		tv_six_twelve_months_percent = (TextView)findViewById(R.id.tv_six_twelve_months_percent);
		
		tv_all_month = (TextView)findViewById(R.id.tv_all_month);
		tv_avgtime = (TextView)findViewById(R.id.tv_avgtime);
		
		history_left = (ImageView) findViewById(R.id.history_left);
		history_right = (ImageView) findViewById(R.id.history_right);
		
		// The request is sent last, after every view is found, because the response path writes to
		// all of them.
		StudentQueryListInfoHttp();
		
	}

	private TextView tv_all_month;
	
	/**
	 * Callers clear the container before each showChart, so it holds exactly one chart view.
	 */
	LinearLayout chart;
	GraphicalView chartView; 
	/**
	 * This two-element buffer is reused for every chart. Slot 0 takes subjectstudy and slot 1
	 * takes oldsubjectstudy of the selected row, and both are overwritten on each refresh.
	 */
	double[] double_select = new double[2]; 
	
	/**
	 * 将请求到的统计数据显示到界面上
	 */
	public void initDatas() {
		// Every row is scanned. If more than one row has id "all", the last one wins, and a row
		// with a null subjdectid throws here.
		for(int i=0;i<listData.size();i++){
			if(listData.get(i).subjdectid.equals("all")){
				tv_classSwwk.setText(listData.get(i).allstu);
				tv_haveClass.setText(listData.get(i).oldstudystu);
				tv_haveClasses.setText(listData.get(i).studyingstu);
			}
		}
		
		// The subject panel is filled here only when the first button is checked. If the selection
		// changed while the request was loading, the panel stays empty until the selection changes
		// again.
		if(rb_oneteststate.isChecked()){
			for(int i=0;i<listData.size();i++){
				if(listData.get(i).subjdectid.equals("1")){
					tv_daikaorenshu.setText(listData.get(i).studyingstu+"人");
					tv_daikaorenshus.setText(listData.get(i).oldstudystu+"人");
					
					// All numeric fields are strings parsed with Double.valueOf, which throws
					// NumberFormatException on text that is not a number and NullPointerException
					// on null.
					double int_online_all_libblue_a = Double.valueOf(listData.get(i).oldsubjectstudy);
					  // The guard compares the text to the exact string "0". Any other spelling of
					  // zero still goes through the division below.
					  if(!listData.get(i).oldsubjectstudy.equals("0")){
						  // The ratio is subjectstudy divided by oldsubjectstudy, multiplied by
						  // 100 and shown unrounded. For example, "3" and "12" give 0.25 and
						  // display as "25.0%".
						  double percent = Double.valueOf(listData.get(i).subjectstudy) / int_online_all_libblue_a;
						  double newVal = Math.abs(percent*100);
						  tv_daikaorenshuper.setText(newVal+"%");
 					 }else{
 						 tv_daikaorenshuper.setText("0%");
 					 }
					  
					  double_select[0] = Double.valueOf(listData.get(i).subjectstudy);
					  double_select[1] = Double.valueOf(listData.get(i).oldsubjectstudy);
			    	  
			    	  // The old chart view is removed before a new one is added, so repeated
			    	  // refreshes replace the chart instead of stacking charts.
			    	  chart.removeAllViews();
			    	  showChart(double_select);
			    	  chart.invalidate();
			    	  
			    	  tv_online_libblue_a.setText("本地:"+listData.get(i).locationSty);
			    	  tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsiteSty);
			    	  
			    	  tv_online_libgray_b.setText("本地:"+listData.get(i).locationStSty);
			    	  tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsiteStSty);
			    	  
			    	  // Each server fraction is scaled to a whole percent with Math.round. For
			    	  // example, "0.256" becomes 25.6 and then 26, and "0.125" becomes 12.5 and
			    	  // rounds up to 13.
			    	  long percent3 = Math.round(Double.valueOf(listData.get(i).percent3) *100);
			    	  long percent3to6 = Math.round(Double.valueOf(listData.get(i).percent3to6) *100);
			    	  long percent6to12 = Math.round(Double.valueOf(listData.get(i).percent6to12) *100);
			    	  long percent12to24 = Math.round(Double.valueOf(listData.get(i).percent12to24) *100);
			    	  long percent24 = Math.round(Double.valueOf(listData.get(i).percent24) *100);
			    	  
			    	  // The long is turned into an Integer through its decimal text for
			    	  // initSetData. The group order here (3, 12to24, 3to6, 24, 6to12) follows how
			    	  // the pcc groups pair with the text views in initView, not the order of the
			    	  // time ranges.
			    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3)), pcc1, pcc2, pcc3, pcc4, pcc5);
			    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent12to24)), pcc6, pcc7, pcc8, pcc9, pcc10);
			    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3to6)), pcc11, pcc12, pcc13, pcc14, pcc15);
			    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent24)), pcc16, pcc17, pcc18, pcc19, pcc20);
			    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent6to12)), pcc21, pcc22, pcc23, pcc24, pcc25);
			    	  
			    	  tv_three_months_percent.setText(String.valueOf(percent3)+"%");
			    	  tv_three_six_months_percent.setText(String.valueOf(percent3to6)+"%");
			    	  tv_six_twelve_months_percent.setText(String.valueOf(percent6to12)+"%");
			    	  tv_morethan_twoyears_percent.setText(String.valueOf(percent24)+"%");
			    	  tv_one_two_years_percent.setText(String.valueOf(percent12to24)+"%");
			    	  
			    	  
				      
			    	  // The StudyTime fields are shown as raw text with the "人" suffix appended,
			    	  // without parsing.
			    	  tv_three_months_all.setText(listData.get(i).StudyTimeLiss3+"人");
			    	  tv_three_six_months_all.setText(listData.get(i).StudyTime3to6+"人");
			    	  tv_six_twelve_months_all.setText(listData.get(i).StudyTime6to12+"人");
			    	  tv_morethan_twoyears_all.setText(listData.get(i).StudyTime24+"人");
			    	  tv_one_two_years_all.setText(listData.get(i).StudyTime12to24+"人");
			    	  // The average study time is shown as raw text with the "月" suffix appended.
			    	  tv_avgtime.setText(listData.get(i).avgtime+"月");
				}
			}
		}
		
		// Setting the listener replaces any earlier one, so repeated calls to initDatas do not add
		// duplicate handlers. It fires both for taps and for the setChecked calls made by the
		// arrow images.
		rg_teststate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				// Each branch repeats the refresh that initDatas does for subject "1", differing
				// only in the subjdectid it matches. A change to one branch has to be copied to
				// the other three and to the first-load block above.
				if(checkedId==rb_oneteststate.getId()){
					for(int i=0;i<listData.size();i++){
						
						if(listData.get(i).subjdectid.equals("1")){
							tv_daikaorenshu.setText(listData.get(i).studyingstu+"人");
							tv_daikaorenshus.setText(listData.get(i).oldstudystu+"人");
							
							double int_online_all_libblue_a = Double.valueOf(listData.get(i).oldsubjectstudy);
							  if(!listData.get(i).oldsubjectstudy.equals("0")){
								  double percent = Double.valueOf(listData.get(i).subjectstudy) / int_online_all_libblue_a;
								  double newVal = Math.abs(percent*100);
								  tv_daikaorenshuper.setText(newVal+"%");
		 					 }else{
		 						 tv_daikaorenshuper.setText("0%");
		 					 }
							  
							  
							  double_select[0] = Double.valueOf(listData.get(i).subjectstudy);
							  double_select[1] = Double.valueOf(listData.get(i).oldsubjectstudy);
					    	  
					    	  chart.removeAllViews();
					    	  showChart(double_select);
					    	  chart.invalidate();
					    	  
					    	  tv_online_libblue_a.setText("本地:"+listData.get(i).locationSty);
					    	  tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsiteSty);
					    	  
					    	  tv_online_libgray_b.setText("本地:"+listData.get(i).locationStSty);
					    	  tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsiteStSty);
					    	  
					    	  long percent3 = Math.round(Double.valueOf(listData.get(i).percent3) *100);
					    	  long percent3to6 = Math.round(Double.valueOf(listData.get(i).percent3to6) *100);
					    	  long percent6to12 = Math.round(Double.valueOf(listData.get(i).percent6to12) *100);
					    	  long percent12to24 = Math.round(Double.valueOf(listData.get(i).percent12to24) *100);
					    	  long percent24 = Math.round(Double.valueOf(listData.get(i).percent24) *100);
					    	  
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3)), pcc1, pcc2, pcc3, pcc4, pcc5);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent12to24)), pcc6, pcc7, pcc8, pcc9, pcc10);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3to6)), pcc11, pcc12, pcc13, pcc14, pcc15);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent24)), pcc16, pcc17, pcc18, pcc19, pcc20);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent6to12)), pcc21, pcc22, pcc23, pcc24, pcc25);
					    	  
					    	  tv_three_months_percent.setText(String.valueOf(percent3)+"%");
					    	  tv_three_six_months_percent.setText(String.valueOf(percent3to6)+"%");
					    	  tv_six_twelve_months_percent.setText(String.valueOf(percent6to12)+"%");
					    	  tv_morethan_twoyears_percent.setText(String.valueOf(percent24)+"%");
					    	  tv_one_two_years_percent.setText(String.valueOf(percent12to24)+"%");
					    	  
					    	  
						      tv_three_months_all.setText(listData.get(i).StudyTimeLiss3+"人");
					    	  tv_three_six_months_all.setText(listData.get(i).StudyTime3to6+"人");
					    	  tv_six_twelve_months_all.setText(listData.get(i).StudyTime6to12+"人");
					    	  tv_morethan_twoyears_all.setText(listData.get(i).StudyTime24+"人");
					    	  tv_one_two_years_all.setText(listData.get(i).StudyTime12to24+"人");
					    	  tv_avgtime.setText(listData.get(i).avgtime+"月");
						}
					}
				}else if(checkedId==rb_twoteststate.getId()){
					// This branch matches subject "2" and then performs the same refresh as the
					// branch for subject "1".
					for(int i=0;i<listData.size();i++){
						
						if(listData.get(i).subjdectid.equals("2")){
							tv_daikaorenshu.setText(listData.get(i).studyingstu+"人");
							tv_daikaorenshus.setText(listData.get(i).oldstudystu+"人");
							
							  double int_online_all_libblue_a = Double.valueOf(listData.get(i).oldsubjectstudy);
							  if(!listData.get(i).oldsubjectstudy.equals("0")){
								  double percent = Double.valueOf(listData.get(i).subjectstudy) / int_online_all_libblue_a;
								  double newVal = Math.abs(percent*100);
								  tv_daikaorenshuper.setText(newVal+"%");
		 					 }else{
		 						 tv_daikaorenshuper.setText("0%");
		 					 }
							  
							  
							  double_select[0] = Double.valueOf(listData.get(i).subjectstudy);
							  double_select[1] = Double.valueOf(listData.get(i).oldsubjectstudy);
					    	  
					    	  chart.removeAllViews();
					    	  showChart(double_select);
					    	  chart.invalidate();
					    	  
					    	  tv_online_libblue_a.setText("本地:"+listData.get(i).locationSty);
					    	  tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsiteSty);
					    	  
					    	  tv_online_libgray_b.setText("本地:"+listData.get(i).locationStSty);
					    	  tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsiteStSty);
					    	  
					    	  long percent3 = Math.round(Double.valueOf(listData.get(i).percent3) *100);
					    	  long percent3to6 = Math.round(Double.valueOf(listData.get(i).percent3to6) *100);
					    	  long percent6to12 = Math.round(Double.valueOf(listData.get(i).percent6to12) *100);
					    	  long percent12to24 = Math.round(Double.valueOf(listData.get(i).percent12to24) *100);
					    	  long percent24 = Math.round(Double.valueOf(listData.get(i).percent24) *100);
					    	  
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3)), pcc1, pcc2, pcc3, pcc4, pcc5);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent12to24)), pcc6, pcc7, pcc8, pcc9, pcc10);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3to6)), pcc11, pcc12, pcc13, pcc14, pcc15);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent24)), pcc16, pcc17, pcc18, pcc19, pcc20);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent6to12)), pcc21, pcc22, pcc23, pcc24, pcc25);
					    	  
					    	  tv_three_months_percent.setText(String.valueOf(percent3)+"%");
					    	  tv_three_six_months_percent.setText(String.valueOf(percent3to6)+"%");
					    	  tv_six_twelve_months_percent.setText(String.valueOf(percent6to12)+"%");
					    	  tv_morethan_twoyears_percent.setText(String.valueOf(percent24)+"%");
					    	  tv_one_two_years_percent.setText(String.valueOf(percent12to24)+"%");
					    	  
					    	  
						      tv_three_months_all.setText(listData.get(i).StudyTimeLiss3+"人");
					    	  tv_three_six_months_all.setText(listData.get(i).StudyTime3to6+"人");
					    	  tv_six_twelve_months_all.setText(listData.get(i).StudyTime6to12+"人");
					    	  tv_morethan_twoyears_all.setText(listData.get(i).StudyTime24+"人");
					    	  tv_one_two_years_all.setText(listData.get(i).StudyTime12to24+"人");
					    	  tv_avgtime.setText(listData.get(i).avgtime+"月");
						}
					}
				}else if(checkedId==rb_threeteststate.getId()){
					// This branch matches subject "3" and then performs the same refresh as the
					// branch for subject "1".
					for(int i=0;i<listData.size();i++){
						
						if(listData.get(i).subjdectid.equals("3")){
							tv_daikaorenshu.setText(listData.get(i).studyingstu+"人");
							tv_daikaorenshus.setText(listData.get(i).oldstudystu+"人");
							
							  double int_online_all_libblue_a = Double.valueOf(listData.get(i).oldsubjectstudy);
							  if(!listData.get(i).oldsubjectstudy.equals("0")){
								  double percent = Double.valueOf(listData.get(i).subjectstudy) / int_online_all_libblue_a;
								  double newVal = Math.abs(percent*100);
								  tv_daikaorenshuper.setText(newVal+"%");
		 					 }else{
		 						 tv_daikaorenshuper.setText("0%");
		 					 }
							  
							  
							  double_select[0] = Double.valueOf(listData.get(i).subjectstudy);
							  double_select[1] = Double.valueOf(listData.get(i).oldsubjectstudy);
					    	  
					    	  chart.removeAllViews();
					    	  showChart(double_select);
					    	  chart.invalidate();
					    	  
					    	  tv_online_libblue_a.setText("本地:"+listData.get(i).locationSty);
					    	  tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsiteSty);
					    	  
					    	  tv_online_libgray_b.setText("本地:"+listData.get(i).locationStSty);
					    	  tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsiteStSty);
					    	  
					    	  long percent3 = Math.round(Double.valueOf(listData.get(i).percent3) *100);
					    	  long percent3to6 = Math.round(Double.valueOf(listData.get(i).percent3to6) *100);
					    	  long percent6to12 = Math.round(Double.valueOf(listData.get(i).percent6to12) *100);
					    	  long percent12to24 = Math.round(Double.valueOf(listData.get(i).percent12to24) *100);
					    	  long percent24 = Math.round(Double.valueOf(listData.get(i).percent24) *100);
					    	  
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3)), pcc1, pcc2, pcc3, pcc4, pcc5);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent12to24)), pcc6, pcc7, pcc8, pcc9, pcc10);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3to6)), pcc11, pcc12, pcc13, pcc14, pcc15);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent24)), pcc16, pcc17, pcc18, pcc19, pcc20);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent6to12)), pcc21, pcc22, pcc23, pcc24, pcc25);
					    	  
					    	  tv_three_months_percent.setText(String.valueOf(percent3)+"%");
					    	  tv_three_six_months_percent.setText(String.valueOf(percent3to6)+"%");
					    	  tv_six_twelve_months_percent.setText(String.valueOf(percent6to12)+"%");
					    	  tv_morethan_twoyears_percent.setText(String.valueOf(percent24)+"%");
					    	  tv_one_two_years_percent.setText(String.valueOf(percent12to24)+"%");
					    	  
					    	  
						      tv_three_months_all.setText(listData.get(i).StudyTimeLiss3+"人");
					    	  tv_three_six_months_all.setText(listData.get(i).StudyTime3to6+"人");
					    	  tv_six_twelve_months_all.setText(listData.get(i).StudyTime6to12+"人");
					    	  tv_morethan_twoyears_all.setText(listData.get(i).StudyTime24+"人");
					    	  tv_one_two_years_all.setText(listData.get(i).StudyTime12to24+"人");
					    	  tv_avgtime.setText(listData.get(i).avgtime+"月");
						}
					}
				}else if(checkedId==rb_fourteststate.getId()){
					// This branch matches subject "4" and then performs the same refresh as the
					// branch for subject "1".
					for(int i=0;i<listData.size();i++){
						
						if(listData.get(i).subjdectid.equals("4")){
							tv_daikaorenshu.setText(listData.get(i).studyingstu+"人");
							tv_daikaorenshus.setText(listData.get(i).oldstudystu+"人");
							
							  double int_online_all_libblue_a = Double.valueOf(listData.get(i).oldsubjectstudy);
							  if(!listData.get(i).oldsubjectstudy.equals("0")){
								  double percent = Double.valueOf(listData.get(i).subjectstudy) / int_online_all_libblue_a;
								  double newVal = Math.abs(percent*100);
								  tv_daikaorenshuper.setText(newVal+"%");
		 					 }else{
		 						 tv_daikaorenshuper.setText("0%");
		 					 }
							  
							  
							  double_select[0] = Double.valueOf(listData.get(i).subjectstudy);
							  double_select[1] = Double.valueOf(listData.get(i).oldsubjectstudy);
					    	  
					    	  chart.removeAllViews();
					    	  showChart(double_select);
					    	  chart.invalidate();
					    	  
					    	  tv_online_libblue_a.setText("本地:"+listData.get(i).locationSty);
					    	  tv_waidi_libblue_a.setText("外地:"+listData.get(i).outsiteSty);
					    	  
					    	  tv_online_libgray_b.setText("本地:"+listData.get(i).locationStSty);
					    	  tv_waidi_libgray_b.setText("外地:"+listData.get(i).outsiteStSty);
					    	  
					    	  long percent3 = Math.round(Double.valueOf(listData.get(i).percent3) *100);
					    	  long percent3to6 = Math.round(Double.valueOf(listData.get(i).percent3to6) *100);
					    	  long percent6to12 = Math.round(Double.valueOf(listData.get(i).percent6to12) *100);
					    	  long percent12to24 = Math.round(Double.valueOf(listData.get(i).percent12to24) *100);
					    	  long percent24 = Math.round(Double.valueOf(listData.get(i).percent24) *100);
					    	  
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3)), pcc1, pcc2, pcc3, pcc4, pcc5);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent12to24)), pcc6, pcc7, pcc8, pcc9, pcc10);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent3to6)), pcc11, pcc12, pcc13, pcc14, pcc15);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent24)), pcc16, pcc17, pcc18, pcc19, pcc20);
					    	  AnminaView.initSetData(Integer.valueOf(String.valueOf(percent6to12)), pcc21, pcc22, pcc23, pcc24, pcc25);
					    	  
					    	  tv_three_months_percent.setText(String.valueOf(percent3)+"%");
					    	  tv_three_six_months_percent.setText(String.valueOf(percent3to6)+"%");
					    	  tv_six_twelve_months_percent.setText(String.valueOf(percent6to12)+"%");
					    	  tv_morethan_twoyears_percent.setText(String.valueOf(percent24)+"%");
					    	  tv_one_two_years_percent.setText(String.valueOf(percent12to24)+"%");
					    	  
					    	  
						      tv_three_months_all.setText(listData.get(i).StudyTimeLiss3+"人");
					    	  tv_three_six_months_all.setText(listData.get(i).StudyTime3to6+"人");
					    	  tv_six_twelve_months_all.setText(listData.get(i).StudyTime6to12+"人");
					    	  tv_morethan_twoyears_all.setText(listData.get(i).StudyTime24+"人");
					    	  tv_one_two_years_all.setText(listData.get(i).StudyTime12to24+"人");
					    	  tv_avgtime.setText(listData.get(i).avgtime+"月");
						}
					}
				}
			}
		});
		
		// The left arrow moves the selection one step back and wraps from the first subject to the
		// fourth. The checked-change listener then redraws the panel.
		history_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rb_oneteststate.isChecked()){
					rb_fourteststate.setChecked(true);
				}else if(rb_twoteststate.isChecked()){
					rb_oneteststate.setChecked(true);
				}else if(rb_threeteststate.isChecked()){
					rb_twoteststate.setChecked(true);
				}else if(rb_fourteststate.isChecked()){
					rb_threeteststate.setChecked(true);
				}
			}
		});
		
		// The right arrow moves the selection one step forward and wraps from the fourth subject
		// to the first.
		history_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rb_oneteststate.isChecked()){
					rb_twoteststate.setChecked(true);
				}else if(rb_twoteststate.isChecked()){
					rb_threeteststate.setChecked(true);
				}else if(rb_threeteststate.isChecked()){
					rb_fourteststate.setChecked(true);
				}else if(rb_fourteststate.isChecked()){
					rb_oneteststate.setChecked(true);
				}
			}
		});
	}
	
	/*
	 * 请求当前驾校的学员统计数据
	 */
	public void StudentQueryListInfoHttp(){
		// A new control is built on every call and given this activity, through which the BasesInf
		// callbacks arrive.
		mStudentQueryListInfoControl = new StudentQueryListInfoControl(StudentStatisticsActivity.this);
		// The school id sent with the request is whatever is stored under "organizeid" in shared
		// preferences.
		mStudentQueryListInfoControl.driveschoolid = CommonSharedPrefer.get(StudentStatisticsActivity.this, "organizeid");
		// The cancel listener is empty, so cancelling the dialog only closes it. If a response
		// arrives afterwards, it is still displayed.
		showProgressForNet(StudentStatisticsActivity.this, "获取中。。。", new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		// The request starts only after the dialog is showing, so a fast callback can dismiss it
		// through cancleProgress.
		mStudentQueryListInfoControl.doRequest();
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 1 is the only code handled, and it is posted by doRequestSuccess. Any other
			// code is ignored.
			case 1:
				initDatas();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Any dialog already open is dismissed first. The new dialog can be cancelled with Back but
	 * not by touching outside it, and it is built from this activity.
	 */
	public void showProgressForNet(Activity mActivity, String message,
			DialogInterface.OnCancelListener mOnCancelListener) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		mProgressDialog = CustomerDialog.getProgressDialogBuilder(this)
				.setAllProperties(message, false).create();
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setOnCancelListener(mOnCancelListener);
		mProgressDialog.show();
	}
	
	/**
	 * The dialog is dismissed only when it is showing. The reference is kept, and
	 * showProgressForNet replaces it on the next call.
	 */
	public void cancleProgress() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		cancleProgress();
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean leaves the dialog showing and the screen unchanged. A non-null bean is cast
		// to StudentQueryListInfoBean, so any other BaseBean subtype would throw
		// ClassCastException.
		if (mBaseBean != null) {
			cancleProgress();
			StudentQueryListInfoBean mStudentQueryListInfoBean = (StudentQueryListInfoBean)mBaseBean;
			// The list is stored before the message is posted, so initDatas always sees the new
			// data when it runs.
			listData = mStudentQueryListInfoBean.data;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * This builds a doughnut chart view from the two values and appends it to the container.
	 * Callers must empty the container first to keep a single chart.
	 */
	private void showChart(double[] double_select ) {
		chartView = ChartFactory.getDoughnutChartView(this, getMulDataset(double_select),
				getMulRenderer());
		chart.addView(chartView);
	}
	
	public MultipleCategorySeries getMulDataset(double[] double_select) {
        // The series has one category whose two slices are named "P1" and "P2". Labels are hidden
        // by the renderer, so these names are not shown.
        MultipleCategorySeries series = new MultipleCategorySeries("title");
        series.add(new String[] {"P1","P2" }, double_select);
        return series;
	}
	

	public  DefaultRenderer getMulRenderer() {
			// The first colour (blue) is used for the subjectstudy slice and the second (gray) for
			// the oldsubjectstudy slice, following the order of the values in double_select.
			int[] colors = new int[]{Color.argb(255, 26, 169, 254),Color.argb(255, 174, 174, 174)};
			DefaultRenderer renderer = buildCategoryRenderer(colors);
			renderer.setApplyBackgroundColor(true);
			renderer.setMargins(new int[] { 0, 0, 0, 0 });
			renderer.setChartTitleTextSize(0);
			// This overrides the label size of 15 set in buildCategoryRenderer. Together with
			// setShowLabels(false), no slice text is drawn.
			renderer.setLabelsTextSize(0);
			renderer.setBackgroundColor(Color.TRANSPARENT);
			renderer.setLabelsColor(Color.GRAY);
			renderer.setFitLegend(false);
			renderer.setPanEnabled(false);
			renderer.setClickEnabled(false);
			renderer.setShowLabels(false);
			renderer.setZoomEnabled(false);
			// The chart is drawn at 1.38 times its default size inside its container, on a
			// transparent background with pan, zoom and click turned off.
			renderer.setScale(1.38f);
			return renderer;
	}
	
	/**
	 * This adds one category per values array. Each category is named by the number 2007 plus its
	 * index as text, so index 1 gives "2008". titles must have at least as many entries as values,
	 * or titles.get throws.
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
	 * One SimpleSeriesRenderer is created per colour, in array order, and the chart applies them
	 * to slices in that same order.
	 */
	protected DefaultRenderer buildCategoryRenderer(int[] colors) {
		DefaultRenderer renderer = new DefaultRenderer();
		renderer.setLabelsTextSize(15);
		renderer.setLegendTextSize(15);
		renderer.setMargins(new int[] { 0, 0, 0, 0 });
		for (int color : colors) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}
	
	/** 
	* @param d  参数double
	* @param FractionDigits  参数小数点的位数
	* @return String 字符串
	*/ 
	 public static String getPercentFormat(double d, int FractionDigits) 
	 { 
	    String str=null; 
	    // The percent formatter uses the default locale and multiplies by 100. With 0.1234 and 1
	    // fraction digit it gives "12.3%" in an English locale, and with 0 digits it gives "12%",
	    // rounding half-even.
	    NumberFormat nf = NumberFormat.getPercentInstance(); 
	    nf.setMinimumFractionDigits(FractionDigits);
	    str = nf.format(d); 
	    
	    return str; 
	 } 
	
}

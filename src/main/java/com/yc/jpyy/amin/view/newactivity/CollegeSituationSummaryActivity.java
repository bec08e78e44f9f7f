/*
 * Loads a summary of student counts for the school id stored in shared preferences and fills two
 * sections of the screen, online courses and long learning. Each section is split into four
 * subjects, with local and field counts, share graphics and totals. Both initData and taps on the
 * top-bar refresh icon call HttpRequest, which builds a CollegeSituationSummaryControl, sends the
 * request and starts the icon spinning. Responses arrive through doRequestSuccess or
 * doRequestFall. On success the list is stored in listData and message 1 goes to mHandler, which
 * runs initOnLineData and then initLongLearnData; both read only the first list element, and the
 * spin is stopped on either outcome.
 */
package com.yc.jpyy.amin.view.newactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.jpyy.admin.control.CollegeSituationSummaryControl;
import com.yc.jpyy.admin.newview.LongCustomClipLoading;
import com.yc.jpyy.admin.newview.ProgressWheel;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.CollegeSituationSummaryBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

import java.util.List;

/**
 * 功能:院校 > 学员情况汇总
 */
public class CollegeSituationSummaryActivity extends AdminBaseActivity {
	
	/**
	 * Refresh icon in the top bar: tapping it reloads, it spins while a request is pending, and
	 * doRequestSuccess also uses it to schedule the delayed stop of that spin.
	 */
	private ImageView rightTextImg;
	
	private TextView tv_college_sitution_all;// 院校 > 学员情况汇总 > 所有院校汇总  -- 学员总数
	private TextView tv_college_sitution_all_other_provinces;// 院校 > 学员情况汇总 > 所有院校汇总   -- 其他省份中专数
	private TextView tv_college_sitution_all_in_provinces;// 院校 > 学员情况汇总 > 所有院校汇总 -- 该省中专数
	
	private TextView tv_college_sitution_online;// 院校 > 学员情况汇总 > 在线课程 -- 在线课程学员总数
	private TextView tv_college_sitution_online_other_provinces;// 院校 > 学员情况汇总 > 在线课程 -- 非本省中专数
	private TextView tv_college_sitution_online_in_provinces;// 院校 > 学员情况汇总 > 在线课程 -- 本省中专数
	
	/**
	 * Each wheel receives an angle from 0 to 360 rather than a percentage: the field count of its
	 * subject divided by that subject's total, times 360.
	 */
	private ProgressWheel pw_college_sitution_online_a;// 院校 > 学员情况汇总 > 在线课程 -- 一科百分比
	private ProgressWheel pw_college_sitution_online_b;// 院校 > 学员情况汇总 > 在线课程 -- 二科百分比
	private ProgressWheel pw_college_sitution_online_c;// 院校 > 学员情况汇总 > 在线课程 -- 三科百分比
	private ProgressWheel pw_college_sitution_online_d;// 院校 > 学员情况汇总 > 在线课程 -- 四科百分比
	
	private TextView tv_college_sitution_online_person_a;// 院校 > 学员情况汇总 > 在线课程 -- 一科总数
	private TextView tv_college_sitution_online_person_b;// 院校 > 学员情况汇总 > 在线课程 -- 二科总数 
	private TextView tv_college_sitution_online_person_c;// 院校 > 学员情况汇总 > 在线课程 -- 三科总数 
	private TextView tv_college_sitution_online_person_d;// 院校 > 学员情况汇总 > 在线课程 -- 四科总数
	
	private TextView tv_online_libblue_a;// 院校 > 学员情况汇总 > 在线课程 -- 蓝色一科人数
	private TextView tv_online_libblue_b;// 院校 > 学员情况汇总 > 在线课程 -- 蓝色二科人数
	private TextView tv_online_libblue_c;// 院校 > 学员情况汇总 > 在线课程 -- 蓝色三科人数
	private TextView tv_online_libblue_d;// 院校 > 学员情况汇总 > 在线课程 -- 蓝色四科人数
	
	private TextView tv_online_libgreen_a;// 院校 > 学员情况汇总 > 在线课程 -- 绿色一科人数
	private TextView tv_online_libgreen_b;// 院校 > 学员情况汇总 > 在线课程 -- 绿色二科人数
	private TextView tv_online_libgreen_c;// 院校 > 学员情况汇总 > 在线课程 -- 绿色三科人数
	private TextView tv_online_libgreen_d;// 院校 > 学员情况汇总 > 在线课程 -- 绿色四科人数
	
	private TextView tv_college_sitution_longlearn;// 院校 > 学员情况汇总 > 长学 -- 总数
	private TextView tv_college_sitution_longlearn_other_provinces;// 院校 > 学员情况汇总 > 长学 -- 外省中专数
	private TextView tv_college_sitution_longlearn_in_provinces;// 院校 > 学员情况汇总 > 长学 -- 该省中专数
	
	/**
	 * Each bar receives the local count of its subject divided by that subject's total, scaled so
	 * that a full share is 10000.
	 */
	private LongCustomClipLoading lcc_college_sitution_longlearn_a;// 院校 > 学员情况汇总 > 长学 -- 一科的百分比
	private LongCustomClipLoading lcc_college_sitution_longlearn_b;// 院校 > 学员情况汇总 > 长学 -- 二科的百分比
	private LongCustomClipLoading lcc_college_sitution_longlearn_c;// 院校 > 学员情况汇总 > 长学 -- 三科的百分比
	private LongCustomClipLoading lcc_college_sitution_longlearn_d;// 院校 > 学员情况汇总 > 长学 -- 四科的百分比
	
	private TextView tv_college_sitution_longlearn_person_a;// 院校 > 学员情况汇总 > 长学 -- 一科总数
	private TextView tv_college_sitution_longlearn_person_b;// 院校 > 学员情况汇总 > 长学 -- 二科总数 
	private TextView tv_college_sitution_longlearn_person_c;// 院校 > 学员情况汇总 > 长学 -- 三科总数 
	private TextView tv_college_sitution_longlearn_person_d;// 院校 > 学员情况汇总 > 长学 -- 四科总数
	
	private TextView tv_college_sitution_libblue_a;//  院校 > 学员情况汇总 > 蓝色一科人数
	private TextView tv_college_sitution_libblue_b;//  院校 > 学员情况汇总 > 蓝色二科人数
	private TextView tv_college_sitution_libblue_c;//  院校 > 学员情况汇总 > 蓝色三科人数
	private TextView tv_college_sitution_libblue_d;//  院校 > 学员情况汇总 > 蓝色四科人数
	
	private TextView tv_college_sitution_libgreen_a;//  院校 > 学员情况汇总 > 绿色一科人数
	private TextView tv_college_sitution_libgreen_b;//  院校 > 学员情况汇总 > 绿色二科人数
	private TextView tv_college_sitution_libgreen_c;//  院校 > 学员情况汇总 > 绿色三科人数
	private TextView tv_college_sitution_libgreen_d;//  院校 > 学员情况汇总 > 绿色四科人数
	
	/**
	 * Replaced by a new instance on every refresh; onDestroy releases only the one held here.
	 */
	private CollegeSituationSummaryControl mCollegeSituationSummaryControl;// 学员情况汇总 -- 模型控制层实现类
	/**
	 * Set from the response in doRequestSuccess and read by both fill methods, which use only
	 * element 0, so it must hold at least one element by the time the handler message runs.
	 */
	private List<CollegeSituationSummaryBean.SummarylistBean> listData;// 数据源
	
	/**
	 * Loaded in initView; the cast requires R.anim.rotating to define a rotate animation, or
	 * initView throws a ClassCastException.
	 */
	private RotateAnimation refreshingAnimation;// 旋转的动画
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so its views already exist when the base class's
		// onCreate runs.
		setContentView(R.layout.activity_college_situation_summary);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initView() {
		setTopModleText("学员情况汇总");
		
		rightTextImg = (ImageView) findViewById(R.id.layout_top_rightinfo);
		rightTextImg.setImageResource(R.drawable.refresh);
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotating);
		
		
		// Each id must exist in activity_college_situation_summary, otherwise findViewById returns
		// null and the field stays null.
		tv_college_sitution_all = (TextView) findViewById(R.id.tv_college_sitution_all);
		tv_college_sitution_all_other_provinces = (TextView) findViewById(R.id.tv_college_sitution_all_other_provinces);
		tv_college_sitution_all_in_provinces = (TextView) findViewById(R.id.tv_college_sitution_all_in_provinces);
		
		tv_college_sitution_online = (TextView) findViewById(R.id.tv_college_sitution_online);
		tv_college_sitution_online_other_provinces = (TextView) findViewById(R.id.tv_college_sitution_online_other_provinces);
		tv_college_sitution_online_in_provinces = (TextView) findViewById(R.id.tv_college_sitution_online_in_provinces);
		
		pw_college_sitution_online_a = (ProgressWheel) findViewById(R.id.pw_college_sitution_online_a);
		pw_college_sitution_online_b = (ProgressWheel) findViewById(R.id.pw_college_sitution_online_b);
		pw_college_sitution_online_c = (ProgressWheel) findViewById(R.id.pw_college_sitution_online_c);
		pw_college_sitution_online_d = (ProgressWheel) findViewById(R.id.pw_college_sitution_online_d);
		
		tv_college_sitution_online_person_a = (TextView) findViewById(R.id.tv_college_sitution_online_person_a);
		tv_college_sitution_online_person_b = (TextView) findViewById(R.id.tv_college_sitution_online_person_b);
		tv_college_sitution_online_person_c = (TextView) findViewById(R.id.tv_college_sitution_online_person_c);
		tv_college_sitution_online_person_d = (TextView) findViewById(R.id.tv_college_sitution_online_person_d);
		
		tv_online_libblue_a = (TextView) findViewById(R.id.tv_online_libblue_a);
		tv_online_libblue_b = (TextView) findViewById(R.id.tv_online_libblue_b);
		tv_online_libblue_c = (TextView) findViewById(R.id.tv_online_libblue_c);
		tv_online_libblue_d = (TextView) findViewById(R.id.tv_online_libblue_d);
		
		tv_online_libgreen_a = (TextView) findViewById(R.id.tv_online_libgreen_a);
		tv_online_libgreen_b = (TextView) findViewById(R.id.tv_online_libgreen_b);
		tv_online_libgreen_c = (TextView) findViewById(R.id.tv_online_libgreen_c);
		tv_online_libgreen_d = (TextView) findViewById(R.id.tv_online_libgreen_d);
		
		tv_college_sitution_longlearn = (TextView) findViewById(R.id.tv_college_sitution_longlearn);
		tv_college_sitution_longlearn_other_provinces = (TextView) findViewById(R.id.tv_college_sitution_longlearn_other_provinces);
		tv_college_sitution_longlearn_in_provinces = (TextView) findViewById(R.id.tv_college_sitution_longlearn_in_provinces);
		
		lcc_college_sitution_longlearn_a = (LongCustomClipLoading) findViewById(R.id.lcc_college_sitution_longlearn_a);
		lcc_college_sitution_longlearn_b = (LongCustomClipLoading) findViewById(R.id.lcc_college_sitution_longlearn_b);
		lcc_college_sitution_longlearn_c = (LongCustomClipLoading) findViewById(R.id.lcc_college_sitution_longlearn_c);
		lcc_college_sitution_longlearn_d = (LongCustomClipLoading) findViewById(R.id.lcc_college_sitution_longlearn_d);
		
		tv_college_sitution_longlearn_person_a = (TextView) findViewById(R.id.tv_college_sitution_longlearn_person_a);
		tv_college_sitution_longlearn_person_b = (TextView) findViewById(R.id.tv_college_sitution_longlearn_person_b);
		tv_college_sitution_longlearn_person_c = (TextView) findViewById(R.id.tv_college_sitution_longlearn_person_c);
		tv_college_sitution_longlearn_person_d = (TextView) findViewById(R.id.tv_college_sitution_longlearn_person_d);
		
		tv_college_sitution_libblue_a = (TextView) findViewById(R.id.tv_college_sitution_libblue_a);
		tv_college_sitution_libblue_b = (TextView) findViewById(R.id.tv_college_sitution_libblue_b);
		tv_college_sitution_libblue_c = (TextView) findViewById(R.id.tv_college_sitution_libblue_c);
		tv_college_sitution_libblue_d = (TextView) findViewById(R.id.tv_college_sitution_libblue_d);
		
		tv_college_sitution_libgreen_a = (TextView) findViewById(R.id.tv_college_sitution_libgreen_a);
		tv_college_sitution_libgreen_b = (TextView) findViewById(R.id.tv_college_sitution_libgreen_b);
		tv_college_sitution_libgreen_c = (TextView) findViewById(R.id.tv_college_sitution_libgreen_c);
		tv_college_sitution_libgreen_d = (TextView) findViewById(R.id.tv_college_sitution_libgreen_d);
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there;
	 * doRequestSuccess hands the data over through it, which keeps every view update on the UI
	 * thread whichever thread delivered the response.
	 */
	@SuppressLint("HandlerLeak") 
	private Handler mHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1, sent by doRequestSuccess, is handled and other codes are ignored;
			// online data is filled before long-learning data, both from the same listData.
			switch (msg.what) {
				case 1:
					initOnLineData();// 在线课程数据填充
					initLongLearnData();// 初始化长学数据
					
					break;
			}
		}
	};
	
	/**
	 * 功能: 在线课程数据填充 
	 */
	public void initOnLineData(){
		// The totals end with an opening full-width parenthesis, and the two province counts set
		// next are shown in separate views after it.
		tv_college_sitution_all.setText(listData.get(0).stuCount + "人（");// 院校 > 学员情况汇总 > 所有院校汇总  -- 学员总数
		tv_college_sitution_all_other_provinces.setText(listData.get(0).stuCountLocalField + "人");// 院校 > 学员情况汇总 > 所有院校汇总   -- 其他省份中专数
		tv_college_sitution_all_in_provinces.setText(listData.get(0).stuCountLocal + "人");// 院校 > 学员情况汇总 > 所有院校汇总 -- 该省中专数
		
		tv_college_sitution_online.setText(listData.get(0).stuCountZX + "人（");// 院校 > 学员情况汇总 > 在线课程 -- 在线课程学员总数
		tv_college_sitution_online_other_provinces.setText(listData.get(0).stuCountFieldZX + "人");// 院校 > 学员情况汇总 > 在线课程 -- 非本省中专数
		tv_college_sitution_online_in_provinces.setText(listData.get(0).stuCountLocalZX+ "人");// 院校 > 学员情况汇总 > 在线课程 -- 本省中专数
		
		
		/*
		 * 在线课程 -- 科目人数数据填充
		 */
		tv_online_libblue_a.setText(listData.get(0).subjectOneCountLocal + "");// 蓝色一科
		tv_online_libblue_b.setText(listData.get(0).subjectTwoCountLocal + "");// 蓝色二科
		tv_online_libblue_c.setText(listData.get(0).subjectThreeCountLocal + "");// 蓝色三科
		tv_online_libblue_d.setText(listData.get(0).subjectFourCountLocal + "");// 蓝色四科
		
		// Blue labels show the local counts and green labels the field counts of each subject.
		tv_online_libgreen_a.setText(listData.get(0).subjectOneCountField + "");// 绿色一科
		tv_online_libgreen_b.setText(listData.get(0).subjectTwoCountField + "");// 绿色二科
		tv_online_libgreen_c.setText(listData.get(0).subjectThreeCountField + "");// 绿色三科
		tv_online_libgreen_d.setText(listData.get(0).subjectFourCountField + "");// 绿色四科
		
		
		// Totals are held as float so the divisions below are floating point; with integer
		// operands 30 / 120 would give 0 before scaling.
		float int_online_all_libblue_a = listData.get(0).subjectOneCount;// 获取a学生总人数
		float int_online_all_libblue_b = listData.get(0).subjectTwoCount;// 获取b学生总人数
		float int_online_all_libblue_c = listData.get(0).subjectThreeCount;// 获取c学生总人数
		float int_online_all_libblue_d = listData.get(0).subjectFourCount;// 获取d学生总人数
		
		/*
		 * 在线课程-- 进度条数据填充
		 */
		if(listData.get(0).subjectOneCountField != 0){
			// Example: 30 field students out of a subject total of 120 gives 30 / 120 = 0.25,
			// times 360 = 90, a quarter turn; the cast drops any fraction.
			pw_college_sitution_online_a.setProgress((int)(listData.get(0).subjectOneCountField / int_online_all_libblue_a * 360));// 一科进度条
		}else {
			// A zero field count takes this branch and draws an empty wheel without dividing.
			pw_college_sitution_online_a.setProgress(0);// 一科进度条
		}
		
		
		if(listData.get(0).subjectTwoCountField != 0){
			pw_college_sitution_online_b.setProgress((int)(listData.get(0).subjectTwoCountField / int_online_all_libblue_b * 360));// 二科进度条
		}else {
			pw_college_sitution_online_b.setProgress(0);// 二科进度条
		}
		
		
		if(listData.get(0).subjectThreeCountField != 0){
			pw_college_sitution_online_c.setProgress((int)(listData.get(0).subjectThreeCountField / int_online_all_libblue_c * 360));// 三科进度条
		}else {
			pw_college_sitution_online_c.setProgress(0);// 三科进度条
		}
		
		if(listData.get(0).subjectFourCountField != 0){
			pw_college_sitution_online_d.setProgress((int)(listData.get(0).subjectFourCountField / int_online_all_libblue_d * 360));// 四科进度条
		}else {
			pw_college_sitution_online_d.setProgress(0);// 四科进度条
		}
		
		// Forces each wheel to redraw with the progress just set.
		pw_college_sitution_online_a.invalidate();// 刷新视图
		pw_college_sitution_online_b.invalidate();// 刷新视图
		pw_college_sitution_online_c.invalidate();// 刷新视图
		pw_college_sitution_online_d.invalidate();// 刷新视图
		
		// The labels under the wheels show the raw subject totals used as denominators above.
		tv_college_sitution_online_person_a.setText("总" + listData.get(0).subjectOneCount + "人");// 总数
		tv_college_sitution_online_person_b.setText("总" + listData.get(0).subjectTwoCount + "人");// 总数
		tv_college_sitution_online_person_c.setText("总" + listData.get(0).subjectThreeCount + "人");// 总数
		tv_college_sitution_online_person_d.setText("总" + listData.get(0).subjectFourCount + "人");// 总数
	}
	
	/**
	 * 功能: 长学数据填充 
	 */
	public void initLongLearnData(){
		// Same layout as the online totals: the count ends with an opening parenthesis, followed
		// by the field and local counts in their own views.
		tv_college_sitution_longlearn.setText(listData.get(0).waitForLearnCount + "人（");// 院校 > 学员情况汇总 > 长学 -- 总数
		tv_college_sitution_longlearn_other_provinces.setText(listData.get(0).waitForLearnCountField + "人");// 院校 > 学员情况汇总 > 长学 -- 外省中专数
		tv_college_sitution_longlearn_in_provinces.setText(listData.get(0).waitForLearnCountLocal + "人");// 院校 > 学员情况汇总 > 长学 -- 该省中专数
		
		
		// As in the online section, blue shows local and green shows field counts.
		tv_college_sitution_libblue_a.setText(listData.get(0).waitForLearnCountSubjectOneLocal + "");// 长学蓝色一科人数
		tv_college_sitution_libblue_b.setText(listData.get(0).waitForLearnCountSubjectTwoLocal + "");// 长学蓝色二科人数
		tv_college_sitution_libblue_c.setText(listData.get(0).waitForLearnCountSubjectThreeLocal + "");// 长学蓝色三科人数
		tv_college_sitution_libblue_d.setText(listData.get(0).waitForLearnCountSubjectFourLocal + "");// 长学蓝色四科人数
		
		tv_college_sitution_libgreen_a.setText(listData.get(0).waitForLearnCountSubjectOneField + "");// 长学绿色一科人数
		tv_college_sitution_libgreen_b.setText(listData.get(0).waitForLearnCountSubjectTwoField + "");// 长学绿色二科人数
		tv_college_sitution_libgreen_c.setText(listData.get(0).waitForLearnCountSubjectThreeField + "");// 长学绿色三科人数
		tv_college_sitution_libgreen_d.setText(listData.get(0).waitForLearnCountSubjectFourField + "");// 长学绿色四科人数
		
		
		// Float again so the ratios below keep their fraction before scaling.
		float int_college_sitution_all_a = listData.get(0).waitForLearnCountSubjectOne;// 获取a学生总人数
		float int_college_sitution_all_b = listData.get(0).waitForLearnCountSubjectTwo;// 获取b学生总人数
		float int_college_sitution_all_c = listData.get(0).waitForLearnCountSubjectThree;// 获取c学生总人数
		float int_college_sitution_all_d = listData.get(0).waitForLearnCountSubjectFour;// 获取d学生总人数
		
		/*
		 * 长学 -- 百分比数据填充
		 */
		if(listData.get(0).waitForLearnCountSubjectOneLocal != 0){
			// Unlike the wheels, the bars use the local count: for example 25 local out of a total
			// of 200 gives 0.125 times 10000 = 1250. A zero local count sets 0 without dividing.
			lcc_college_sitution_longlearn_a.setData((int)(listData.get(0).waitForLearnCountSubjectOneLocal / int_college_sitution_all_a * 10000));// 设置长学一的百分比
		}else {
			lcc_college_sitution_longlearn_a.setData(0);// 设置长学一的百分比
		}
		
		if(listData.get(0).waitForLearnCountSubjectTwoLocal != 0){
			lcc_college_sitution_longlearn_b.setData((int)(listData.get(0).waitForLearnCountSubjectTwoLocal / int_college_sitution_all_b * 10000));// 设置长学二的百分比
		}else {
			lcc_college_sitution_longlearn_b.setData(0);// 设置长学二的百分比
		}
		
		
		if(listData.get(0).waitForLearnCountSubjectThreeLocal != 0){
			lcc_college_sitution_longlearn_c.setData((int)(listData.get(0).waitForLearnCountSubjectThreeLocal / int_college_sitution_all_c * 10000));// 设置长学三的百分比
		}else {
			lcc_college_sitution_longlearn_c.setData(0);// 设置长学三的百分比
		}
		
		if(listData.get(0).waitForLearnCountSubjectFourLocal != 0){
			lcc_college_sitution_longlearn_d.setData((int)(listData.get(0).waitForLearnCountSubjectFourLocal / int_college_sitution_all_d * 10000));// 设置长学四的百分比
		}else {
			lcc_college_sitution_longlearn_d.setData(0);// 设置长学四的百分比
		}
		
		// Totals used as denominators for the bars above.
		tv_college_sitution_longlearn_person_a.setText("总" + listData.get(0).waitForLearnCountSubjectOne + "人");// 长学一科总数
		tv_college_sitution_longlearn_person_b.setText("总" + listData.get(0).waitForLearnCountSubjectTwo + "人");// 长学二科总数
		tv_college_sitution_longlearn_person_c.setText("总" + listData.get(0).waitForLearnCountSubjectThree + "人");// 长学三科总数
		tv_college_sitution_longlearn_person_d.setText("总" + listData.get(0).waitForLearnCountSubjectFour + "人");// 长学四科总数
		
		onResume();
		
	}
	
	/**
	 * The refresh icon has its own listener from initAction, so nothing is routed here.
	 */
	@Override
	public void onClick(View v) {
		
	}


	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// Stops the spin at once on failure, after the base class handling; listData and the views
		// keep their previous values.
		super.doRequestFall(info, mBaseBean);
		rightTextImg.clearAnimation();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

		// On success the spin stops one second later, and only if the activity is not finishing,
		// so it stays visible briefly even for a fast response.
		rightTextImg.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					rightTextImg.clearAnimation();
				}
			}
		}, 1000);

		// A null bean sends no message and leaves the views as they were; a non-null one must be a
		// CollegeSituationSummaryBean for the cast to hold.
		if (mBaseBean != null) {			
			CollegeSituationSummaryBean SummaryBean = (CollegeSituationSummaryBean) mBaseBean;
			listData = SummaryBean.listData;

			// Message.obtain takes a message from the global pool; what = 1 is the only code
			// mHandler acts on.
			Message msg = Message.obtain();// 消息对象
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Each call builds a new control, with the school id read from shared preferences at that
	 * moment, so a change of school applies on the next refresh. The icon starts spinning after
	 * the request is sent, and doRequestSuccess or doRequestFall stops it.
	 */
	public void HttpRequest(){
		mCollegeSituationSummaryControl = new CollegeSituationSummaryControl(this);
		mCollegeSituationSummaryControl.schoolId = CommonSharedPrefer.get(this, AdminSharedPrefer.SCHOOLID);
		mCollegeSituationSummaryControl.doRequest();
		rightTextImg.startAnimation(refreshingAnimation);
	}
	
	@Override
	protected void initAction() {
		// Each tap starts a new request, even while an earlier one is still pending.
		rightTextImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HttpRequest();
			}
		});
	}
	
	@Override
	protected void initData() {
		// First load when the screen opens, through the same path as the refresh icon.
		HttpRequest();
	}
	
	@Override
	protected void onDestroy() {
		// Null if HttpRequest never ran.
		if(mCollegeSituationSummaryControl != null){
			mCollegeSituationSummaryControl.onDestroy();
		}
		super.onDestroy();
	}
}

/*
 * Shows the last six months as expandable groups of students for the logged-in teacher. Opening a
 * group fetches that month's students once, through GetThisMonthStudyInfoByTeacherIdCardControl,
 * and caches them in map under the group position. The group click handler manages expansion
 * itself, so at most one group is open, tracked in sign. Tapping a student cell opens
 * StudentProgressActivity with the entity taken from the cell's tag.
 */
package com.yc.jpyy.teacher.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.ToastView;
import com.yc.jpyy.teacher.control.GetThisMonthStudyInfoByTeacherIdCardControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.DateBean;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean;
import com.yc.jpyy.teacher.view.adapter.ExpandableGridAdapter;
import com.yc.jpyy.teacher.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学员学习进度
 */

public class StudentStudyProgressActivity extends BaseActivity
{

	private ExpandableListView list_month;
	/**
	 * -1 when no group is open; otherwise the position of the expanded group.
	 */
	private int sign = -1;
	/**
	 * Keyed by group position. A key being present means that month was loaded, so it is not
	 * fetched again.
	 */
	@SuppressLint("UseSparseArrays")
	private Map<Integer, List<GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity>> map = new HashMap<Integer, List<GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity>>();
	private List<DateBean> listData = new ArrayList<DateBean>();
	private ExpandableGridAdapter adapter;
	public static final int MSG_GETSTUDENT = 0x111113;

	private GetThisMonthStudyInfoByTeacherIdCardControl mControl;
	/**
	 * Group of the most recent click; doRequestSuccess stores the response under whatever value
	 * this holds when the response arrives.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_studentstudyprogress);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds six months, oldest first. i runs from 5 to 0, and i months are subtracted from a
	 * fresh current date. For example, a current month index of 2 minus 5 gives -3, which Date
	 * rolls over to index 9 of the previous year.
	 */
	private ArrayList<DateBean> initDate()
	{
		java.util.ArrayList<DateBean> listMonthData = new ArrayList<DateBean>();
		Date mDate = new Date();
		for (int i = 5; i >= 0; i--)
		{
			// 先设为当月1号，避免月末减月份时日期溢出到下个月
			mDate.setDate(1);
			mDate.setMonth(mDate.getMonth() - i);
			DateBean mDateBean = new DateBean();
			// The display text uses yyyy年MM月. The yyyy-MM form becomes the request's monthinfo.
			mDateBean.setAppDate(com.yc.common.utils.DateUtils.format(mDate,
					"yyyy年MM月"));
			mDateBean.setServiceDate(com.yc.common.utils.DateUtils.format(mDate,
					"yyyy-MM"));
			// Reset so that each iteration subtracts from the current date, not from the previous
			// result.
			mDate = new Date();
			listMonthData.add(mDateBean);
		}
		return listMonthData;
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean)
	{
		// The progress dialog opened in getStudentData is closed before either outcome.
		cancleProgress();
		// On a null bean only a toast is shown. map stays without this key, so opening the group
		// again refetches.
		if (mBaseBean == null)
			ToastView.showMessage(this, info);
		else
		{
			GetThisMonthStudyInfoByTeacherIdCardBean mBean = (GetThisMonthStudyInfoByTeacherIdCardBean) mBaseBean;
			// The adapter is given the whole map each time, not just the new month.
			map.put(position, mBean.data);
			adapter.setMapData(map);
		}
	}

	@Override
	protected void initView()
	{
		setTopModleText("学员学习进度");
		list_month = (ExpandableListView) findViewById(R.id.list_month);
	}

	@Override
	protected void initAction()
	{
		list_month.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
		{
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id)
			{
				// Recorded before any branch, so a fetch started below is filed under this group.
				position = groupPosition;
				if (sign == -1)
				{
					// 展开被选的group
					list_month.expandGroup(groupPosition);
					// 设置被选中的group置于顶端
					list_month.setSelectedGroup(groupPosition);
					sign = groupPosition;

					if (!map.containsKey(groupPosition))
					{
						getStudentData(groupPosition);
					}
				}
				else if (sign == groupPosition)
				{
					list_month.collapseGroup(sign);
					sign = -1;
				}
				else
				{
					// 先关上之前展开的group
					list_month.collapseGroup(sign);
					// 展开被选的group
					list_month.expandGroup(groupPosition);
					// 设置被选中的group置于顶端
					list_month.setSelectedGroup(groupPosition);
					sign = groupPosition;

					if (!map.containsKey(groupPosition))
					{
						getStudentData(groupPosition);
					}
				}
				// Returning true consumes the click, so ExpandableListView does not also toggle
				// the group.
				return true;
			}
		});

		list_month.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id)
			{
				// The tapped cell's tag is the student (ExpandableGridAdapter).
				Intent intent = new Intent(StudentStudyProgressActivity.this,
						StudentProgressActivity.class);
				intent.putExtra("ListDataEntity", (GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity) v.getTag());
				startActivity(intent);
				// The tapped cell's tag must hold a ListDataEntity; StudentProgressActivity reads
				// it without a check.
				return false;
			}
		});
	}

	private void getStudentData(int groupPosition)
	{
		// A new control per fetch, using the teacher id stored under "userId" and the month's
		// yyyy-MM value.
		mControl = new GetThisMonthStudyInfoByTeacherIdCardControl(this);
		mControl.teacherid = CommonSharedPrefer.get(this, "userId");
		mControl.monthinfo = listData.get(groupPosition).getServiceDate();
		showProgress(this, "获取学员信息中...");
		mControl.doRequest();
	}

	@Override
	protected void initData()
	{
		// listData has to be filled here before any group click, because getStudentData indexes it
		// by group position.
		listData = initDate();
		adapter = new ExpandableGridAdapter(this, listData);
		list_month.setAdapter(adapter);
	}
}

/*
 * Shows a fixed list of three recruitment notices. Each row pairs a title from mDatas with a date
 * text from mDatas1 at the same index.
 */
package com.yc.jpyy.teacher.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;

public class RecruitStudentsAdapter extends BaseAdapter {
	private Context context;
	TextView tv, tv1;
	/**
	 * The two arrays are parallel and must keep the same length as the count that getCount
	 * returns.
	 */
	String mDatas [] = new String[] { "春季报班优惠政策", "手机app预约大优惠啦", "招生VIP" };
	String mDatas1 [] = new String[] { "2015-3-4", "2016-4-4", "2013-3-3" };
	public RecruitStudentsAdapter(Context context) {

		this.context = context;
	}

	@Override
	public int getCount() {
		// The fixed count matches the array length; adding a notice means changing both arrays and
		// this number.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		// The item for a row is its position itself.
		return position;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so rows are never
		// recycled.
		View view = LayoutInflater.from(context).inflate(
				R.layout.adapter_recruitstudents, null);
		tv = (TextView) view.findViewById(R.id.sug_title);
		tv1 = (TextView) view.findViewById(R.id.sug_status);
		tv.setText(mDatas[position]);
		tv1.setText(mDatas1[position]);
		return view;


	}

}

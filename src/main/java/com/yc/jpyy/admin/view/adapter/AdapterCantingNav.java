/*
 * Supplies one row per CantingFenleiData entry, showing the entry's time without its first five
 * characters and its week text, and draws the row at selectedPosition in the err_text color while
 * every other row stays black. The list and the selection come from the constructor and are later
 * replaced together through setDate, which also redraws the list.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.CantingFenleiData;
import com.yc.jpyy.teacher.R;

import java.util.List;

public class AdapterCantingNav extends BaseAdapter {
	List<CantingFenleiData> list;
	Context context;
	/**
	 * Index of the highlighted row, compared with each position in getView; a value outside
	 * 0..getCount()-1 highlights nothing.
	 */
	int selectedPosition = 0;
	
	public AdapterCantingNav(Context c, List<CantingFenleiData> list,int selectedPosition) {
		this.context = c;
		this.list = list;
		this.selectedPosition =  selectedPosition;
	}

	/**
	 * Swaps the list and the selection in one step, then redraws.
	 */
	public void setDate(List<CantingFenleiData> list, int selectPosition) {
		this.list = list;
		this.selectedPosition = selectPosition;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contertView, ViewGroup group) {
		if (contertView == null) {
			contertView = LayoutInflater.from(context).inflate(
					R.layout.canting_fenlei_nav, null);
		}
		CantingFenleiData baseDic = list.get(position);
		final TextView name = (TextView) contertView.findViewById(R.id.canting_fenlei_name);
		TextView tv_classYesyes = (TextView) contertView.findViewById(R.id.tv_classYesyes);
		TextView tv_classSwwk = (TextView) contertView.findViewById(R.id.tv_classSwwk);
		
		String time=list.get(position).getTime();
		// Keeps the characters from index 5 onward, so a ten-character time shows its last five;
		// the time must be non-null and at least five characters long, or substring throws.
		time=time.substring(5, time.length());
		name.setText(time);
		// Hidden on every bind, so a recycled row never shows it.
		tv_classYesyes.setVisibility(View.GONE);
		tv_classSwwk.setText(list.get(position).getWeek());
		
		if (selectedPosition == position) {
			name.setTextColor(name.getResources().getColor(com.yc.common.utils.R.color.err_text));
			tv_classSwwk.setTextColor(name.getResources().getColor(com.yc.common.utils.R.color.err_text));
		} else {
			name.setTextColor(name.getResources().getColor(com.yc.common.utils.R.color.black));
			tv_classSwwk.setTextColor(name.getResources().getColor(com.yc.common.utils.R.color.black));
		}
		return contertView;
  }
}

/*
 * Binds teacher entries to rows showing the teacher's name, with the sort-letter header shown only
 * on the first row of each letter run. getView compares the row's position with
 * getPositionForSection of its own first character, which scans from the top for the first match,
 * so rows sharing a letter must be adjacent, as they are after sorting with PinyinComparator.
 * updateListView replaces the list by reference and redraws.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean;
import com.yc.jpyy.teacher.R;

import java.util.List;

/**
 * 教练通讯录适配器：按首字母分组，每组第一行上方显示字母
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<GetTeacherListInfoBean.GetTeacherListInfo> list = null;
	private Context mContext;

	public SortAdapter(Context mContext, List<GetTeacherListInfoBean.GetTeacherListInfo> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * 数据变化时（如筛选后）刷新列表
	 */
	public void updateListView(List<GetTeacherListInfoBean.GetTeacherListInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		// There is no null check here, so list must be set before the list view asks for a count.
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		final GetTeacherListInfoBean.GetTeacherListInfo mContent = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
			viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// 该组的第一行显示字母
		int section = getSectionForPosition(position);
		// Example: rows A, A, B give sections 65, 65, 66; row 1 finds the first A at 0 and hides
		// its header, while row 2 is the first B and shows it.
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			viewHolder.tvLetter.setText(mContent.getSortLetters());
		} else {
			// GONE rather than INVISIBLE, so a recycled row that had a header no longer reserves
			// its space.
			viewHolder.tvLetter.setVisibility(View.GONE);
		}

		viewHolder.tvTitle.setText(this.list.get(position).getTeacherName());

		return view;
	}

	final static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
	}

	/**
	 * 该位置所在分组的首字母
	 */
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 首字母为 section 的第一行的位置，没有则为 -1
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}

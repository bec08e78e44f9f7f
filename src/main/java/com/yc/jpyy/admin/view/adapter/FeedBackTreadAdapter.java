/*
 * Shows feedback entries in a ListView with two text fields per row, recycling row views through a
 * ViewHolder stored as the view's tag; the inflater is taken from the context once in the
 * constructor and reused for every new row.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.admin.view.entity.GetFeedbackListBean;
import com.yc.jpyy.teacher.R;

import java.util.List;

/**
 * 投诉列表：每行显示反馈标题和提交时间
 */
public class FeedBackTreadAdapter extends BaseAdapter {
	private List<GetFeedbackListBean.GetFeedbackList> data;
	private LayoutInflater inflater;

	public FeedBackTreadAdapter(Context context, List<GetFeedbackListBean.GetFeedbackList> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView are never reached without data.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_item_feedbacktread, null);
			holder = new ViewHolder();
			holder.tv_feedback_title = (TextView) convertView.findViewById(R.id.tv_feedback_title);
			holder.tv_feedback_date = (TextView) convertView.findViewById(R.id.tv_feedback_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every entry needs a CreateTime holding a whole number, because Long.valueOf throws
		// NumberFormatException on null or non-numeric text and the row then cannot be drawn.
		GetFeedbackListBean.GetFeedbackList item = data.get(position);
		holder.tv_feedback_title.setText(item.Title);
		// CreateTime 是毫秒数字符串，和详情页一样转成日期显示
		holder.tv_feedback_date.setText(DateUtils.getDateToString(Long.valueOf(item.CreateTime)));
		return convertView;
	}

	private class ViewHolder {
		TextView tv_feedback_title;
		TextView tv_feedback_date;
	}
}

/*
 * Mirrors CarLocationStartAdapyer on the same item_carlocation layout, but labels every car 离线 and
 * draws the RegistrationNO and the label in grey, since 0x69 is used for all three color channels.
 * A null list reports zero rows, while getItem and getView expect a non-null list.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.AdminCarLocationListBean;
import com.yc.jpyy.teacher.R;

import java.util.List;

public class CarLocationStopAdapyer extends BaseAdapter {
	private List<AdminCarLocationListBean.CarLocationListBean> data;
	private LayoutInflater inflater = null;
	private Context mContext;
	

	public CarLocationStopAdapyer(Context context, List<AdminCarLocationListBean.CarLocationListBean> data) {
		this.data = data;
		mContext=context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * Empties the shared list object instead of replacing it, so any other holder of that list
	 * sees it emptied; the list must be non-null and modifiable.
	 */
	public void setClear(){
		data.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// View lookups run only on first inflation; recycled rows get their ViewHolder back from
		// the tag set here.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_carlocation, null);
			holder.tv_carnum = (TextView) convertView.findViewById(R.id.tv_carnum);
			holder.tv_carstate=(TextView)convertView.findViewById(R.id.tv_carstate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_carnum.setText(data.get(position).RegistrationNO);
		holder.tv_carstate.setText("离线");
		holder.tv_carnum.setTextColor(Color.argb(0xFF, 0x69, 0x69, 0x69));
		holder.tv_carstate.setTextColor(Color.argb(0xFF, 0x69, 0x69, 0x69));

        return convertView;  

	}

	private class ViewHolder {
		TextView tv_carnum;
		TextView tv_carstate;
	}
}

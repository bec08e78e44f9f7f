/*
 * Supplies a ListView with one row per time-slot string, inflating item_confirmapp_sorttime once
 * per row view and reusing it through a ViewHolder kept in the view's tag.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;

import java.util.List;

/**
 * 确认预约页的时间段列表，每行显示一个所选的上课时间段
 */
public class ComfirmAppSortTimeAdapyer extends BaseAdapter {
    private Context context;
    private List<String> data;

    public ComfirmAppSortTimeAdapyer(Context context, List<String> data) {
        super();
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        // A null list counts as zero rows, so the list never calls getItem or getView for it.
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView tv_tiemSlot;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh view needs findViewById; a recycled view already carries its holder as its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_confirmapp_sorttime, null);
            holder = new ViewHolder();
            holder.tv_tiemSlot = (TextView) convertView.findViewById(R.id.tv_tiemSlot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, since a recycled view still shows the text of the row it last held.
        holder.tv_tiemSlot.setText(data.get(position));
        return convertView;
    }
}

/*
 * Lists course time slots with their type and a booked/capacity count. For each row getView picks
 * one state: full, already booked by this student, or open with a checkbox. Checkbox choices go
 * into the public state map, keyed by row position, where outside code can read which slots are
 * picked. setData replaces the rows and setClear empties the current list, and both redraw.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.yc.common.utils.EmptyUtil;
import com.yc.jpyy.teacher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassInfoAdapyer extends BaseAdapter {
    private Context context;
    private List<GetReleaseCourseBean.Course> data = new ArrayList<GetReleaseCourseBean.Course>();
    /**
     * A position maps to true only while its box is checked; unchecking removes the key. Keys are
     * positions, so after the rows change they refer to whatever row now sits at that index.
     */
    public HashMap<Integer, Boolean> state = new HashMap();

    public ClassInfoAdapyer(Context context, List<GetReleaseCourseBean.Course> data) {
        super();
        this.context = context;
        this.data.clear();
        this.data = data;

        notifyDataSetChanged();
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * This clears the list object the caller handed in, since data holds that same reference.
     */
    public void setClear() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public void setData(List<GetReleaseCourseBean.Course> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView tv_classTime, tv_classType, tv_classStatus, tv_appointmentCount, tv_classNew, tv_classMoney,
                 tv_drivingType;
        CheckBox cb_classStatus;
    }

    @SuppressWarnings("static-access")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (data == null || data.size() < 1)
            return null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_classinfo_order, null);
            holder = new ViewHolder();
            holder.tv_classTime = (TextView) convertView.findViewById(R.id.tv_classTime);
            holder.cb_classStatus = (CheckBox) convertView.findViewById(R.id.cb_classStatus);
            holder.tv_classType = (TextView) convertView.findViewById(R.id.tv_classType);
            holder.tv_appointmentCount = (TextView) convertView.findViewById(R.id.tv_appointmentCount);
            convertView.setTag(holder);
            holder.tv_classStatus = (TextView) convertView.findViewById(R.id.tv_classStatus);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetReleaseCourseBean.Course mGetReservelistData = data.get(position);

        holder.tv_classTime.setText(mGetReservelistData.courseTimeSlot);
        // An empty Appointment counts as "0". With Appointment "2" and appointmentCount "5" the
        // row shows "2/5人".
        String appoint = EmptyUtil.NoEmptyString(mGetReservelistData.Appointment)
                ? mGetReservelistData.Appointment : "0";
        holder.tv_appointmentCount.setText((appoint) + "/" + mGetReservelistData.appointmentCount + "人");
        holder.tv_classType.setText(mGetReservelistData.courseType);
        // The slot is full when booked >= capacity, so "5" and "5" shows 已满. A non-numeric
        // appointmentCount makes Integer.valueOf throw.
        if (Integer.valueOf(appoint) >= Integer.valueOf(mGetReservelistData.appointmentCount)) {
            holder.cb_classStatus.setVisibility(View.GONE);
            holder.tv_classStatus.setVisibility(View.VISIBLE);
            holder.tv_classStatus.setText("已满");
        } else {
            // 判断该学员有没有预约
            if (!mGetReservelistData.AppointmentInfo.equals("") && !mGetReservelistData.AppointmentInfo.equals("nil")
                    && !mGetReservelistData.AppointmentInfo.equals("未预约")) {
                holder.cb_classStatus.setVisibility(View.GONE);
                holder.tv_classStatus.setVisibility(View.VISIBLE);
                holder.tv_classStatus.setText("已预约");
            } else {
                // Only rows that are neither full nor booked get a visible checkbox.
                holder.cb_classStatus.setVisibility(View.VISIBLE);
                holder.tv_classStatus.setVisibility(View.GONE);
            }
        }

        // The listener is replaced before setChecked on purpose. A recycled checkbox still holds
        // the old listener with the old position, so restoring its state first would write into
        // the previous row's entry.
        holder.cb_classStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    state.put(position, isChecked);
                } else {
                    state.remove(position);
                }
            }
        });
        // This restores the box from state. The call also fires the new listener, which writes
        // back the same value.
        holder.cb_classStatus.setChecked((state.get(position) == null ? false : true));
        return convertView;
    }
}

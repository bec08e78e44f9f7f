/*
 * Lists a student's study-result records, one row per listData entry. Each row shows the subject
 * name, a begin date formatted from the BeginTime milliseconds through DateUtils, and the valid
 * and actual minutes of study. Row views are looked up once and cached in a ViewHolder that is
 * stored as the row's tag.
 */
package com.yc.jpyy.teacher.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.GetStudyResultDetailBean;

import java.util.List;

public class StudentProgressDeatialAdapter  extends BaseAdapter {

    private Context mContext;
    private List<GetStudyResultDetailBean.listData> data;
    private String mSubject;


    public StudentProgressDeatialAdapter(Context mContext, List<GetStudyResultDetailBean.listData> data) {

        this.mContext = mContext;
        this.data = data;
        this.mSubject = mSubject;

    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return data != null ? data.size():0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns null instead of throwing.
        return data != null ? data.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row's views are looked up once and cached in its tag; a recycled row reuses that
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.studentprogressdeatia_item,
                    null);
            holder = new ViewHolder();


            holder.tv_subject=(TextView)convertView.findViewById(R.id.tv_subject);
            holder.tv_subjectTime=(TextView)convertView.findViewById(R.id.tv_subjectTime);
            holder.tv_availableTime=(TextView)convertView.findViewById(R.id.tv_availableTime);
            holder.tv_unAvailableTime=(TextView)convertView.findViewById(R.id.tv_unAvailableTime);
            holder.tv_unAvailableContent=(TextView)convertView.findViewById(R.id.tv_unAvailableContent);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_subject.setText(data.get(position).subjectName);
        // BeginTime must be a numeric millisecond string, or Long.valueOf throws
        // NumberFormatException.
        holder.tv_subjectTime.setText(DateUtils.getDateToString(Long.valueOf(data.get(position).BeginTime)));
        // The valid minutes are labelled "有效学时" with "分钟" after them, so a ValidActualTime of 45
        // shows as "有效学时  45分钟".
        holder.tv_availableTime.setText("有效学时  " + data.get(position).ValidActualTime + "分钟");
        // The tv_unAvailableTime view shows the ActualTime minutes under the label "实际学时".
        holder.tv_unAvailableTime.setText("实际学时  " + data.get(position).ActualTime + "分钟");



        return convertView;


    }



    /**
     * Caches the five text views of one row so they are looked up only once.
     */
    class ViewHolder {

        public TextView tv_subject;
        public TextView tv_subjectTime;
        public TextView tv_availableTime;
        public TextView tv_unAvailableTime;
        public TextView tv_unAvailableContent;


    }


}

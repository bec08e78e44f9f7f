/*
 * Lists coaches with their name, score rounded to one decimal place and phone number. The row at
 * selectedPosition is highlighted in err_text and the others are black. Each row's call button
 * dials that coach's number when it isn't empty. setDate replaces the list and the selection
 * together and redraws.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.utils.EmptyUtil;
import com.yc.common.utils.SystemActivity;
import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.xUtilsImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class CoachAdapter extends BaseAdapter {
    List<GetTeacherListInfoBean.GetTeacherListInfo> data;
    private xUtilsImageLoader mxUtilsImageLoader;
    private Context context;
    private int selectedPosition;

    public CoachAdapter(Context context, List<GetTeacherListInfoBean.GetTeacherListInfo> data, int selectedPosition) {
        super();
        this.context = context;
        this.data = data;
        this.selectedPosition = selectedPosition;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        // Unlike the other accessors, this returns the position itself rather than the coach
        // entry.
        return position;
    }

    public void setDate(List<GetTeacherListInfoBean.GetTeacherListInfo> data, int selectedPosition) {
        this.data = data;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView tv_teacherName, tv_teacherScore, tv_teacherTel;
        ImageView img_mainTeacher;
        Button bt_teacherTel;
    }

    @SuppressWarnings("static-access")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (data == null || data.size() < 1)
            return null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_coach, null);
            holder = new ViewHolder();
            holder.tv_teacherName = (TextView) convertView.findViewById(R.id.tv_teacherName);
            holder.tv_teacherScore = (TextView) convertView.findViewById(R.id.tv_teacherScore);
            holder.tv_teacherTel = (TextView) convertView.findViewById(R.id.tv_teacherTel);
            holder.bt_teacherTel = (Button) convertView.findViewById(R.id.bt_teacherTel);

            holder.img_mainTeacher = (ImageView) convertView.findViewById(R.id.img_mainTeacher);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_teacherName.setText(data.get(position).TeacherName);
        // The score is rounded half-up to one decimal, so 4.25 becomes "4.3分" and 4.24 becomes
        // "4.2分".
        holder.tv_teacherScore
                .setText(new BigDecimal(data.get(position).Score).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                        + "分");
        holder.tv_teacherTel.setText(data.get(position).Mobilephone);

        // The press animation is applied to the button on every bind, recycled views included.
        ClickAnimationUtils.ClickScaleAnim(holder.bt_teacherTel, 200);

        // The number is read from data when the button is clicked, through the captured position.
        // An empty or missing number does nothing.
        holder.bt_teacherTel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tel = data.get(position).Mobilephone;
                if (EmptyUtil.NoEmptyString(tel)) {
                    SystemActivity.goCallPhone(tel, context);
                }

            }
        });

        mxUtilsImageLoader = new xUtilsImageLoader(context);
        // Both branches set all three colours so a recycled row never keeps the highlight of the
        // row it showed before.
        if (selectedPosition == position) {
            holder.tv_teacherName.setTextColor(holder.tv_teacherName.getResources().getColor(com.yc.common.utils.R.color.err_text));
            holder.tv_teacherTel.setTextColor(holder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.err_text));
            holder.tv_teacherScore.setTextColor(holder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.err_text));
        } else {
            holder.tv_teacherName.setTextColor(holder.tv_teacherName.getResources().getColor(com.yc.common.utils.R.color.black));
            holder.tv_teacherTel.setTextColor(holder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.black));
            holder.tv_teacherScore.setTextColor(holder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.black));
        }

        return convertView;
    }

}

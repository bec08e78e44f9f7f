/*
 * Supplies rows for a list of a teacher's released course records held in a List of Course
 * entries. The list can be replaced with setList or emptied with setClear, and both trigger a
 * redraw. Rows are inflated from adapter_orderrecord, and their child views are cached in a
 * ViewHolder that is stored as the row's tag for reuse.
 */
package com.yc.jpyy.teacher.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.ImageLoader;
import com.yc.jpyy.teacher.model.entity.GetTeacherReleaseCourseBean;

import java.util.List;

/**
 * 预约记录适配器
 */
public class OrderRecordAdapter  extends BaseAdapter {


    private Context mContext;
    private List<GetTeacherReleaseCourseBean.Course> data;

    /**
     * One ImageLoader is built per adapter from the given context.
     */
    private ImageLoader mImageLoader;
    public OrderRecordAdapter(Context mContext, List<GetTeacherReleaseCourseBean.Course> onSaleBeen) {
        this.mContext = mContext;
        this.data = onSaleBeen;
        mImageLoader = new ImageLoader(mContext);


    }



    @Override
    public int getCount() {

        // A null list yields zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the reference itself; the list is not copied.
     */
    public void setList(List<GetTeacherReleaseCourseBean.Course> listData) {

        this.data = listData;
        notifyDataSetChanged();

    }

    /**
     * Empties the same list object the caller passed in, so the caller's list is cleared too; data
     * must be non-null here.
     */
    public void setClear() {
        this.data.clear();
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        // There is no null check; the list view asks only for positions below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An empty or null list returns no view.
        if(data == null || data.size() < 1)
            return null;

        // A view lookup is done only when a new row is inflated; the holder is then kept in the
        // tag for every later reuse.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_orderrecord,null);
            ViewHolder holder = new ViewHolder();

            holder.RelativeLayout_linenum = (RelativeLayout) convertView
                    .findViewById(R.id.RelativeLayout_linenum);
            holder. tv_time= (TextView) convertView
                    .findViewById(R.id.tv_datatime);
            holder. tv_reviewStatus= (TextView) convertView
                    .findViewById(R.id.tv_reviewStatus);
            holder. tv_linenum= (TextView) convertView
                    .findViewById(R.id.tv_linenum);

            convertView.setTag(holder);




        } else {

            // A recycled row gets its cached holder back from its tag.
            ViewHolder holder = (ViewHolder) convertView.getTag();

        }



        return convertView;
    }


    /**
     * This holder caches the row's child views so they are not looked up again.
     */
    class ViewHolder {

        public RelativeLayout RelativeLayout_linenum;
        public TextView  tv_time;
        public TextView  tv_reviewStatus;
        public TextView  tv_linenum;

    }



}

/*
 * Shows one row per CantingFenleiData entry, with its shortened time, its content and its week.
 * The row whose index equals selectedPosition is drawn in the err_text colour and every other row
 * in black. setDate swaps both the list and the selection and then redraws, so callers move the
 * highlight by passing a new index. The list must not be null, because getCount and getView read
 * it without a check.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.CantingFenleiData;
import com.yc.jpyy.teacher.R;

import java.util.List;

/**
 * 日期导航适配器，选中项以高亮颜色显示
 * */
public class AdapterCantingNav extends BaseAdapter {
    Context context;
    /**
     * This index is compared with each row's position in getView. A value outside 0..size-1 leaves
     * every row black.
     */
    int selectedPosition = 0;
    List<CantingFenleiData> list;// 数据源
    public AdapterCantingNav(Context contexts,List<CantingFenleiData> lists,int poss) {
        this.context = contexts;
        this.list = lists;
        this.selectedPosition = poss;
    }

    /**
     * Both values change together and notifyDataSetChanged follows, so the rows and the highlight
     * can't drift apart.
     */
    public void setDate(List<CantingFenleiData> lists,int poss)
    {
        list = lists;
        selectedPosition = poss;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no null guard here, so the adapter must always be given a list.
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // A recycled row view is reused as is. A new one is inflated without a parent only when
        // the list supplies none.
        if (arg1 == null) {
            arg1 = LayoutInflater.from(context).inflate(R.layout.canting_fenlei_navs, null);
        }

        CantingFenleiData data;
        data = list.get(arg0);
        TextView canting_fenlei_name = (TextView) arg1.findViewById(R.id.canting_fenlei_name);
        TextView  tv_classYes= (TextView) arg1.findViewById(R.id.tv_classYesyes);
        TextView  tv_classSwwk= (TextView) arg1.findViewById(R.id.tv_classSwwk);
        String time = list.get(arg0).getTime();
        // This drops the first five characters of the time. A 10-character time keeps characters 5
        // to 9, five in all. A time shorter than five characters throws, and a null time throws as
        // well.
        time = time.substring(5,time.length());
        canting_fenlei_name.setText(time);
        tv_classYes.setText(list.get(arg0).getContent());

        tv_classSwwk.setText(list.get(arg0).getWeek());

        // Both branches set all three colours because a recycled row still carries the colour of
        // the row it last showed.
        if(selectedPosition == arg0)
        {
            canting_fenlei_name.setTextColor(canting_fenlei_name.getResources().getColor(com.yc.common.utils.R.color.err_text));
            tv_classSwwk.setTextColor(canting_fenlei_name.getResources().getColor(com.yc.common.utils.R.color.err_text));
            tv_classYes.setTextColor(canting_fenlei_name.getResources().getColor(com.yc.common.utils.R.color.err_text));
        }else
        {
            canting_fenlei_name.setTextColor(canting_fenlei_name.getResources().getColor(com.yc.common.utils.R.color.black));
            tv_classSwwk.setTextColor(canting_fenlei_name.getResources().getColor(com.yc.common.utils.R.color.black));
            tv_classYes.setTextColor(canting_fenlei_name.getResources().getColor(com.yc.common.utils.R.color.black));
        }

        return arg1;
    }
}

/*
 * Shows system announcements as an expandable list in which each group shows a title, a date built
 * from Cdate and an arrow for its expanded state. Each group has exactly one child, which renders
 * the group's Ncontent text. Text wrapped in paragraph tags has the tags stripped, and content of
 * the form "<p>text</p><img>path</img>" also loads imgUrl plus that path into an image through
 * xUtils BitmapUtils. setData and ChangeDate both replace the bean: the first notifies a change,
 * and the second invalidates the data.
 */
package com.yc.jpyy.teacher.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.CheckSysAnnounceBean;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class MessageAdapter extends  BaseExpandableListAdapter {

    private Context context;
    private CheckSysAnnounceBean mMessageBean;
    private LayoutInflater mLayoutInflater;
    /**
     * These view fields are overwritten on each getGroupView call and refer to the row bound most
     * recently.
     */
    TextView groupName,groupTime;
    ImageView image;
    BitmapUtils mBitmapUtils;


    public MessageAdapter(Context mContext,
                         CheckSysAnnounceBean mMessageBean) {

        this.context = mContext;
        this.mMessageBean = mMessageBean;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setData(CheckSysAnnounceBean m){
        this.mMessageBean=m;
        notifyDataSetChanged();
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // The single child of a group is that group's whole content string.
        return mMessageBean.data.get(groupPosition).Ncontent;
    }

    @Override
    public long getChildId(int groupID, int groupPosition) {
        // Every id is 0, and hasStableIds returns false, so the list does not rely on these ids.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
       // A new BitmapUtils is created for every child binding.
       mBitmapUtils= new BitmapUtils(context);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.view_child_item,
                    null);
        }

        TextView name = (TextView) convertView.findViewById(R.id.child_info);
        ImageView child_img = (ImageView) convertView.findViewById(R.id.child_img);
        // The previous image is cleared so a recycled row never shows another announcement's
        // picture when this one has none.
        child_img.setImageDrawable(null);
        String b=null;
        if (mMessageBean.data.get(groupPosition).Ncontent.contains("<p>")) {

            String ncontent = mMessageBean.data.get(groupPosition).Ncontent;

            // For example, "<p>Hi</p><img>a.png</img>" splits into "<p>Hi" and "a.png</img>",
            // which gives the text "Hi" and the image URL imgUrl + "a.png".
            if (ncontent.contains("</p><img>")) {
                String[] split = ncontent.split("</p><img>");
                for (int i = 0; i < split.length; i++) {
                    String a = split[0].replaceAll("<p>", "");
                    // The four "\r" characters are put before the text in every branch.
                    name.setText("\r\r\r\r" + a);
                     b = split[1].replaceAll("</img>", "");
                    mBitmapUtils.display(child_img, mMessageBean.data.get(groupPosition).imgUrl + b);
                }

            } else {
               // Content with paragraph tags but no image marker has both tags removed and is
               // shown as plain text.
               b = ncontent.replace("<p>", "").replaceAll("</p>", "");

                System.out.println("我在这个里面");
                name.setText("\r\r\r\r" + b);
            }

        }else {
            name.setText("\r\r\r\r" + mMessageBean.data.get(groupPosition).Ncontent);
        }

        return convertView;
    }


    @Override
    public int getChildrenCount(int groupID) {

        // Every group has exactly one child, its content.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {

        // When the bean is null this returns the Integer 0 instead of an entry.
        return mMessageBean == null ? 0 : mMessageBean.data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        // A null bean yields zero groups.
        return mMessageBean == null ? 0 : mMessageBean.data.size();
    }

    @Override
    public long getGroupId(int groupID) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View tv = null;
        // With no entries, no row is built and null is returned.
        if (mMessageBean.data == null || mMessageBean.data.size() < 1) {
            return tv;
        }
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.view_group_item,null);
        }
         groupName = (TextView) convertView.findViewById(R.id.group_name);
         groupTime = (TextView) convertView.findViewById(R.id.group_time);
         image = (ImageView) convertView.findViewById(R.id.zhishiqi);


        groupName.setText(mMessageBean.data.get(groupPosition).Ntitle);
        // Cdate is parsed as epoch milliseconds and shown as year-month-day in the device's
        // default time zone.
        SimpleDateFormat formatter = new   SimpleDateFormat    ("yyyy-MM-dd");
        Date date   =   new   Date((Long.valueOf(mMessageBean.data.get(groupPosition).Cdate)));
        groupTime.setText(formatter.format(date));


        // The arrow image follows the expanded state on each binding, so recycled rows never keep
        // a stale arrow.
        if (isExpanded) {

            image.setBackgroundResource(R.drawable.array_s);
        }else{

            image.setBackgroundResource(R.drawable.array_x);

        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void ChangeDate(CheckSysAnnounceBean bean){

        this.mMessageBean = bean;
        // notifyDataSetInvalidated tells observers that the old data is no longer valid, unlike
        // setData, which reports a change.
        notifyDataSetInvalidated();


    }
}

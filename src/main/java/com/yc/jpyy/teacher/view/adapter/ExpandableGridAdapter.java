/*
 * Adapter for an ExpandableListView. Each entry of groupList is a month group, and each group has
 * at most one child: a grid of the students held in mapData under that group's index. Data arrives
 * later through setMapData, which replaces the map and refreshes the list. A tap on a grid cell is
 * passed on to the list, so the list's child click handling receives it with the tapped cell.
 */
package com.yc.jpyy.teacher.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.DateBean;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity;
import com.yc.jpyy.teacher.view.widget.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学员学习进度：每个月份是一组，组下面一个网格显示该月的学员
 */
public class ExpandableGridAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<DateBean> groupList;
    /**
     * Starts empty, so every group shows no child until setMapData is called. The keys are group
     * positions, not month values.
     */
    private Map<Integer, List<ListDataEntity>> mapData = new HashMap<Integer, List<ListDataEntity>>();

    public ExpandableGridAdapter(Context context, List<DateBean> groupList) {
        this.mContext = context;
        this.groupList = groupList;
    }

    /**
     * 设置各月份（组下标）的学员并刷新
     */
    public void setMapData(Map<Integer, List<ListDataEntity>> mapData) {
        // The map replaces the old one entirely and must not be null, since getChildrenCount reads
        // it.
        this.mapData = mapData;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    /**
     * For the map {0: students, 2: empty list}, groups 0 and 2 each get one child, because an
     * empty list still counts, and group 1 gets none.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // 学员数据到了才有一行网格
        return mapData.get(groupPosition) != null ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole student list. childPosition is not used because only child 0
        // exists.
        return mapData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This is always 0 in practice, because each group has at most one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_group_layout, parent, false);
        }
        TextView group_title = (TextView) convertView.findViewById(R.id.group_title);
        // The group row shows the DateBean's getAppDate text.
        group_title.setText(groupList.get(groupPosition).getAppDate());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_child_layout, parent, false);
        }
        MyGridView child_grid = (MyGridView) convertView.findViewById(R.id.child_grid);
        // A fresh GridAdapter is built on each bind. The list is non-null here because this view
        // is only requested for groups whose child count is 1.
        child_grid.setAdapter(new GridAdapter(mapData.get(groupPosition)));
        // 点网格里的学员等于点这一行：交给ExpandableListView的OnChildClickListener，
        // 传过去的View是被点的格子，其tag是该学员
        child_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // This cast assumes the adapter is attached to an ExpandableListView.
                ExpandableListView listView = (ExpandableListView) parent;
                // The flat position counts the visible rows. With groups 0 and 1 both expanded,
                // group 1's child comes after group 0, its child and group 1, so it sits at flat
                // position 3.
                int flatPosition = listView.getFlatListPosition(
                        ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
                listView.performItemClick(view, flatPosition, getChildId(groupPosition, childPosition));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 一个月份的学员网格
     */
    private class GridAdapter extends BaseAdapter {
        private List<ListDataEntity> list;

        GridAdapter(List<ListDataEntity> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Grid item ids are plain positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_txt, parent, false);
            }
            TextView tv_item_goods_type = (TextView) convertView.findViewById(R.id.tv_item_goods_type);
            // 学员列表借用ListDataEntity：weekdays为学员姓名，times为身份证号
            tv_item_goods_type.setText(list.get(position).weekdays);
            // The tag is set on every bind, because a recycled cell would otherwise keep the
            // previous student.
            convertView.setTag(list.get(position));
            return convertView;
        }
    }
}

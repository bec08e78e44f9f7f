/*
 * Shows a fixed, in-memory catalog of driving-lesson videos in a ListView and lets the user delete
 * entries by long-pressing them. A factory stores an integer type in the arguments bundle, and
 * onViewCreated reads it back to pick one of two hard-coded builders, each producing fifteen
 * VideoStudyBean entries. The fragment field and the inner adapter hold the same ArrayList, so a
 * removal through one is seen by the other. A long press opens a confirmation dialog whose button
 * callback removes the row and re-attaches the adapter so the list redraws.
 */
package com.yc.jpyy.teacher.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.VideoStudyBean;

import java.util.ArrayList;

public class VideoStudyFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the catalog selector and onViewCreated reads it
     * back.
     */
    private static final String TYPE = "type";
    private ListView mListView;
    /**
     * Shared with the adapter by reference; the long-press handler mutates it directly. It is
     * rebuilt from scratch each time onViewCreated runs, so deletions last only for the current
     * view.
     */
    private ArrayList<VideoStudyBean> listData;
    /**
     * Catalog selector: 1 picks getLearnBean1, 2 picks getLearnBean2.
     */
    private int type;

    /**
     * Creates the fragment with its selector in the arguments; the fragment must be made this way,
     * because onViewCreated calls getArguments() without a null check and a bare constructor
     * leaves the arguments null.
     */
    public static VideoStudyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE,type);
        VideoStudyFragment fragment = new VideoStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_learn, container, false);
        // Kept in a field because the long-press callback later calls setAdapter on it again.
        mListView = (ListView) rootView.findViewById(R.id.listView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getInt(TYPE);
        // Any value other than 1 or 2 leaves listData null; the adapter's getCount then reports 0
        // and the list shows nothing.
        switch (type){
            case 1:
                listData = getLearnBean1();
                break;
            case 2:
                listData = getLearnBean2();
                break;
        }
        // Final so the anonymous dialog callback below can re-attach this same adapter after a
        // deletion.
        final ListViewAdapter adapter = new ListViewAdapter(listData);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
        // Returning true consumes the long press, so the framework does not also deliver a normal
        // item click for it.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Ask for confirmation before removing the long-pressed video
                showDialog("提示信息", "是否删除该视频？", "删除", "不删除", new CustomerDialog.OnClickListener() {
                    @Override
                    public void onButtonClick(CustomerDialog mCustomerDialog, CharSequence buttonOk) {
                        // Removal happens for any clicked-button text except "不删除", the label
                        // passed in the OKText slot. Because position was captured when the dialog
                        // opened, later rows shift down: with 15 items, deleting position 3 leaves
                        // 14, and the old position 4 becomes 3.
                        if(!"不删除".equals(buttonOk)){
                            listData.remove(position);
                            // Re-setting the same adapter makes the ListView query getCount and
                            // getView again, so it reflects the shortened shared list.
                            mListView.setAdapter(adapter);
                        }
                    }
                }, true);
                return true;
            }
        });
    }

    /**
     * Builds the dialog through CustomerDialog's builder and shows it at once; the cancel and OK
     * labels are forwarded in that order to setAllProperties, and Cancelable controls whether the
     * dialog can be dismissed without a button.
     */
    public void showDialog(String title, String message, String CancelText, String OKText, CustomerDialog.OnClickListener mOnClickListener, boolean Cancelable) {
        CustomerDialog.getDialogBuilder(getActivity()).setAllProperties(title, message, CancelText, OKText, null, mOnClickListener).setCancelable(Cancelable)
                .create().show();
    }

    /**
     * Returns a new list of fifteen fixed entries for type 2. Each entry holds a display string
     * for duration, a title and a drawable resource id, and some entries reuse the same thumbnail
     * drawable.
     */
    private ArrayList<VideoStudyBean> getLearnBean2() {
        ArrayList<VideoStudyBean> listData = new ArrayList<>();
        VideoStudyBean bean1 = new VideoStudyBean();
        bean1.time = "时长：26分43秒";
        bean1.title = "城市道路驾驶技巧";
        bean1.img = R.drawable.jixu_ke_3_02;
        listData.add(bean1);
        VideoStudyBean bean2 = new VideoStudyBean();
        bean2.time = "时长：11分20秒";
        bean2.title = "半坡起步技巧";
        bean2.img = R.drawable.jixu_ke_3_03;
        listData.add(bean2);
        VideoStudyBean bean3 = new VideoStudyBean();
        bean3.time = "时长：9分55秒";
        bean3.title = "夜间行车技巧";
        bean3.img = R.drawable.jixu_ke_3_04;
        listData.add(bean3);
        VideoStudyBean bean4 = new VideoStudyBean();
        bean4.time = "时长：9分05秒";
        bean4.title = "转向制动";
        bean4.img = R.drawable.jixu_ke_3_04;
        listData.add(bean4);
        VideoStudyBean bean5 = new VideoStudyBean();
        bean5.time = "时长：10分23秒";
        bean5.title = "手动挡单边桥通过技巧";
        bean5.img = R.drawable.jixu_ke_3_05;
        listData.add(bean5);
        VideoStudyBean bean6 = new VideoStudyBean();
        bean6.time = "时长：28分56秒";
        bean6.title = "连续障碍通过技巧";
        bean6.img = R.drawable.jixu_ke_4_01;
        listData.add(bean6);

        VideoStudyBean bean7 = new VideoStudyBean();
        bean7.time = "时长：53分34秒";
        bean7.title = "五项必考视频";
        bean7.img = R.drawable.jixu_ke_4_02;
        listData.add(bean7);

        VideoStudyBean bean8 = new VideoStudyBean();
        bean8.time = "时长：27分25秒";
        bean8.title = "汽车行驶完美视频教程";
        bean8.img = R.drawable.jixu_ke_4_03;
        listData.add(bean8);

        VideoStudyBean bean9 = new VideoStudyBean();
        bean9.time = "时长：12分53秒";
        bean9.title = "侧方停车技巧总结";
        bean9.img = R.drawable.jixu_ke_4_04;
        listData.add(bean9);
        VideoStudyBean bean10 = new VideoStudyBean();
        bean10.time = "时长：6分11秒";
        bean10.title = "直角转弯、曲线行驶";
        bean10.img = R.drawable.jixu_ke_5_01;
        listData.add(bean10);

        VideoStudyBean bean11 = new VideoStudyBean();
        bean11.time = "时长：35分25秒";
        bean11.title = "科目四考试流程介绍";
        bean11.img = R.drawable.jixu_ke_5_02;
        listData.add(bean11);

        VideoStudyBean bean12 = new VideoStudyBean();
        bean12.time = "时长：16分47秒";
        bean12.title = "超车，靠边停车视频";
        bean12.img = R.drawable.jixu_ke_3_05;
        listData.add(bean12);

        VideoStudyBean bean13 = new VideoStudyBean();
        bean13.time = "时长：23分47秒";
        bean13.title = "通过路口，变更掉头";
        bean13.img = R.drawable.jixu_ke_5_03;
        listData.add(bean13);

        VideoStudyBean bean14 = new VideoStudyBean();
        bean14.time = "时长：14分33秒";
        bean14.title = "道路驾驶考试流程";
        bean14.img = R.drawable.jixu_ke_5_04;
        listData.add(bean14);

        VideoStudyBean bean15 = new VideoStudyBean();
        bean15.time = "时长：4分33秒";
        bean15.title = "换挡和刹车操作注意事项";
        bean15.img = R.drawable.jixu_ke_5_05;
        listData.add(bean15);

        return listData;
    }

    /**
     * Returns a new list of fifteen fixed entries for type 1, in the same shape as getLearnBean2;
     * each call builds fresh objects, so nothing from an earlier view survives.
     */
    private ArrayList<VideoStudyBean> getLearnBean1() {
        ArrayList<VideoStudyBean> listData = new ArrayList<>();
        VideoStudyBean bean1 = new VideoStudyBean();
        bean1.time = "时长：26分43秒";
        bean1.title = "安全驾驶学习教程";
        bean1.img = R.drawable.jixu_ke_6_01;
        listData.add(bean1);
        VideoStudyBean bean2 = new VideoStudyBean();
        bean2.time = "时长：11分20秒";
        bean2.title = "倒车入库曲线行驶";
        bean2.img = R.drawable.jixu_ke_6_02;
        listData.add(bean2);
        VideoStudyBean bean3 = new VideoStudyBean();
        bean3.time = "时长：9分55秒";
        bean3.title = "驾考理论学习";
        bean3.img = R.drawable.jixu_ke_6_03;
        listData.add(bean3);
        VideoStudyBean bean4 = new VideoStudyBean();
        bean4.time = "时长：9分05秒";
        bean4.title = "过S弯技巧";
        bean4.img = R.drawable.jixu_ke_7_01;
        listData.add(bean4);
        VideoStudyBean bean5 = new VideoStudyBean();
        bean5.time = "时长：10分23秒";
        bean5.title = "倒桩入库技巧";
        bean5.img = R.drawable.jixu_ke_7_02;
        listData.add(bean5);
        VideoStudyBean bean6 = new VideoStudyBean();
        bean6.time = "时长：28分56秒";
        bean6.title = "考场场地学习(曲线行驶)";
        bean6.img = R.drawable.jixu_ke_7_03;
        listData.add(bean6);

        VideoStudyBean bean7 = new VideoStudyBean();
        bean7.time = "时长：53分34秒";
        bean7.title = "上路开车技巧学习";
        bean7.img = R.drawable.jixu_ke_7_04;
        listData.add(bean7);

        VideoStudyBean bean8 = new VideoStudyBean();
        bean8.time = "时长：27分25秒";
        bean8.title = "汽车行驶完美视频教程";
        bean8.img = R.drawable.jixu_ke_7_05;
        listData.add(bean8);
        VideoStudyBean bean9 = new VideoStudyBean();
        bean9.time = "时长：2分53秒";
        bean9.title = "驾驶学习(通过限制门)";
        bean9.img = R.drawable.jixu_ke_7_06;
        listData.add(bean9);

        VideoStudyBean bean10 = new VideoStudyBean();
        bean10.time = "时长：6分11秒";
        bean10.title = "如何正确刹车";
        bean10.img = R.drawable.jixu_ke_8_01;
        listData.add(bean10);

        VideoStudyBean bean11 = new VideoStudyBean();
        bean11.time = "时长：35分25秒";
        bean11.title = "驾校培训基础视频";
        bean11.img = R.drawable.jixu_ke_8_02;
        listData.add(bean11);

        VideoStudyBean bean12 = new VideoStudyBean();
        bean12.time = "时长：16分47秒";
        bean12.title = "单边桥技巧";
        bean12.img = R.drawable.jixu_ke_8_03;
        listData.add(bean12);

        VideoStudyBean bean13 = new VideoStudyBean();
        bean13.time = "时长：22分25秒";
        bean13.title = "正确的驾驶姿势";
        bean13.img = R.drawable.jixu_ke_8_04;
        listData.add(bean13);


        VideoStudyBean bean14 = new VideoStudyBean();
        bean14.time = "时长：6分47秒";
        bean14.title = "上下车动作";
        bean14.img = R.drawable.jixu_ke_8_05;
        listData.add(bean14);
        VideoStudyBean bean15 = new VideoStudyBean();
        bean15.time = "时长：3分47秒";
        bean15.title = "行车前的准备";
        bean15.img = R.drawable.jixu_ke_9_01;
        listData.add(bean15);

        return listData;
    }

    /**
     * Binds the shared bean list to rows of item_listview_video, recycling row views through a
     * tag-held ViewHolder.
     */
    private class ListViewAdapter extends BaseAdapter {

        private ArrayList<VideoStudyBean> listData;

        public ListViewAdapter(ArrayList<VideoStudyBean> listData) {
            this.listData = listData;
        }

        @Override
        public int getCount() {
            // The null guard covers the case where onViewCreated matched no type and listData was
            // never assigned.
            return listData != null ? listData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, so ids change as earlier rows are deleted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // On a fresh row, the layout is inflated and its three child views are looked up once
            // and cached in the tag; recycled rows reuse those cached references instead of
            // searching again.
            if (convertView == null) {
                // Inflated with a null parent, so the layout's own root layout params are not
                // applied against the ListView.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_listview_video, null);
                holder = new ViewHolder();
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Binding runs on every call, new or recycled, so a reused row always shows the data
            // for its current position.
            holder.tv_time.setText(listData.get(position).time);
            holder.tv_title.setText(listData.get(position).title);
            // Glide loads the drawable resource id into the image view and falls back to
            // R.drawable.video if loading fails; it is tied to the hosting activity's lifecycle.
            Glide.with(getActivity()).load(listData.get(position).img).error(R.drawable.video).into(holder.iv_img);
            return convertView;
        }

        /**
         * Caches the row's child views so getView avoids repeated findViewById calls when rows are
         * recycled.
         */
        private class ViewHolder {
            private TextView tv_title;
            private TextView tv_time;
            private ImageView iv_img;

        }
    }


}

/*
 * Feeds a list view with earnings rows from a list of EarningsBean.listBean entries. It hides the
 * first entry by shifting every position by one in getCount, getItem and getView, and it reuses
 * row views through a ViewHolder kept as each view's tag. setList swaps the backing list and calls
 * notifyDataSetChanged so the view redraws. Each row's height comes from a display measure of the
 * context, which must be an Activity.
 */
package com.yc.jpyy.admin.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.common.utils.DeviceInfoUitl;
import com.yc.jpyy.admin.view.entity.EarningsBean;
import com.yc.jpyy.teacher.R;

import java.util.List;

public class EarningsAdapter extends BaseAdapter {
    private Context mContext;
    private List<EarningsBean.listBean> listData;

    public EarningsAdapter(Context mContext, List<EarningsBean.listBean> listData) {
        super();
        this.mContext = mContext;
        this.listData = listData;
    }

    public void setList(List<EarningsBean.listBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }


    // The first entry of the list is not shown
    @Override
    public int getCount() {
        // A list of 5 entries gives 4 rows, and a null list gives 0; a non-null empty list gives
        // -1.
        return listData == null ? 0 : listData.size() - 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 maps to list index 1, in step with the count in getCount.
        return listData.get((position + 1));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated view looks up its four TextViews; a recycled view gets the
        // holder back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.aaaitme, null);
            holder = new ViewHolder();
            holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            holder.tv_Totalprofit = (TextView) convertView
                    .findViewById(R.id.tv_Totalprofit);
            holder.tv_ds = (TextView) convertView.findViewById(R.id.tv_ds);
            holder.tv_cz = (TextView) convertView.findViewById(R.id.tv_cz);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The same +1 shift as getItem, so row 0 shows the second entry.
        EarningsBean.listBean mlistBean = listData.get(position + 1);

        holder.tv_data.setText(mlistBean.getData());
        holder.tv_Totalprofit.setText(mlistBean.getTitle());
        holder.tv_ds.setText(mlistBean.getIncomMoney());
        holder.tv_cz.setText(mlistBean.getActRechargeMoney());

        // The cast throws ClassCastException when the adapter was built with a non-Activity
        // context; a display value of 800 gives a row 800 / 4 - 2 = 198 high.
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.FILL_PARENT,
                DeviceInfoUitl.getDisplayHeightDPI((Activity) mContext) / 4 - 2));


        return convertView;
    }

    /**
     * Caches the four row TextViews so that a recycled row skips findViewById.
     */
    class ViewHolder {
        public TextView tv_data;
        public TextView tv_Totalprofit;
        public TextView tv_ds;
        public TextView tv_cz;
    }


}

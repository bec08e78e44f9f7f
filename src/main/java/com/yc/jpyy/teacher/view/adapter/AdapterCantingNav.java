/*
 * Feeds a list of study days, where each row shows a date, a weekday and a lesson count taken from
 * ListDataEntity items. The row whose position equals the stored index i is drawn in the highlight
 * colour, and every other row is drawn in black. The host swaps the list, the index and the flag
 * together through setDate, which redraws every visible row.
 */
package com.yc.jpyy.teacher.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity;

import java.util.List;

public class AdapterCantingNav extends BaseAdapter
{
    private Context                                              context;
    private List<ListDataEntity> list;
    /**
     * Position of the highlighted row; getView compares it with each row's position, so a value
     * outside 0..size-1 highlights no row at all.
     */
    private int i = 0;
    /**
     * When true, the lesson-count text is never recoloured here; when false, it follows the same
     * highlight or black colour as the date and weekday texts.
     */
    private Boolean flag;

    public AdapterCantingNav(Context context, List<ListDataEntity> list
            , int i, Boolean flag)
    {
        this.context = context;
        this.list = list;
        this.i = i;
        this.flag = flag;

    }

    /**
     * All three values are replaced before notifyDataSetChanged, so each rebound row sees the new
     * list and the new highlight index together.
     */
    public void setDate(List<ListDataEntity> list
            , int i, Boolean flag){
        this.list=list;
        this.i = i;
        this.flag = flag;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // A null list yields zero rows, so getView is never asked for a position.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position)
    {
        return list!=null?list.get(position):null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The layout is inflated only when the list offers no recycled row; a recycled row is
        // re-bound in full below, so no old text or colour survives.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.canting_fenlei_nav, null);
        }
        ListDataEntity bean = list.get(position);
        TextView textView = (TextView) convertView.findViewById(R.id.canting_fenlei_name);
        TextView tv_classYes = (TextView) convertView.findViewById(R.id.tv_classYesyes);
        TextView tv_classSwwk= (TextView) convertView.findViewById(R.id.tv_classSwwk);
        // Removes the literal "2017-" text from the date string, leaving the rest of the date to
        // show.
        String data=list.get(position).times.replace("2017-","");
        textView.setText(data);
        // Swaps the long weekday prefix "星期" for its short form "周" before display.
        String week=list.get(position).weekdays.replaceAll("星期","周");
        tv_classSwwk.setText(week);
        // A count string exactly equal to " 0", with its leading space, shows as "--"; any other
        // value is shown with "节课" appended, so "3" becomes "3节课".
        tv_classYes.setText(!" 0".equals(list.get(position).caursecount)?list.get(position).caursecount + "节课" : "--");
        // Both branches set every colour explicitly, because a recycled row may still carry the
        // highlight colour from the position it showed before.
        if(i == position){
            textView.setTextColor(textView.getResources().getColor(R.color.myinfo_bg));
            tv_classSwwk.setTextColor(textView.getResources().getColor(R.color.myinfo_bg));
            // With flag true the count text is skipped here, so it keeps whatever colour its view
            // already has.
            if (!flag) {
                tv_classYes.setTextColor(textView.getResources().getColor(R.color.myinfo_bg));
            }
        }else{

            textView.setTextColor(textView.getResources().getColor(R.color.black));
            tv_classSwwk.setTextColor(textView.getResources().getColor(R.color.black));
            if (!flag) {
                tv_classYes.setTextColor(textView.getResources().getColor(R.color.black));
            }

        }
        return convertView;
    }
}

/*
 * A package-private holder with no behavior that groups one row's views, including a rating bar, a
 * nested course grid and a layout.
 */
package com.yc.jpyy.admin.view.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.admin.view.widget.CustomerCourserAndAppointGridView;

class ViewHolder {
	public ImageView iv_personImg;
	public TextView tv_name, tv_drivingAges, tv_type, tv_phone;
	public RatingBar rb_ratingBar;
	public CustomerCourserAndAppointGridView gv_deatials;
	public RelativeLayout ll_LinearLayout;

}

/*
 * Header for the pull-to-refresh list. It starts at zero height and grows as the caller passes
 * drag distances to setVisiableHeight. setState swaps the arrow for the progress bar, rotates the
 * arrow and changes the hint text. It keeps mState so each change can tell which state it came
 * from.
 */
package com.yc.jpyy.admin.view.widget.listviewrefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;

/**
 * XListView 的头部：箭头、提示文字和上次刷新时间，高度随下拉改变
 */
public class XListViewHeader extends LinearLayout {
	private LinearLayout mContainer;
	private ImageView mArrowImageView;
	private ProgressBar mProgressBar;
	private TextView mHintTextView;
	private int mState = STATE_NORMAL;

	private Animation mRotateUpAnim;
	private Animation mRotateDownAnim;

	private final int ROTATE_ANIM_DURATION = 180;

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	public XListViewHeader(Context context) {
		super(context);
		// 初始高度为 0，下拉时才露出来
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(mContainer, lp);
		// Keeps the container against the bottom edge of this header.
		setGravity(Gravity.BOTTOM);

		// These lookups find the inflated views only because addView ran first and they are now in
		// this view's tree.
		mArrowImageView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		mProgressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// Flips the arrow about its own centre. setFillAfter keeps it at -180 degrees for as long
		// as the header stays READY.
		mRotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateUpAnim.setFillAfter(true);
		mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateDownAnim.setFillAfter(true);
	}

	public void setState(int state) {
		// Repeated calls with the same state during a drag do nothing, so the running animation is
		// not restarted.
		if (state == mState) {
			return;
		}
		if (state == STATE_REFRESHING) {
			// 刷新中：隐藏箭头，显示进度
			mArrowImageView.clearAnimation();
			// INVISIBLE, unlike GONE, keeps the arrow's space in the layout.
			mArrowImageView.setVisibility(View.INVISIBLE);
			mProgressBar.setVisibility(View.VISIBLE);
		} else {
			mArrowImageView.setVisibility(View.VISIBLE);
			mProgressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case STATE_NORMAL:
			// Only READY to NORMAL turns the arrow back with an animation. Coming from REFRESHING,
			// the rotation is cleared to zero instead.
			if (mState == STATE_READY) {
				mArrowImageView.startAnimation(mRotateDownAnim);
			}
			if (mState == STATE_REFRESHING) {
				mArrowImageView.clearAnimation();
			}
			mHintTextView.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			// Drops a down-rotation that may still be running before the arrow turns up.
			mArrowImageView.clearAnimation();
			mArrowImageView.startAnimation(mRotateUpAnim);
			mHintTextView.setText(R.string.xlistview_header_hint_ready);
			break;
		case STATE_REFRESHING:
			mHintTextView.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
			break;
		}
		// Saved last because the switch above compares against the previous state.
		mState = state;
	}

	public void setVisiableHeight(int height) {
		// A drag delta that would give -12 gives 0 instead.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// Returns the height last set, which is 0 after construction.
		return mContainer.getLayoutParams().height;
	}
}

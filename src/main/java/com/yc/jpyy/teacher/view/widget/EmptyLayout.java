package com.yc.jpyy.teacher.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;

/*
 * 列表的加载中 / 无数据 / 加载失败 提示
 */

/**
 * Not a View: it puts a holder for view_loading, view_empty and view_error into the list's parent,
 * in the list's place, and makes it the list's empty view. So the chosen state shows while the
 * list's adapter is missing or empty, and the list shows once it has rows.
 */
public class EmptyLayout {

	private AbsListView mListView;
	private FrameLayout mEmptyHolder;
	private View mLoadingView;
	private View mEmptyView;
	private View mErrorView;
	private View.OnClickListener mErrorButtonClickListener;

	public EmptyLayout(Context mContext, AbsListView mListView) {
		this.mListView = mListView;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mEmptyHolder = new FrameLayout(mContext);
		mLoadingView = inflater.inflate(R.layout.view_loading, mEmptyHolder, false);
		mEmptyView = inflater.inflate(R.layout.view_empty, mEmptyHolder, false);
		mErrorView = inflater.inflate(R.layout.view_error, mEmptyHolder, false);
		mEmptyHolder.addView(mLoadingView);
		mEmptyHolder.addView(mEmptyView);
		mEmptyHolder.addView(mErrorView);
		mErrorView.findViewById(R.id.buttonError).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mErrorButtonClickListener != null) {
					mErrorButtonClickListener.onClick(v);
				}
			}
		});
		show(null, null);

		ViewGroup parent = (ViewGroup) mListView.getParent();
		if (parent != null) {
			parent.addView(mEmptyHolder, parent.indexOfChild(mListView) + 1,
					copyLayoutParams(mListView.getLayoutParams()));
		}
		mListView.setEmptyView(mEmptyHolder);
	}

	public void showLoading(String message) {
		show(mLoadingView, message);
	}

	public void showEmpty(String message) {
		show(mEmptyView, message);
	}

	public void showError(String message) {
		show(mErrorView, message);
	}

	/**
	 * Runs when the error view's button (重新加载) is tapped.
	 */
	public void setErrorButtonClickListener(View.OnClickListener listener) {
		mErrorButtonClickListener = listener;
	}

	/**
	 * Shows the given state view with its message and hides the other two; null hides all three.
	 */
	private void show(View stateView, String message) {
		mLoadingView.setVisibility(stateView == mLoadingView ? View.VISIBLE : View.GONE);
		mEmptyView.setVisibility(stateView == mEmptyView ? View.VISIBLE : View.GONE);
		mErrorView.setVisibility(stateView == mErrorView ? View.VISIBLE : View.GONE);
		if (stateView != null) {
			((TextView) stateView.findViewById(R.id.textViewMessage)).setText(message);
		}
	}

	/**
	 * A copy of the list's layout params of the parent's own type, so the holder takes the list's
	 * place (weight, relative rules, gravity and margins included).
	 */
	private static ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams lp) {
		if (lp instanceof LinearLayout.LayoutParams) {
			return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
		} else if (lp instanceof RelativeLayout.LayoutParams) {
			return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
		} else if (lp instanceof FrameLayout.LayoutParams) {
			return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp);
		} else if (lp instanceof ViewGroup.MarginLayoutParams) {
			return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp);
		} else if (lp != null) {
			return new ViewGroup.LayoutParams(lp);
		}
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}
}

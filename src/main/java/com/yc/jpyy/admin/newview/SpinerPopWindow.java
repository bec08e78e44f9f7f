package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.yc.jpyy.teacher.R;

import java.util.List;

/**
 * 下拉选择框：a popup list of strings. Tapping a row closes the popup and tells the listener the
 * row's position.
 */
public class SpinerPopWindow extends PopupWindow implements OnItemClickListener {

	private Context mContext;
	protected ListView mListView;
	private NormalSpinerAdapter mAdapter;
	private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

	public SpinerPopWindow(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
		mItemSelectListener = listener;
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout, null);
		setContentView(view);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A background lets a touch outside the popup close it.
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		mListView = (ListView) view.findViewById(R.id.listview);
		mAdapter = new NormalSpinerAdapter(mContext);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * The rows to offer; selIndex is the row the list opens at.
	 */
	public void refreshData(List<String> list, int selIndex) {
		mAdapter.refreshData(list, selIndex);
		mListView.setSelection(mAdapter.getSelectItem());
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
		dismiss();
		if (mItemSelectListener != null) {
			mItemSelectListener.onItemClick(pos);
		}
	}
}

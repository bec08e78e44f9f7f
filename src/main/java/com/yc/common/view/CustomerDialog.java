package com.yc.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.common.utils.R;

/**
 * 自定义对话框 Three kinds, each made by its builder: a message with up to three buttons
 * (getDialogBuilder), a single-choice list (getListViewDialogBuilder) and a waiting message
 * (getProgressDialogBuilder).
 */
public class CustomerDialog extends Dialog {

	/**
	 * 按钮点击回调 buttonText is the label of the button that was clicked, so one listener serves
	 * every button. The dialog is already dismissed when it is called.
	 */
	public interface OnClickListener {
		void onButtonClick(CustomerDialog dialog, CharSequence buttonText);
	}

	private CustomerDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layouts draw their own white panel.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public static Builder getDialogBuilder(Context context) {
		return new Builder(context);
	}

	public static ListViewBuilder getListViewDialogBuilder(Context context) {
		return new ListViewBuilder(context);
	}

	public static ProgressBuilder getProgressDialogBuilder(Context context) {
		return new ProgressBuilder(context);
	}

	/**
	 * 提示框 A null title hides the title; a null button label hides that button.
	 */
	public static class Builder {
		private Context mContext;
		private String mTitle;
		private String mMessage;
		private String mCancelText;
		private String mOKText;
		private String mElseText;
		private OnClickListener mOnClickListener;
		private boolean mCancelable = true;

		public Builder(Context context) {
			mContext = context;
		}

		/**
		 * @param title 标题
		 * @param message 内容
		 * @param cancelText 左边按钮文字
		 * @param okText 右边按钮文字
		 * @param elseText 中间按钮文字
		 * @param onClickListener 按钮点击回调 (null: the buttons only close the dialog)
		 */
		public Builder setAllProperties(String title, String message, String cancelText,
				String okText, String elseText, OnClickListener onClickListener) {
			mTitle = title;
			mMessage = message;
			mCancelText = cancelText;
			mOKText = okText;
			mElseText = elseText;
			mOnClickListener = onClickListener;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			mCancelable = cancelable;
			return this;
		}

		public CustomerDialog create() {
			final CustomerDialog dialog = new CustomerDialog(mContext);
			View view = LayoutInflater.from(mContext).inflate(R.layout.customer_dialog, null);
			TextView title = (TextView) view.findViewById(R.id.title);
			if (mTitle == null) {
				title.setVisibility(View.GONE);
			} else {
				title.setText(mTitle);
			}
			((TextView) view.findViewById(R.id.message)).setText(mMessage);
			setButton(dialog, (Button) view.findViewById(R.id.bt_cancle), mCancelText);
			setButton(dialog, (Button) view.findViewById(R.id.bt_else), mElseText);
			setButton(dialog, (Button) view.findViewById(R.id.bt_ok), mOKText);
			dialog.setContentView(view);
			dialog.setCancelable(mCancelable);
			return dialog;
		}

		private void setButton(final CustomerDialog dialog, final Button button, String text) {
			// no text (null or "", as the feedback screens pass): no button
			if (text == null || text.length() == 0) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (mOnClickListener != null) {
						mOnClickListener.onButtonClick(dialog, button.getText());
					}
				}
			});
		}
	}

	/**
	 * 单选列表框 Picking an item checks it, closes the dialog and calls the listener. The dialog
	 * can be shown again and shows the last pick checked.
	 */
	public static class ListViewBuilder {
		private Context mContext;
		private String mTitle;
		private String[] mItems;
		private AdapterView.OnItemClickListener mOnItemClickListener;
		private int mCheckedItem;

		public ListViewBuilder(Context context) {
			mContext = context;
		}

		public ListViewBuilder setSingleChoiceItems(String title, String[] items,
				AdapterView.OnItemClickListener onItemClickListener, int checkedItem) {
			mTitle = title;
			mItems = items;
			mOnItemClickListener = onItemClickListener;
			mCheckedItem = checkedItem;
			return this;
		}

		public CustomerDialog create() {
			final CustomerDialog dialog = new CustomerDialog(mContext);
			View view = LayoutInflater.from(mContext).inflate(R.layout.customer_dialog, null);
			((TextView) view.findViewById(R.id.title)).setText(mTitle);
			view.findViewById(R.id.message).setVisibility(View.GONE);
			view.findViewById(R.id.bt_cancle).setVisibility(View.GONE);
			view.findViewById(R.id.bt_else).setVisibility(View.GONE);
			view.findViewById(R.id.bt_ok).setVisibility(View.GONE);
			ListView listView = (ListView) view.findViewById(R.id.lvListItem);
			listView.setVisibility(View.VISIBLE);
			listView.setAdapter(new ArrayAdapter<String>(mContext,
					R.layout.customer_dialog_item, R.id.ctvListItem, mItems));
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setItemChecked(mCheckedItem, true);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					dialog.dismiss();
					mOnItemClickListener.onItemClick(parent, view, position, id);
				}
			});
			dialog.setContentView(view);
			return dialog;
		}
	}

	/**
	 * 加载框 A spinning wheel with a message.
	 */
	public static class ProgressBuilder {
		private Context mContext;
		private String mMessage;
		private boolean mCancelable;

		public ProgressBuilder(Context context) {
			mContext = context;
		}

		/**
		 * @param message 提示文字
		 * @param cancelable 返回键能否关闭
		 */
		public ProgressBuilder setAllProperties(String message, boolean cancelable) {
			mMessage = message;
			mCancelable = cancelable;
			return this;
		}

		public CustomerDialog create() {
			CustomerDialog dialog = new CustomerDialog(mContext);
			View view = LayoutInflater.from(mContext).inflate(R.layout.progressdialog, null);
			((TextView) view.findViewById(R.id.progressdialog_content)).setText(mMessage);
			dialog.setContentView(view);
			dialog.setCancelable(mCancelable);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
	}
}

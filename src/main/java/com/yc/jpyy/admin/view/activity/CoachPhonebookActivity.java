/*
 * Shows a searchable phone list of teachers, ordered and indexed by letter, and dials a teacher's
 * mobile number when a row is tapped. initView sends the teacher-list request and sets up the
 * parser, comparator and views. doRequestSuccess posts message 1 to mHandler, which turns the
 * result into sort-ready beans, sorts them and wires the adapter, side bar, row click and search
 * box. After that, each edit of the search box runs filterData over the sorted list and hands the
 * matches to the same adapter.
 */
package com.yc.jpyy.admin.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.common.utils.SystemActivity;
import com.yc.jpyy.admin.control.GetTeacherListInfoControl;
import com.yc.jpyy.admin.view.adapter.SortAdapter;
import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean;
import com.yc.jpyy.admin.view.widget.CharacterParser;
import com.yc.jpyy.admin.view.widget.ClearEditText;
import com.yc.jpyy.admin.view.widget.PinyinComparator;
import com.yc.jpyy.admin.view.widget.SideBar;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoachPhonebookActivity extends AdminBaseActivity {


	/**
	 * Holds the raw response right after doRequestSuccess, then the sorted copies made by
	 * filledData once mHandler runs; filterData searches this list.
	 */
	private List<GetTeacherListInfoBean.GetTeacherListInfo> datass;	//教练通讯录集合
	private ClearEditText mClearEditText;
	private ListView sortListView;
	private SideBar sideBar;
	private TextView dialog;
	private SortAdapter adapter;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	private GetTeacherListInfoBean mGetTeacherListInfoBean;
	private GetTeacherListInfoControl mGetTeacherListInfoControl;

	/**
	 * Raw teacher list from the latest response, which the handler passes to filledData.
	 */
	List<GetTeacherListInfoBean.GetTeacherListInfo> listDataA = new ArrayList<GetTeacherListInfoBean.GetTeacherListInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any view lookup made during the base class's
		// setup finds this layout.
		setContentView(R.layout.activity_coachphonebook);
		super.onCreate(savedInstanceState);
	}

	/**
	 * 筛选
	 */
	private void filterData(String filterStr) {
		List<GetTeacherListInfoBean.GetTeacherListInfo> filterDateList = new ArrayList<GetTeacherListInfoBean.GetTeacherListInfo>();

		// An empty query shows the whole list. Otherwise a teacher matches if the query occurs
		// anywhere in the name or if the getSelling value of the name starts with it, and both
		// tests are case-sensitive. Example: query "ab" keeps a name containing "ab" and a name
		// whose getSelling value begins with "ab".
		if (TextUtils.isEmpty(filterStr)) {
			// This reuses datass itself, so the sort below reorders the full list in place.
			filterDateList = datass;
		} else {
			filterDateList.clear();
			for (GetTeacherListInfoBean.GetTeacherListInfo sortModel : datass) {
				String name = sortModel.TeacherName;
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		if (mBaseBean != null) {
		    // Only the teacher-list response is handled here; the view work is handed to mHandler
		    // as message 1.
		    if (mBaseBean.mControlCode == BaseBean.ControlCode.GetTeacherListInfoControl) {
				mGetTeacherListInfoBean = (GetTeacherListInfoBean) mBaseBean;
				datass = mGetTeacherListInfoBean.data;
					Message msg = Message.obtain();
					msg.what = 1;
					mHandler.sendMessage(msg);

			}

		}
	}

	/**
	 * Asks for the teachers of the organisation id stored under "organizeid"; the result is taken
	 * by doRequestSuccess.
	 */
	public void GetTeacherHttpRequest() {
		mGetTeacherListInfoControl = new GetTeacherListInfoControl(this);
		mGetTeacherListInfoControl.driveid = CommonSharedPrefer.get(this,
				"organizeid");
		mGetTeacherListInfoControl.doRequest();
	}

	/**
	 * Created together with the activity, so it handles messages on the main thread's looper,
	 * where views may be changed.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				listDataA = mGetTeacherListInfoBean.data;
				// filledData builds new beans, so the sorted, indexed list does not share objects
				// with the response.
				datass=filledData(listDataA);
				// 根据a-z进行排序源数据
				Collections.sort(datass, pinyinComparator);
				adapter = new SortAdapter(CoachPhonebookActivity.this, datass);
				sortListView.setAdapter(adapter);

				sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

					@Override
					public void onTouchingLetterChanged(String s) {
						// 该字母首次出现的位置
						int position = adapter.getPositionForSection(s
								.charAt(0));
						// -1 means no row carries that letter, and the list then stays where it
						// is.
						if (position != -1) {
							sortListView.setSelection(position);
						}

					}
				});

				// The row's bean comes from the adapter because the position refers to the
				// adapter's current list, which may be filtered.
				sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// 这里要利用adapter.getItem(position)来获取当前position所对应的对象
						
						SystemActivity.goCallPhone(((GetTeacherListInfoBean.GetTeacherListInfo) adapter.getItem(position)).Mobilephone, CoachPhonebookActivity.this);

					}
				});

				// 根据输入框输入值的改变来过滤搜索
				mClearEditText.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
						filterData(s.toString());
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

				break;

			}
		};
	};

	@Override
	protected void initView() {
		
		setTopModleText("教练通讯录");
		
		// The request goes out before the parser, comparator and views below are set up; they are
		// first used only when mHandler handles the response message.
		GetTeacherHttpRequest();

		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

	}

	@Override
	protected void initAction() {

	}

	@Override
	protected void initData() {

	}

	/**
	 * 为ListView填充数据
	 */
	private List<GetTeacherListInfoBean.GetTeacherListInfo> filledData(
			List<GetTeacherListInfoBean.GetTeacherListInfo> mlistData) {
		List<GetTeacherListInfoBean.GetTeacherListInfo> mSortList = new ArrayList<GetTeacherListInfoBean.GetTeacherListInfo>();

		// Builds one new bean per teacher, copying name, phone and picture and adding a sort
		// letter. Example: a getSelling value of "wang" gives "W", and a value starting with a
		// digit or symbol gives "#".
		for (int i = 0; i < mlistData.size(); i++) {
			GetTeacherListInfoBean.GetTeacherListInfo sortModel = new GetTeacherListInfoBean.GetTeacherListInfo();
			sortModel.setTeacherName(mlistData.get(i).TeacherName);

			// 汉字转换成拼音
			String sortString = characterParser
					.getSelling(mlistData.get(i).TeacherName).substring(0, 1)
					.toUpperCase();
			sortModel.setMobilephone(mlistData
					.get(i).Mobilephone);
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			sortModel.setTechPic(mlistData.get(i).TechPic);
			mSortList.add(sortModel);
		}
		return mSortList;

	}

}

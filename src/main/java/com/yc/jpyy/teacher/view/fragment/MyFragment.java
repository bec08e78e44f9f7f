/*
 * Builds a personal "me" page for the teacher app: a profile header, a red badge, and a list of
 * rows that each open another screen, make a call, or offer log-out or exit. The view is inflated
 * and wired once in onCreate and handed back unchanged by every onCreateView call. The badge's
 * visibility is stored in shared preferences under BADGE, restored on create, and changed by
 * messages arriving through a MessageReceiver. That receiver, registered at the end of onCreate,
 * also reloads the avatar on an image-change action. It is unregistered in onDestroy.
 */
package com.yc.jpyy.teacher.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.utils.SystemActivity;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.common.util.xUtilsImageLoader;
import com.yc.jpyy.teacher.view.activity.AboutUsActivity;
import com.yc.jpyy.teacher.view.activity.CostManagementActivity;
import com.yc.jpyy.teacher.view.activity.FeedBackActivity;
import com.yc.jpyy.teacher.view.activity.PersonalInfoActivity;
import com.yc.jpyy.teacher.view.activity.RecruitStudentsInfoActivity;
import com.yc.jpyy.teacher.view.activity.SetPasswdActivity;
import com.yc.jpyy.teacher.view.activity.SettingActivity;
import com.yc.jpyy.teacher.view.activity.StudentStudyProgressActivity;
import com.yc.jpyy.teacher.view.activity.SystemAnnouncementActivity;
import com.yc.jpyy.teacher.view.activity.VideoStudyActivity;
import com.yc.jpyy.teacher.view.activity.WelcomeActivity;
import com.yc.jpyy.teacher.view.widget.CircleBadgeView;

/**
 * One click handler serves every row, dispatching on the clicked view's id, so each clickable
 * row's id needs its own case in onClick.
 */
public class MyFragment extends Fragment implements View.OnClickListener {

    public LinearLayout ll_myUserInfo;
    public LinearLayout ll_mySetPassword;
    public LinearLayout ll_mySystem;
    public LinearLayout ll_myAboutus;
    public LinearLayout ll_myIdea;
    public LinearLayout ll_learn;
    public LinearLayout ll_spgl;
    public LinearLayout ll_sfgl;
    public LinearLayout ll_zstg;
    private FrameLayout fl_redDot;
    public RelativeLayout ll_myCallService;
    public Button bt_myOutButton;
    public TextView tv_myName;
    public TextView tv_myAdminTel;
    public ImageView img_myIcon;
    /**
     * Root view inflated once in onCreate. Every later onCreateView returns this same instance
     * rather than inflating again.
     */
    private View v;
    public ProgressDialog mProgressDialog;
    public Drawable drawable;
    /**
     * Loader used by showImg to put the stored avatar URL into img_myIcon.
     */
    private xUtilsImageLoader mImageLoader;
    /**
     * Badge attached to fl_redDot; shown or hidden from the BADGE preference and from receiver
     * messages.
     */
    private CircleBadgeView badge1;
    /**
     * Held so onDestroy can unregister the callback set up in publicRadio; it is null until
     * publicRadio runs.
     */
    private MessageReceiver mMessageReceiver;

    /**
     * Only delegates to the superclass; visibility changes trigger no refresh here.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null root in onCreate, before any container exists, so the layout root's
        // own layout parameters are not applied from a parent.
        v = LayoutInflater.from(getActivity()).inflate(
                R.layout.activity_me, null);
        ll_myUserInfo = (LinearLayout) v.findViewById(R.id.ll_myuserinfo);
        ll_mySetPassword = (LinearLayout) v
                .findViewById(R.id.ll_mysetpassword);
        ll_learn = (LinearLayout) v
                .findViewById(R.id.ll_learn);
        ll_mySystem = (LinearLayout) v.findViewById(R.id.ll_mysystem);
        ll_myAboutus = (LinearLayout) v.findViewById(R.id.ll_myaboutus);
        ll_myIdea = (LinearLayout) v.findViewById(R.id.ll_myidea);//意见反馈布局
        ll_spgl = (LinearLayout) v.findViewById(R.id.ll_spgl);
        ll_sfgl = (LinearLayout) v.findViewById(R.id.ll_sfgl);
        ll_zstg = (LinearLayout) v.findViewById(R.id.ll_zstg);
        // The settings row gets its listener here instead of in addListener, and so has no click
        // scale animation.
        v.findViewById(R.id.ll_mysettings).setOnClickListener(this);
        fl_redDot = (FrameLayout) v.findViewById(R.id.fl_redDot);
        ll_myCallService = (RelativeLayout) v.findViewById(R.id.ll_mycallservice);
        bt_myOutButton = (Button) v.findViewById(R.id.bt_myoutbutton);
        tv_myName = (TextView) v.findViewById(R.id.tv_myName);
        tv_myAdminTel = (TextView) v.findViewById(R.id.tv_myAdminTel);
        img_myIcon = (ImageView) v.findViewById(R.id.img_myIcon);
        //个人头像
        mImageLoader = new xUtilsImageLoader(getActivity());
//小红点
        badge1 = new CircleBadgeView(getActivity(), fl_redDot);
        // Badge styling (red, small centered text, a fixed position value) is set before the first
        // show.
        badge1.setBackgroundColor(Color.RED);
        badge1.setTextSize(8);//设置文字的大小
        badge1.setGravity(Gravity.CENTER);
        badge1.setBadgePosition(5);
        // Restores the persisted flag so the badge survives fragment recreation; when the flag is
        // false the badge is simply left as constructed.
        if (CommonSharedPrefer.getBooleanValue(getActivity(), CommonSharedPrefer.BADGE))
            badge1.show();

        // Order matters: initData and addListener use the views found above, and publicRadio needs
        // badge1 and mImageLoader to exist before any message can arrive.
        initData();
        addListener();
        publicRadio();

    }

    /**
     * Registers a callback for three action strings; any other action is ignored.
     */
    public void publicRadio() {
        mMessageReceiver = MessageReceiver
                .registerMessageReceiver(getActivity(), new MessageReceiver.CallBack() {
                    @Override
                    public void onReceive(String Action, Bundle mBundle) {
                        // Showing and hiding also writes the BADGE flag, so the state restored in
                        // onCreate matches the last message received.
                        if (Action.equals("com.yc.jpyy.teacher.ADD_THE_PROMPT")) {
                            CommonSharedPrefer.putboolean(getActivity(), CommonSharedPrefer.BADGE, true);
                            badge1.show();
                        } else if (Action.equals("com.yc.jpyy.teacher.CANCEL_THE_PROMPT")) {
                            CommonSharedPrefer.putboolean(getActivity(), CommonSharedPrefer.BADGE, false);
                            badge1.hide();
                        } else if (Action.equals("com.yc.jpyy.ACTION_CHANGEIMG")) {
                            showImg();
                        }
                    }
                });

    }

    /**
     * Returns the view built in onCreate, so the fragment keeps its widgets and listeners across
     * view recreation.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view can have only one parent. Adding v to a new container while it is still attached
        // to the old one would throw IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            parent.removeView(v);
        }
        return v;
    }

    /**
     * Fills the header from stored values: the avatar via showImg and the name from REALNAME. The
     * admin phone text is always set empty.
     */
    public void initData() {
        showImg();
        tv_myName.setText(CommonSharedPrefer.get(getActivity(), CommonSharedPrefer.REALNAME));
        tv_myAdminTel.setText("");
    }

    /**
     * Each row is given this fragment as its click listener plus a scale animation with the same
     * 200 argument. Rows set up here must also appear in onClick's switch.
     */
    protected void addListener() {
        ll_myUserInfo.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_myUserInfo, 200);
        ll_mySetPassword.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_mySetPassword, 200);
        ll_learn.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_learn, 200);
        ll_mySystem.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_mySystem, 200);
        ll_myAboutus.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_myAboutus, 200);
        ll_myIdea.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_myIdea, 200);
        ll_myCallService.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_myCallService, 200);
        bt_myOutButton.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(bt_myOutButton, 200);

        ll_spgl.setOnClickListener(this);
        ll_sfgl.setOnClickListener(this);
        ll_zstg.setOnClickListener(this);
        ClickAnimationUtils.ClickScaleAnim(ll_spgl, 200);
        ClickAnimationUtils.ClickScaleAnim(ll_sfgl, 200);
        ClickAnimationUtils.ClickScaleAnim(ll_zstg, 200);
    }

    /**
     * Most cases report a JP_JL code through the HttpQequestFunctionCountUtils singleton and then
     * start an activity. The learn, fee, recruit, video and settings rows start their activity
     * without reporting.
     */
    @Override
    public void onClick(View v) {
        Intent in;
        switch (v.getId()) {

            case R.id.ll_myuserinfo:
                // Reporting happens before navigation, so the code is sent even if the new screen
                // later fails to open.
                new HttpQequestFunctionCountUtils();
                HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_003");
                in = new Intent(getActivity(),
                        PersonalInfoActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_mysetpassword:
                new HttpQequestFunctionCountUtils();
                HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_004");
                in = new Intent(getActivity(),
                        SetPasswdActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_learn:
                //我的学习 点击事件
                in = new Intent(getActivity(),
                        StudentStudyProgressActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_mysystem:
                new HttpQequestFunctionCountUtils();
                HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_005");
                in = new Intent(getActivity(),
                        SystemAnnouncementActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_sfgl:
                in = new Intent(getActivity(),
                        CostManagementActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_zstg:
                in = new Intent(getActivity(),
                        RecruitStudentsInfoActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_spgl:
                //视频管理
                in = new Intent(getActivity(),
                        VideoStudyActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_mysettings:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_myaboutus:
                //关于我们
                new HttpQequestFunctionCountUtils();
                HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_006");
                in = new Intent(getActivity(),
                        AboutUsActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_myidea:
                //意见反馈
                new HttpQequestFunctionCountUtils();
                HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_007");
                in = new Intent(getActivity(),
                        FeedBackActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.ll_mycallservice:
                // Dials the number held in the tell string resource.
                SystemActivity.goCallPhone(getActivity().getString(R.string.tell), getActivity());
                break;
            case R.id.bt_myoutbutton:
                // The cancel button is labelled log out and the OK button exit. The callback tells
                // them apart only by comparing the pressed button's text against the exit label.
                showDialog("提示信息", "请选择执行操作？", "注销用户",
                        "退出程序", new CustomerDialog.OnClickListener() {

                            @Override
                            public void onButtonClick(CustomerDialog dialog,
                                                      CharSequence buttonText) {
                                // Exit path: calls NewYCApplication.exit, reports JP_JL_009 and
                                // finishes the host activity. Any other button text, i.e. the
                                // log-out button, takes the else branch.
                                if ("退出程序".equals(buttonText)) {
                                    NewYCApplication.exit();
                                    new HttpQequestFunctionCountUtils();
                                    HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_009");
                                    getActivity().finish();
                                } else {
                                    // Log-out reports the same JP_JL_009 code as exit, then clears
                                    // REMBER_PWD before returning to WelcomeActivity.
                                    new HttpQequestFunctionCountUtils();
                                    HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_009");
                                    CommonSharedPrefer.putboolean(getActivity(),
                                            CommonSharedPrefer.REMBER_PWD, false);
                                    Intent in = new Intent(getActivity(),
                                            WelcomeActivity.class);
                                    // NewYCApplication.exit runs before WelcomeActivity is
                                    // started, and the host activity is finished after the start.
                                    NewYCApplication.exit();
                                    getActivity().startActivity(in);
                                    getActivity().finish();
                                }
                            }
                        }, true);
                break;
            default:
                break;
        }
    }

    /**
     * 显示对话框
     *
     * @param title
     * @param message
     * @param CancelText
     * @param OKText
     * @param mOnClickListener
     * @param Cancelable
     */
    public void showDialog(String title, String message, String CancelText,
                           String OKText, CustomerDialog.OnClickListener mOnClickListener, boolean Cancelable) {
        // Builds, configures and shows the dialog in one chain. The fifth argument to
        // setAllProperties is passed as null, and Cancelable controls whether the dialog can be
        // dismissed without choosing a button.
        CustomerDialog.getDialogBuilder(getActivity()).setAllProperties(title,
                message, CancelText, OKText, null, mOnClickListener).setCancelable(Cancelable).create()
                .show();
    }

    @Override
    public void onDestroy() {
        // Undoes publicRadio's registration and calls onDestroys on the reporting singleton before
        // the superclass teardown.
        mMessageReceiver.unregisterReceiver();
        new HttpQequestFunctionCountUtils();
        HttpQequestFunctionCountUtils.getInstance().onDestroys();
        super.onDestroy();
    }

    /**
     * 显示加载框
     *
     * @param mActivity
     * @param message
     */
    public void showProgress(Activity mActivity, String message) {
        // Any dialog already held is dismissed and dropped first, so at most one progress dialog
        // is kept at a time.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // With a null or empty message no new dialog is created, so the call then only dismisses
        // the previous one.
        if (!TextUtils.isEmpty(message)) {
            mProgressDialog = getProgressDialog(mActivity, message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
        }
    }

    /**
     * 获取加载框
     */
    private ProgressDialog getProgressDialog(Activity mActivity, String message) {
        // ProgressDialog.show displays the dialog at once (indeterminate, not cancelable); its
        // content is then replaced with the progressdialog layout.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mActivity, null,
                message, true, false);
        View view = View.inflate(mActivity, R.layout.progressdialog, null);
        mProgressDialog.setContentView(view);
        Window window = mProgressDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is centered, wrapped to its content width and given the input-method
        // animation; onWindowAttributesChanged applies these parameters.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = android.R.style.Animation_InputMethod;
        mProgressDialog.onWindowAttributesChanged(params);
        // The message is set on the custom layout's text view, because the content set by show was
        // replaced above.
        TextView mTextView = (TextView) view.findViewById(R.id.progressdialog_content);
        mTextView.setText(message);
        return mProgressDialog;
    }

    /**
     * Dismisses only if a dialog exists and is showing, but keeps the reference; the next
     * showProgress call clears it.
     */
    public void cancleProgress() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Reads the avatar URL from USERIMGURL each time, so a changed URL is picked up when the
     * image-change action triggers this.
     */
    private void showImg() {
        String url = CommonSharedPrefer.get(getActivity(), CommonSharedPrefer.USERIMGURL);
        mImageLoader.display(img_myIcon, url);
    }

}

/*
 * Shows the teacher's profile from stored login data and preferences, lets the teacher change the
 * contact phone, and uploads a new avatar. A phone change runs onClick, then a confirm dialog,
 * then HttpRequest, which fills a PersonalInfoControl from the field call and the stored user id;
 * doRequestSuccess then saves the new number and closes the screen. An avatar runs through the
 * image picker to onActivityResult, which moves the picked file into a cache folder and decodes it
 * into photo. upLoadImg and uploadMethod then post the file and show photo only once the server
 * returns an image URL. onDestroy stops the control, deletes the cache folders and recycles photo.
 */
package com.yc.jpyy.teacher.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.utils.EmptyUtil;
import com.yc.common.utils.FileUtils;
import com.yc.common.utils.RegexUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.ImageLoader;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.common.util.ToastView;
import com.yc.jpyy.teacher.common.util.URL;
import com.yc.jpyy.teacher.common.util.Utilltool;
import com.yc.jpyy.teacher.control.PersonalInfoControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.LoginBean;
import com.yc.jpyy.teacher.model.fileutil.LoginMessageUtil;
import com.yc.jpyy.teacher.view.base.BaseActivity;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

import org.obrovo.app.imagelib.ImagePickerActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity {
	private PersonalInfoControl mPersonalInfoControl;
	private EditText et_setCall;
	private Button bt_infoModification;
	private TextView tv_userName,tv_userTel,tv_evlDeatialGood,tv_evl,tv_evlDeatialCommon;
	private TextView tv_evlDeatialDown,tv_drivingAge;
	/**
	 * Phone number trimmed from et_setCall on the modify click; HttpRequest sends this value, so
	 * it must be set before the confirm dialog calls that method.
	 */
	private String call;
	private RoundImageView image_icon;
	private String Age;
	private ImageLoader mImageLoader;
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_personalinfo);
		super.onCreate(savedInstanceState);
		mPersonalInfoControl = new PersonalInfoControl(this);
	}
	
	@Override
	protected void initView() {
		setTopModleText("个人信息");
		et_setCall = (EditText) findViewById(R.id.et_setcall);
		bt_infoModification = (Button) findViewById(R.id.bt_info_modification);
		tv_userName = (TextView) findViewById(R.id.tv_userName);
		tv_userTel = (TextView) findViewById(R.id.tv_tel);
		tv_evl = (TextView) findViewById(R.id.tv_evl);
		image_icon = (RoundImageView) findViewById(R.id.image_icon);
		tv_drivingAge = (TextView) findViewById(R.id.tv_drivingAge);
		image_icon = (RoundImageView) findViewById(R.id.image_icon);
		tv_evlDeatialGood = (TextView) findViewById(R.id.tv_evlDeatialGood);
		tv_evlDeatialCommon = (TextView) findViewById(R.id.tv_evlDeatialCommon);
		tv_evlDeatialDown = (TextView) findViewById(R.id.tv_evlDeatialDown);
		mImageLoader = new ImageLoader(this);
	}

	@Override
	protected void initAction() {
		ClickAnimationUtils.ClickScaleAnim(bt_infoModification, 200);
		bt_infoModification.setOnClickListener(this);
		image_icon.setOnClickListener(this);
		ClickAnimationUtils.ClickScaleAnim(image_icon, 200);
	}

	@Override
	protected void initData() {
		// The name comes from the first element of the cached login data, so that list must hold
		// at least one entry; every other field on this screen comes from CommonSharedPrefer.
		LoginBean mLoginBean = LoginMessageUtil.getWeatherAllInfo(this);
		tv_userName.setText(mLoginBean.data.get(0).teachername);
		tv_drivingAge.setText(CommonSharedPrefer.get(this, CommonSharedPrefer.DRIVINGAGE)+"年");
		
		// The pattern has no required integer digit, so values below 1 lose their leading zero:
		// 0.5 formats as ".50" while 4.5 formats as "4.50". The branches below add the missing 0
		// themselves.
		DecimalFormat df=new DecimalFormat("###.00");
		double score=Double.valueOf(CommonSharedPrefer.get(this, CommonSharedPrefer.SCORE));
		// Exactly 0 skips formatting, which would give ".00"; 0.5 takes the next branch and shows
		// "0.50分".
		if(score==0){
			tv_evl.setText("0分");
		}else if(score<1){
			tv_evl.setText(0+df.format(score)+"分");
		}else{
			tv_evl.setText(df.format(score)+"分");
		}
		tv_userTel.setText(CommonSharedPrefer.get(this, CommonSharedPrefer.TEL));
		
		et_setCall.setText(CommonSharedPrefer.get(this, CommonSharedPrefer.TEL));
		// The sub-scores test for the exact text "0" rather than a numeric zero, so a stored "0.0"
		// reaches the else branch, parses to 0.0 and shows "0.00分". The service and course scores
		// below follow the same pattern.
		if(CommonSharedPrefer.get(this, CommonSharedPrefer.VehicleLevel).equals("0")){
			tv_evlDeatialGood.setText("车辆车况:"+0+"分");
		}else{
			double vehicleLevel=Double.valueOf(CommonSharedPrefer.get(this, CommonSharedPrefer.VehicleLevel));
			if(vehicleLevel<1){
				tv_evlDeatialGood.setText("车辆车况:"+0+df.format(vehicleLevel)+"分");
			}else{
				tv_evlDeatialGood.setText("车辆车况:"+df.format(vehicleLevel)+"分");
			}
		}
		
		if(CommonSharedPrefer.get(this, CommonSharedPrefer.EvalClass).equals("0")){
			tv_evlDeatialCommon.setText("教练服务:"+0+"分");
		}else{
			double evalClass=Double.valueOf(CommonSharedPrefer.get(this, CommonSharedPrefer.EvalClass));
			if(evalClass<1){
				tv_evlDeatialCommon.setText("教练服务:"+0+df.format(evalClass)+"分");
			}else{
				tv_evlDeatialCommon.setText("教练服务:"+df.format(evalClass)+"分");
			}
		}
		
		if(CommonSharedPrefer.get(this, CommonSharedPrefer.CourseLevel).equals("0")){
			tv_evlDeatialDown.setText("课程质量:"+0+"分");
		}else{
			double courseLevel=Double.valueOf(CommonSharedPrefer.get(this, CommonSharedPrefer.CourseLevel));
			if(courseLevel<1){
				tv_evlDeatialDown.setText("课程质量:"+0+df.format(courseLevel)+"分");
			}else{
				tv_evlDeatialDown.setText("课程质量:"+df.format(courseLevel)+"分");
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_info_modification:
			// The value is captured before validation so HttpRequest can read it later; the empty
			// check tests the EditText itself.
			call = et_setCall.getText().toString().trim();
			if (!EmptyUtil.NoEmptyEditText(et_setCall)) {
				ToastView.showMessage(PersonalInfoActivity.this,"电话不能为空!");
			} else if (!RegexUtils.checkMobile(call)) {
				ToastView.showMessage(PersonalInfoActivity.this,"电话号码格式不正确，请重新输入！");
			} else {
				String msg = "电话：" + call + "\r\n";
				showDialog("请核对信息",
						msg,
						"取消修改",
						"确定修改",
						new CustomerDialog.OnClickListener() {
							@Override
							public void onButtonClick(CustomerDialog mCustomerDialog, CharSequence buttonOk) {
								// Only the confirm button text starts the request; any other
								// button leaves the number unsent.
								if ("确定修改".equals(buttonOk)) {
									HttpRequest();
								}
							}
				},true);
			}
			break;
		case R.id.image_icon:
			// The picked image comes back through onActivityResult under REQUESTCODE.
			startActivityForResult(new Intent(this, ImagePickerActivity.class), REQUESTCODE);
			break;
		}
	}

	public void HttpRequest() {
	    // A fresh control is built for every request, replacing the one made in onCreate, and is
	    // loaded with the stored user id and the number in call before doRequest runs.
	    mPersonalInfoControl = new PersonalInfoControl(this);
		mPersonalInfoControl.Id = CommonSharedPrefer.get(this, "userId");
		mPersonalInfoControl.mobilePhone=call;
		showForNet("正在修改...");
		mPersonalInfoControl.doRequest();
	}

	// 显示网络刷新进度条
		public void showForNet(String message) {
			// Cancelling the progress dialog calls onDestroy on the control created by the latest
			// HttpRequest.
			showProgressForNet(this, message, new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mPersonalInfoControl.onDestroy();
				}
			});
		}
	
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		// A null bean only closes the progress. Errorcode 0 means success; any other code shows a
		// failure toast and keeps the screen open.
		if (mBaseBean != null) {
			if (mBaseBean.errorcode == 0) {
				showDialog("提示信息", "信息修改成功",null, "确定",new CustomerDialog.OnClickListener() {
							public void onButtonClick(CustomerDialog mCustomerDialog, CharSequence buttonOk) {
								// The stored number is updated only after the user acknowledges
								// success, and the screen then closes.
								CommonSharedPrefer.put(PersonalInfoActivity.this,CommonSharedPrefer.TEL,et_setCall.getText().toString().trim());//把修改后的电话号码更新
								finish();
							}
				},true);
			} else {
				ToastView.showMessage(PersonalInfoActivity.this, "信息修改失败");
			}
		}
	}
	/**
	 * Request code that pairs the image picker launch in onClick with its result in
	 * onActivityResult.
	 */
	private static final int REQUESTCODE=2456345;
	/**
	 * Decoded copy of the uploaded image. It is shown in image_icon only after the server accepts
	 * it and is recycled in onDestroy.
	 */
	private Bitmap photo;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE:
			if(data!=null&&resultCode==RESULT_OK){
				// The picker returns a file path, not image data, under the "bitmap" extra; an
				// empty path skips the upload.
				String filePath=data.getStringExtra("bitmap");
				if(EmptyUtil.NoEmptyString(filePath)){
					File sourceFile=new File(filePath);
					// The name is userId, an underscore, the current milliseconds and ".jpg". For
					// example, user 12 at 1000 ms gives "12_1000.jpg", so each pick gets a
					// distinct file.
					String fileName=CommonSharedPrefer.get(this, "userId")+"_"+String.valueOf(System.currentTimeMillis())+".jpg";
					File fileFolder=new File(Utilltool.getAPPCacheDir(this).getAbsolutePath()+"/"+"CROP");
					// The parent is created first because mkdir only makes the last level of the
					// path.
					if(!fileFolder.getParentFile().exists()){
						fileFolder.getParentFile().mkdirs();
					}
					if(!fileFolder.exists()){
						fileFolder.mkdir();
					}
					File targetFile=new File(fileFolder,fileName);
					// The picked file is moved, not copied, into CROP, so deleteFile later removes
					// it along with the folder.
					sourceFile.renameTo(targetFile);
					photo=BitmapFactory.decodeFile(targetFile.getAbsolutePath());
					if(targetFile!=null){
						showProgress(this, "正在上传头像");
						upLoadImg(targetFile);
					}
				}
			}
			break;
		}
	}
	
	private void upLoadImg(final File file) {
		RequestParams params = new RequestParams();
		List<File> mf = new ArrayList<File>();
		mf.add(new File(""));
		mf.add(new File(""));
		// The file is sent as a multipart body field named "sss".
		params.addBodyParameter("sss", file);
		
		// Resolving an absolute path replaces any path in URL.requestUrl and keeps its scheme,
		// host and port.
		String uploadHost = java.net.URI.create(URL.requestUrl).resolve("/jpyyServiceTeacher/uploadImgServlet").toString();
		uploadMethod(params, uploadHost);
		
	}
	public void uploadMethod(RequestParams params, String uploadHost) {
		HttpUtils http = new HttpUtils();
		// Sets the response cache expiry to 10000 ms, that is 10 seconds.
		http.configCurrentHttpCacheExpiry(10000);
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
					}

					
					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The body is either a status or a URL. "0" means the upload failed, "2"
                        // that the school has not enabled the feature, and any other text is taken
                        // as the new avatar URL; progress closes before any branch runs.
                        cancleProgress();
                        if("0".equals(responseInfo.result))
                        {
                            cancleProgress();
                            ToastView.showMessage(PersonalInfoActivity.this, "头像上传失败");
                        }else if("2".equals(responseInfo.result)){
                        	cancleProgress();
                            ToastView.showMessage(PersonalInfoActivity.this, "驾校尚未开通此功能");
                        }else{
					    	image_icon.setImageBitmap(photo);
							// Saves the returned URL as USERIMGURL and broadcasts the
							// avatar-change action with no extras.
							CommonSharedPrefer.put(PersonalInfoActivity.this, CommonSharedPrefer.USERIMGURL, responseInfo.result);
							MessageReceiver.sendBroadcast(PersonalInfoActivity.this,"com.yc.jpyy.ACTION_CHANGEIMG", null);
                            ToastView.showMessage(PersonalInfoActivity.this, "头像上传成功");
                        }
					}


					@Override
					public void onFailure(HttpException error, String msg) {
						// Network errors close the progress and show the same failure text as a
						// "0" result.
						cancleProgress();
						ToastView.showMessage(PersonalInfoActivity.this,
								"头像上传失败");
					}
				});
	}
	private void deleteFile() {
		// Removes the CROP cache folder that holds moved uploads, and the Pictures/<package name>
		// folder in public external storage.
		FileUtils.delFolder(Utilltool.getAPPCacheDir(this).getAbsolutePath()+"/"+"CROP");
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), getPackageName());
		FileUtils.delFolder(mediaStorageDir.getAbsolutePath());
	}
	@Override
	protected void onDestroy() {
		// onDestroy is the only place the cache folders are cleared, so uploaded copies stay on
		// disk until the screen closes; super.onDestroy runs last.
		if(mPersonalInfoControl!=null){
			mPersonalInfoControl.onDestroy();
		}
		deleteFile();
		if(photo!=null){
			photo.recycle();
		}
		super.onDestroy();
	}
	
	

}

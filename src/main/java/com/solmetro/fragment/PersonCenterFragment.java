/*
 * Shows the user's profile summary and hosts the personal-center entries wired in initViews:
 * phone, points, nickname, member number, VIP icon, sex, age and avatar. All values are read from
 * the GoodTasteApplication singleton, and updateUserInfo redraws them from there. start2 launches
 * a UserInfoLoadTask and sets dataLoaded, which stops onResume and setUserVisibleHint from
 * starting another load. An avatar change runs gallery or camera (100/101), then crop (102), then
 * saves the bitmap and starts an AvatarUploadTask. The checkbox, PersonCenterHandler and
 * StrangerTelCheckListener share suppressCheckEvent so that programmatic toggles send no request.
 */
package com.solmetro.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ImageLoader;
import com.solmetro.receiver.SyncTask;
import com.solmetro.service.PushSmsService;
import com.solmetro.taste.EditDynamicActivity;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Implements SyncTask: start2 begins the sync and isRunning reports whether it has been started.
 */
public class PersonCenterFragment extends Fragment implements SyncTask{
	
	ImageView avatarView;//头像
	private ImageButton settingsButton;//设置				 
	private LinearLayout seekLayout;
	private LinearLayout messageLayout;
	
	private LinearLayout pushMessageLayout;                 //推送消息
	LinearLayout myOrdersLayout;				//我的订单
	private LinearLayout registerLayout;					//免费注册

	LinearLayout myPhotoLayout;
	LinearLayout shareLayout;                               //新浪微博分享
	ImageView sexIcon;
	LinearLayout sexLayout;
	private LinearLayout startedPfLayout;
	private LinearLayout inviteLayout;

	private TextView nickText;

	ProgressDialog progressDialog;

	TextView scoreText;

	ImageView seniorVipIcon;
	TextView ageText;
	ImageView completeInfoIcon;
	private TextView upgradeVipText;
	CheckBox strangerTelCheckBox;
	ImageLoader imageLoader;
	TextView phoneText;
	TextView genderText;
	ImageView vipTypeIcon;
	private Uri photoUri;
	private Dialog avatarDialog;
	Activity activity;
	LinearLayout unreadLayout;
	LinearLayout wifiLayout;
	private String TAG = "PersonCenterFragment";
	private View rootView;
	
	private RelativeLayout recommendLayout;
	
	String imagePath;
	LinearLayout favoritesLayout;
	private TextView friendCircleUnread;
	GoodTasteApplication app;
	/**
	 * Set by start2 and never cleared in this class. Once it is true, onResume and
	 * setUserVisibleHint skip loading.
	 */
	private boolean dataLoaded = false;
	
	boolean unusedFlag = false;
	PersonCenterClickListener clickListener;
	/**
	 * Created with no explicit looper, so it binds to the looper of the thread that constructs the
	 * fragment. Messages posted from background work run there.
	 */
	Handler handler = new PersonCenterHandler(this);
	
	/**
	 * 同步数据
	 */
	@Override
	public void start2(){
		dataLoaded = true;
		// The flag is set before the task starts, so the load counts as started even while it is
		// still running.
		new UserInfoLoadTask(this).execute(app.getUserId());
	}

	/**
	 * Writes the bitmap as JPEG at quality 50 to touxiang.jpg in the cache directory, truncating
	 * any earlier file, and returns the absolute path. On an IO exception it returns null, and
	 * onActivityResult passes that null straight to AvatarUploadTask.
	 */
	private String saveAvatarBitmap(Bitmap bitmap) {
		File path = new File(FileStorage.getCacheDir());
														
		if (!path.exists()) {
			path.mkdir();
		}
		File file = new File(path, "touxiang.jpg");
		FileOutputStream fos = null;
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
			fos.flush();
			fos.close();
			return file.getAbsolutePath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 初始化View界面
	 */
	private void initViews() {
		friendCircleUnread = (TextView) rootView.findViewById(R.id.tv_friendcircle_unread);
		vipTypeIcon = (ImageView) rootView.findViewById(R.id.iv_geren_viptype);//vip等级
		recommendLayout = (RelativeLayout) rootView.findViewById(R.id.rl_relituijian);
		// A single listener instance is shared by every view wired below and by completeInfoIcon
		// in updateUserInfo.
		clickListener = new PersonCenterClickListener(this);
		// 手机
		phoneText = (TextView) rootView.findViewById(R.id.tv_gerendianhua);
		// 性别
		genderText = (TextView) rootView.findViewById(R.id.tv_gerenxingbie);
		// 用户昵称
		accountText = (TextView) rootView.findViewById(R.id.tv_gerenzhanghao);//账号
		// 设置
		settingsButton = (ImageButton) rootView.findViewById(R.id.ib_gerenshezhi);
		seekLayout = (LinearLayout) rootView.findViewById(R.id.ll_gerenseekpf);
		startedPfLayout = (LinearLayout) rootView.findViewById(R.id.ll_gerenyue_mystartpf);//我的发起
		inviteLayout = (LinearLayout) rootView.findViewById(R.id.ll_gerenyuefanyaoqing);
		// 用户头像
		avatarView = (ImageView) rootView.findViewById(R.id.iv_gerenzhaopian);
		// 分享微博
		shareLayout = (LinearLayout) rootView.findViewById(R.id.ll_gerensinashare);
		// 免费注册
		registerLayout = (LinearLayout) rootView.findViewById(R.id.ll_geren_register);
		// 我的订单
		myOrdersLayout = (LinearLayout) rootView.findViewById(R.id.ll_geren_myorders);
		// 我的收藏
		favoritesLayout = (LinearLayout) rootView.findViewById(R.id.ll_geren_wodeshoucang);
		messageLayout = (LinearLayout) rootView.findViewById(R.id.ll_geren_message);
		nickText = (TextView) rootView.findViewById(R.id.tv_gerennick);
		
		scoreText = (TextView) rootView.findViewById(R.id.tv_gerenjifen);
		
		pushMessageLayout = (LinearLayout) rootView.findViewById(R.id.ll_geren_message1);
		seniorVipIcon = (ImageView) rootView.findViewById(R.id.iv_seniorVIP);
		completeInfoIcon = (ImageView) rootView.findViewById(R.id.tv_gerencompleteinfo);
		upgradeVipText = (TextView) rootView.findViewById(R.id.tv_gerenUpgradeVIP);
		upgradeVipText.setVisibility(View.GONE);
		unreadLayout = (LinearLayout) rootView.findViewById(R.id.ll_gerenunread);
		myPhotoLayout = (LinearLayout) rootView.findViewById(R.id.ll_gerenMyPhoto);

		strangerTelCheckBox = (CheckBox) rootView.findViewById(R.id.cb_opentel);
		sexLayout = (LinearLayout) rootView.findViewById(R.id.ll_gvitem_sexbg);
		sexIcon = (ImageView) rootView.findViewById(R.id.iv_gerensextype);
		ageText = (TextView) rootView.findViewById(R.id.tv_gerenage);
		wifiLayout = (LinearLayout) rootView.findViewById(R.id.ll_gerenwifi);

		accountText.setOnClickListener(clickListener);
		favoritesLayout.setOnClickListener(clickListener);
		settingsButton.setOnClickListener(clickListener);
		seekLayout.setOnClickListener(clickListener);
		startedPfLayout.setOnClickListener(clickListener);
		inviteLayout.setOnClickListener(clickListener);
		myPhotoLayout.setOnClickListener(clickListener);
		avatarView.setOnClickListener(clickListener);
		shareLayout.setOnClickListener(clickListener);
		registerLayout.setOnClickListener(clickListener);
		myOrdersLayout.setOnClickListener(clickListener);
		messageLayout.setOnClickListener(clickListener);
		pushMessageLayout.setOnClickListener(clickListener);
		upgradeVipText.setOnClickListener(clickListener);
		unreadLayout.setOnClickListener(clickListener);
		wifiLayout.setOnClickListener(clickListener);

		SharedPreferences prefs = getActivity().getSharedPreferences(
				"appSetting", Activity.MODE_PRIVATE);
		// The stored value is kept per user id, with 1 meaning on. The default 2, or 0 from
		// PersonCenterHandler, shows as off; for example, user 5 with no saved key reads 2 and
		// shows "关".
		int openStrangerTel = prefs.getInt("openStrangerTel_int" + app.getUserId(), 2);
		// The listener is set below, so applying the stored state sends no request.
		strangerTelCheckBox.setChecked(openStrangerTel == 1);
		if (openStrangerTel == 1) {
			strangerTelCheckBox.setText("开");
		} else {
			strangerTelCheckBox.setText("关");
		}
		// 陌生人看电话事件监听
		strangerTelCheckBox
				.setOnCheckedChangeListener(new StrangerTelCheckListener(this));
	}


	/**
	 * Set true before a programmatic setChecked. StrangerTelCheckListener then updates only the
	 * label, resets the flag to false and sends no request.
	 */
	boolean suppressCheckEvent = false;
	/**
	 *  未读提示
	 */
	final  void refreshUnreadDot() {
		if (friendCircleUnread != null) {
			SharedPreferences settings = GoodTasteApplication.getInstance().getSharedPreferences("unreadMessage",Context.MODE_PRIVATE);
			// Flags are keyed by user id. The dot shows when either flag is true; for example,
			// isUserUnread5 true with isSystemUnread5 false still shows it for user 5.
			boolean userUnread = settings.getBoolean("isUserUnread" + app.getUserId(), false);
			boolean systemUnread = settings.getBoolean("isSystemUnread" + app.getUserId(), false);
			if (userUnread || systemUnread) {
				friendCircleUnread.setVisibility(View.VISIBLE);
			} else {
				friendCircleUnread.setVisibility(View.GONE);
			}
		}
	}

	final void showAvatarPicker() {
		if (app
		.getUserId() == -1) {
			Toast.makeText(getActivity(), "请登录", 1000).show();
		} else {
			// The dialog is built once and reused; the isShowing check keeps a second tap from
			// showing it again while it is open.
			if (avatarDialog == null) {
				String[] items = { "相册", "相机" };
				avatarDialog = new AlertDialog.Builder(getActivity()).setItems(
						items, new AvatarPickListener(this)).create();
				avatarDialog.setTitle("头像选择");
			}
			if (!avatarDialog.isShowing()) {
				avatarDialog.show();
			}
		}
	}

	/**
	 * Asks the system crop activity for a square 150 by 150 image returned inline as a bitmap in
	 * the result extras. onActivityResult reads it under request code 102. The boolean parameter
	 * is not read.
	 */
	public void cropImage(Uri uri, boolean data) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 102);
	}

	@Override
	public boolean isRunning() {
		return this.dataLoaded;
	}
	
	/**
	 * 拍照照片
	 */
	protected void takePhoto() {
		// The camera writes its output to touxiang.jpg in the cache directory, the same file
		// saveAvatarBitmap later writes. photoUri is kept so the request code 101 result can crop
		// it.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			final File path = new File(FileStorage.getCacheDir());
			if (!path.exists()) {
				path.mkdirs();
			}
			photoUri = Uri.fromFile(new File(path.getAbsolutePath()
					+ "/touxiang.jpg"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, 101);
		} else {
			Toast.makeText(getActivity().getApplicationContext(), "请确认已经插入SD卡",
					Toast.LENGTH_LONG).show();
		}
	}

	TextView accountText;

	/**
	 * 更新用户信息显示在界面
	 */
	public boolean updateUserInfo() {
		// Returns false and touches nothing while phoneText is null, which is before initViews has
		// run, so callers may invoke it at any lifecycle point.
		boolean updated = false;
		if (phoneText != null) {
			phoneText.setText("电话：" + app.getUserTel());
			scoreText.setText("积分：" + app.getUserPoints());

			// A nickname is shown when present. With no nickname, id -1 means logged out and hides
			// the complete-info icon, while any other id shows "未完善" and keeps the icon clickable.
			if (!app.getNickname().equals("")) {
				accountText.setText((app.getNickname()));
				completeInfoIcon.setOnClickListener(clickListener);
				completeInfoIcon.setVisibility(View.VISIBLE);
			} else if (app.getUserId() == -1) {
				accountText.setText("未登录(点击登录)");
				completeInfoIcon.setVisibility(View.GONE);
			} else {
				accountText.setText("未完善");
				completeInfoIcon.setOnClickListener(clickListener);
				completeInfoIcon.setVisibility(View.VISIBLE);
			}

			if (app.getUserId() == -1) {
				genderText.setText("会员号：");
				seniorVipIcon.setVisibility(View.GONE);
				sexLayout.setVisibility(View.GONE);
				vipTypeIcon.setVisibility(View.GONE);
			} else {
				// The member number is the user id appended to a fixed prefix.
				genderText.setText("会员号：517" + app.getUserId());
				vipTypeIcon.setVisibility(View.VISIBLE);
				// Only that exact VIP type string gets the svip icon; any other value, including
				// null, gets the plain vip icon.
				if ("全年免费".equals(app.getVipType())) {
					vipTypeIcon.setImageResource(R.drawable.svip);
				} else {
					vipTypeIcon.setImageResource(R.drawable.vip);
				}
				sexLayout.setVisibility(View.VISIBLE);
				ageText.setText(app
				.getUserAge() + "");
				// Sex 1 uses the male style, and every other value falls to the female style.
				if (app.getUserSex() == 1) {
					sexLayout.setBackgroundResource(R.drawable.roundbackgseeksex1);// 男
					sexIcon.setImageResource(R.drawable.fujinpf_boy);
				} else {
					sexLayout.setBackgroundResource(R.drawable.roundbackgseeksex0);// 女
					sexIcon.setImageResource(R.drawable.fujinpf_girl);
				}
			}
			// An empty URL shows the default avatar; any other value goes to the image loader's
			// cache lookup.
			if ("".equals(app.getUserPicUrl())) {
				avatarView.setImageResource(R.drawable.usertouxiang_img);
			} else {
				imageLoader.displayCachedImage(app.getUserPicUrl(), this.avatarView, false);
			}
			updated = true;
		}
		return updated;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 login, 100 picked image, 101 camera, 102 crop, 103 register, 105 share.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			new UserViewRefreshTask(this).execute();
			PushSmsService.setDeviceId(app.getDeviceId2());
		}
		if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
			// The gallery file path is kept in imagePath, while the crop works from the content
			// URI itself.
			imagePath = data.getData().getPath();
			cropImage(data.getData(), true);
		}
		if (101 == requestCode && resultCode == Activity.RESULT_OK) {
			// When photoUri is null, it is rebuilt from the same fixed cache path the camera wrote
			// to. fixOrientation's return value becomes imagePath.
			if (photoUri == null) {
				photoUri = Uri.fromFile(new File(FileStorage.getCacheDir()+ "/touxiang" + ".jpg"));
			}
			imagePath = EditDynamicActivity.fixOrientation(photoUri.getPath());											
			cropImage(photoUri,true );										
		}// 拍照裁剪
		// The cropped bitmap arrives in the "data" extra. A missing bundle or bitmap ends the flow
		// with no upload.
		if (102 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap bitImage = (Bitmap) extras.getParcelable("data");
				if (bitImage != null) {
					new AvatarUploadTask(this, this.saveAvatarBitmap(bitImage))
					.execute();
				}
			}
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 103) {
			// Profile sync and login run independently of each other. The login uses the username
			// and password held by the app object.
			new ProfileSyncThread(this).start();
			new LoginTask(this, app
			.getUsername(),app.getPassword()).execute();
			PushSmsService.setDeviceId(app.getDeviceId2());
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 105) {
			String sharetype = data.getStringExtra("shareType");
			// The result defaults to -2 when absent, so only an explicit 0 counts as a successful
			// share.
			int shareResult = data.getIntExtra("result", -2);

			if (shareResult == 0) {
				if (app.getUserId() == -1) {
					Toast toast = Toast.makeText(activity, "分享成功,登录后分享送通话时间哦！", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					new ShareRewardTask(this).execute(sharetype);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		app = GoodTasteApplication.getInstance();
		// Inflated with no parent, so no layout params come from a container; full-size params are
		// set explicitly on the next lines.
		rootView = inflater.inflate(R.layout.activity_gerenzhongxin, null);
		ActionBar.LayoutParams linearParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(linearParams);
		imageLoader = new ImageLoader(getActivity());
		activity = this.getActivity();
		this.initViews();
		// 设置昵称显示
		if (app.getUserId() != -1) {
			accountText.setText(app
			.getNickname());
			// If the network is available, start the load here so onResume doesn't start
			// another load.
			if (app
			.isNetworkAvailable()) {
				this.start2();
			}
			completeInfoIcon.setVisibility(View.VISIBLE);
		} else {
			completeInfoIcon.setVisibility(View.GONE);
		}
		// Registers a callback on the app so that unread-state codes refresh the dot. It is
		// registered again each time onCreateView runs.
		app.addPendingMessage(new PersonCenterStateListener(this));
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A null scoreText means initViews has not run yet, so nothing is updated or loaded.
		if (this.scoreText != null) {
			scoreText.setText("积分：" + app.getUserPoints());
			this.refreshUnreadDot();
			this.updateUserInfo();
			// Loads user info once, and only when the network is available.
			if (app.isNetworkAvailable() && !this.dataLoaded) {
				this.start2();
			}
		}
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
			if (isVisibleToUser) {
				// 视图创建之前也可能被调用
				if (this.scoreText != null) {
					scoreText.setText("积分：" + app.getUserPoints());
					this.refreshUnreadDot();
					this.updateUserInfo();
					// Same load guard as onResume: the load starts only with the network available
					// and no earlier start2 call.
					if (app.isNetworkAvailable() && !this.dataLoaded) {
						this.start2();
					}
				}	
			}
	}
}

package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;

/**
 * 个人中心 (older screen, the tab content of MainActivity). PersonCenterFragment is the same screen
 * for the main ViewPager. Request codes: 1 login, 100 picked image, 101 camera, 102 crop,
 * 103 register, 104 profile editor, 105 share.
 */
public class GerenzhongxinActivity extends Activity {

	GoodTasteApplication app;
	ImageLoader imageLoader;
	ProgressDialog progressDialog;
	ProgressDialog loadingDialog;
	PopupWindow popupWindow;

	ImageView photoImage;// 头像
	TextView accountText;// 账号
	TextView genderText;// 会员号
	TextView phoneText;// 电话
	TextView pointsText;// 积分
	ImageView completeInfoView;// 完善资料
	TextView upgradeVipText;// 升级VIP
	ImageView vipImage;
	RelativeLayout recommendLayout;
	private ImageButton settingsButton;

	MenuClickListener menuClickListener;
	/**
	 * False while UserInfoLoadTask runs; WaitForUserInfoThread then shows no second dialog.
	 */
	boolean dataReady = true;
	Handler handler = new PersonalCenterHandler(this);
	private Uri photoUri;

	/**
	 * Copies the account read from the server into the application fields that the screens show:
	 * phone, sex, avatar, points, remaining call time (or "全年免费"), and birthday and age when the
	 * profile is complete. A null account leaves the application as it is.
	 */
	public static void fillAppFromUser(GoodTasteApplication app, UserInfo user) {
		if (user == null) {
			return;
		}
		app.setUserTel(user.getPhone());
		app.setUserSex(user.getAge());
		app.setUserPicUrl(user.getSignature());
		app.setUserPoints(user.getIncome());
		app.setHoldingTime(user.getBirthplace());
		app.setVipType(user.getBirthplace());
		if (user.isVerified() && user.getProfile() != null
				&& user.getProfile().getBirthday() != null
				&& !"".equals(user.getProfile().getBirthday())) {
			app.setBirthday(user.getProfile().getBirthday());
			try {
				app.setUserAge(app.computeAge(Yuding.dateFormat.parse(user
						.getProfile().getBirthday())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	private void initViews() {
		menuClickListener = new MenuClickListener(this);
		photoImage = (ImageView) findViewById(R.id.iv_gerenzhaopian);
		accountText = (TextView) findViewById(R.id.tv_gerenzhanghao);
		genderText = (TextView) findViewById(R.id.tv_gerenxingbie);
		phoneText = (TextView) findViewById(R.id.tv_gerendianhua);
		pointsText = (TextView) findViewById(R.id.tv_gerenjifen);
		completeInfoView = (ImageView) findViewById(R.id.tv_gerencompleteinfo);
		upgradeVipText = (TextView) findViewById(R.id.tv_gerenUpgradeVIP);
		vipImage = (ImageView) findViewById(R.id.iv_seniorVIP);
		recommendLayout = (RelativeLayout) findViewById(R.id.rl_relituijian);
		settingsButton = (ImageButton) findViewById(R.id.ib_gerenshezhi);

		settingsButton.setOnClickListener(menuClickListener);
		photoImage.setOnClickListener(menuClickListener);
		accountText.setOnClickListener(menuClickListener);
		upgradeVipText.setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_geren_wodeshoucang)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_geren_myorders)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_geren_message)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_geren_message1)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_geren_register)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_gerenseekpf)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_gerenyuefanyaoqing)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_gerensinashare)).setOnClickListener(menuClickListener);
		((LinearLayout) findViewById(R.id.ll_gerenyue_mystartpf)).setOnClickListener(menuClickListener);

		// 设置菜单：位置顺序与PersonalMenuItemClickListener一致
		String[] items = { "软件更新", "关于我们", "使用帮助", "修改密码", "忘记密码", "注销" };
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.popu_gerenshezhi, items));
		listView.setOnItemClickListener(new PersonalMenuItemClickListener(this));
		popupWindow = new PopupWindow(this);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth((int) (0.35 * app.getScreenWidth()));
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.title_bgColor)));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(listView);
	}

	/**
	 * Drops the settings menu below the title row, x pixels from its left edge.
	 */
	final void showPopup(int x, int y) {
		popupWindow.showAsDropDown(recommendLayout, x, y);
	}

	/**
	 * 头像选择：相册 (request 100) or 相机 (request 101); both results are cropped.
	 */
	final void showAvatarDialog() {
		if (app.getUserId() == -1) {
			Toast.makeText(this, "请登录", 1000).show();
			return;
		}
		String[] items = { "相册", "相机" };
		new AlertDialog.Builder(this).setTitle("头像选择")
				.setItems(items, new AvatarSourceListener(this)).create().show();
	}

	final void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 100);
	}

	final void takePhoto() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File path = new File(FileStorage.getCacheDir());
			if (!path.exists()) {
				path.mkdirs();
			}
			photoUri = Uri.fromFile(new File(path, "touxiang.jpg"));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, 101);
		} else {
			Toast.makeText(this, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}

	private void cropImage(Uri uri) {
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

	/**
	 * Writes the cropped avatar as touxiang.jpg in the cache dir and returns its path, or null.
	 */
	private String saveAvatar(Bitmap bitmap) {
		File path = new File(FileStorage.getCacheDir());
		if (!path.exists()) {
			path.mkdirs();
		}
		File file = new File(path, "touxiang.jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
			fos.flush();
			fos.close();
			return file.getAbsolutePath();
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
	 * 登录后提示完善资料
	 */
	final void showPerfectInfoDialog() {
		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("完善个人资料送30分钟免费通话时间。")
				.setPositiveButton("现在就去", new EditInfoClickListener(this))
				.setNegativeButton("先不去", new DismissClickListener2(this)).show();
	}

	/**
	 * url is the download address that CheckUpdateTask found.
	 */
	final void showUpdateDialog(String url) {
		new AlertDialog.Builder(this).setTitle("软件更新")
				.setMessage("发现新版本,是否更新？")
				.setPositiveButton("更新", new DownloadClickListener(this, url))
				.setNegativeButton("暂不更新", new DismissClickListener2(this))
				.create().show();
	}

	/**
	 * Installs /UU/Cache/UU.apk, which ApkDownloadTask wrote, only when it is signed like this
	 * app.
	 */
	final void installUpdate() {
		File apkFile = new File(Environment.getExternalStorageDirectory()
				+ "/UU/Cache", "UU.apk");
		if (!isSignedAsThisApp(apkFile)) {
			Toast.makeText(this, "安装包校验失败", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	private boolean isSignedAsThisApp(File apkFile) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(),
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Shows the stored user fields again (after logout or login).
	 */
	final void refreshViews() {
		new PersonalInfoInitTask(this).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			refreshViews();
		}
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			cropImage(data.getData());
		}
		if (requestCode == 101 && resultCode == RESULT_OK) {
			if (photoUri == null) {
				photoUri = Uri.fromFile(new File(FileStorage.getCacheDir(), "touxiang.jpg"));
			}
			cropImage(photoUri);
		}
		if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap bitmap = (Bitmap) extras.getParcelable("data");
				if (bitmap != null) {
					new UploadPhotoTask(this, saveAvatar(bitmap)).execute();
				}
			}
		}
		if (requestCode == 103 && resultCode == RESULT_OK) {
			new LoginTask(this, app.getUsername(), app.getPassword()).execute();
		}
		if (requestCode == 104 && resultCode == RESULT_OK) {
			new UserInfoLoadTask(this).execute(new Integer[] { Integer.valueOf(app.getUserId()) });
		}
		if (requestCode == 105 && resultCode == RESULT_OK && data != null) {
			if (data.getIntExtra("result", -2) == 0 && app.getUserId() != -1) {
				new ShareExchangeTask(this).execute(new String[] { data.getStringExtra("shareType") });
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gerenzhongxin);
		app = (GoodTasteApplication) getApplication();
		imageLoader = new ImageLoader(this);
		initViews();
		if (app.getUserId() != -1 && app.getUserInfo() == null) {
			new UserInfoLoadTask(this).execute(new Integer[] { Integer.valueOf(app.getUserId()) });
		} else {
			refreshViews();
		}
	}
}

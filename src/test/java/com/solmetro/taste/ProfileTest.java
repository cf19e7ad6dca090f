package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ProfileTest {

	private ActivityController<GoodTasteMainActivity> controller;
	/** The Intent that started the picker open() built last. */
	private Intent picking;

	private GoodTasteMainActivity startMain() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		controller = Robolectric.buildActivity(GoodTasteMainActivity.class).setup();
		Screen.settle(1000);
		return controller.get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The stand-in's record of the user. */
	private static JSONObject user(int id) throws Exception {
		org.json.JSONArray users = TestApp.backend.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getInt("UserInfo_Id") == id) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** Clicks the row of a list that shows the text, as a tap on it does. */
	private static void clickRow(ListView list, String label) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (Screen.texts(row).contains(label)) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** Clicks the entry of the form and builds the screen it starts. */
	private <T extends Activity> T open(Activity form, int entry, Class<T> type) throws Exception {
		form.findViewById(entry).performClick();
		picking = shadowOf(form).getNextStartedActivity();
		assertEquals(type.getName(), picking.getComponent().getClassName());
		T screen = Robolectric.buildActivity(type, picking).setup().get();
		Screen.settle(300);
		return screen;
	}

	/** Hands the picker's result back to the form through its onActivityResult. */
	private void back(Activity form, Activity picker) {
		assertTrue(picker.isFinishing());
		shadowOf(form).receiveResult(picking, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	@Test
	public void editTheProfileFromPageThree() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		View page = main.personCenterFragment.getView();

		page.findViewById(R.id.tv_gerencompleteinfo).performClick();
		Intent intent = Screen.waitForStart(main);
		UserInfoUpdataActivity form = Robolectric.buildActivity(UserInfoUpdataActivity.class, intent).setup().get();
		Screen.settle(500);
		assertEquals("小美", text(form, R.id.et_userinfo_nick));
		assertEquals("1992-05-01", text(form, R.id.tv_userinfo_birthday));
		assertEquals("女", text(form, R.id.tv_userinfo_sex));

		EditTextActivity nick = open(form, R.id.ll_userinfo_nick, EditTextActivity.class);
		((EditText) nick.findViewById(R.id.et_edittext_content)).setText("美美");
		nick.findViewById(R.id.iv_edittext_back).performClick();
		back(form, nick);
		assertEquals("美美", text(form, R.id.et_userinfo_nick));

		form.findViewById(R.id.ll_selcet_sextype).performClick();
		form.findViewById(R.id.ll_userinfo_birthday).performClick();
		DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
		birthday.updateDate(2000, 0, 2);
		birthday.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();

		SelcetOccupationActivity occupation = open(form, R.id.ll_selcet_occupation, SelcetOccupationActivity.class);
		clickRow((ListView) occupation.findViewById(R.id.lv_selcetoccupation), "教师");
		back(form, occupation);

		SelcetInterestingActivity interests = open(form, R.id.ll_selcet_interesing, SelcetInterestingActivity.class);
		clickRow((ListView) interests.findViewById(R.id.lv_selcetoccupation), "读书");
		clickRow((ListView) interests.findViewById(R.id.lv_selcetoccupation), "旅游");
		interests.findViewById(R.id.tv_selcetinteresting_btn).performClick();
		back(form, interests);

		SelectFoodStyleActivity styles = open(form, R.id.ll_userinfo_fondType, SelectFoodStyleActivity.class);
		clickRow((ListView) styles.findViewById(R.id.lv_selectfs), "湘菜");
		clickRow((ListView) styles.findViewById(R.id.lv_selectfs), "粤菜");
		styles.findViewById(R.id.tv_selectfs_ok).performClick();
		back(form, styles);

		SelectUserLevelActivity level = open(form, R.id.ll_userinfo_userlevel, SelectUserLevelActivity.class);
		clickRow((ListView) level.findViewById(R.id.lv_selectuserlevel), "白领");
		back(form, level);

		SelectProvniceAndCityActivity place = open(form, R.id.ll_userinfo_provnice, SelectProvniceAndCityActivity.class);
		clickRow((ListView) place.findViewById(R.id.lv_selectpc), "广东");
		Screen.settle(300);
		clickRow((ListView) place.findViewById(R.id.lv_selectpc), "深圳");
		back(form, place);

		SelectFoodActivity dishes = open(form, R.id.ll_userinfo_lovefood, SelectFoodActivity.class);
		clickRow((ListView) dishes.findViewById(R.id.lv_selectf), "虾饺");
		dishes.findViewById(R.id.tv_selectf_ok).performClick();
		back(form, dishes);

		((SeekBar) form.findViewById(R.id.sb_la)).setProgress(((SeekBar) form.findViewById(R.id.sb_la)).getMax());

		assertEquals("男", text(form, R.id.tv_userinfo_sex));
		assertEquals("2000-01-02", text(form, R.id.tv_userinfo_birthday));
		assertEquals("教师", text(form, R.id.tv_selcet_occupation));
		assertEquals("读书,旅游", text(form, R.id.tv_selcet_interesing));
		assertEquals("湘菜,粤菜", text(form, R.id.tv_userinfo_fondType));
		assertEquals("白领", text(form, R.id.tv_userinfo_userlevel));
		assertEquals("广东 深圳", text(form, R.id.tv_userinfo_provnice));
		assertEquals("虾饺", text(form, R.id.tv_userinfo_lovefood));
		assertEquals("特辣", text(form, R.id.tv_la));

		form.findViewById(R.id.bt_updata).performClick();
		for (int i = 0; i < 50 && !form.isFinishing(); i++) {
			Screen.settle(100);
		}
		shadowOf(main).receiveResult(intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		controller.pause().resume();
		Screen.settle(300);

		assertEquals("美美", ((TextView) page.findViewById(R.id.tv_gerenzhanghao)).getText().toString());
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000),
				((TextView) page.findViewById(R.id.tv_gerenage)).getText().toString());
		JSONObject summary = user(1001).getJSONObject("Userinfo_UserinfoSummary");
		assertEquals("美美", summary.getString("UserInfo_summary_Nick"));
		assertEquals("2000-01-02", summary.getString("UserInfo_summary_Birthday"));
		assertEquals(1, user(1001).getInt("UserInfo_Sex"));
		assertEquals(156, summary.getInt("UserInfo_summary_City"));
		assertEquals("白领", summary.getString("UserInfo_summary_Level"));
		assertEquals(4, summary.getInt("Userlike_LA_ID"));
		assertEquals("湘菜,粤菜", summary.getString("Userlike_FoodType"));
		assertEquals("虾饺", summary.getString("UserLike_Food"));
	}

	@Test
	public void avatarPickedFromTheGalleryIsUploadedAndShown() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		ImageView avatar = (ImageView) main.personCenterFragment.getView().findViewById(R.id.iv_gerenzhaopian);

		avatar.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = Screen.waitForStart(main);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The gallery hands back a picture; the system's crop screen hands back its square.
		File picture = new File(main.getCacheDir(), "gallery.jpg");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = Screen.waitForStart(main);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		for (int i = 0; i < 50 && !"上传成功.".equals(dialogMessage()); i++) {
			Screen.settle(100);
		}
		assertEquals("上传成功.", dialogMessage());

		String url = user(1001).getString("UserInfo_Image_Url");
		assertTrue(url.startsWith(TestApp.backend.root()));
		assertEquals(url, main.app.getUserPicUrl());
		// The page shows the picture the stand-in serves at that address, not the placeholder.
		for (int i = 0; i < 50 && shownResource(avatar) == R.drawable.usertouxiang_img; i++) {
			Screen.settle(100);
		}
		assertTrue(shownResource(avatar) != R.drawable.usertouxiang_img);
	}

	@Test
	public void strangerPhoneSwitchOnPageThreeAndInTheSettingsWithHelpAndAboutUs() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		CheckBox pageSwitch = (CheckBox) main.personCenterFragment.getView().findViewById(R.id.cb_opentel);
		assertEquals("关", pageSwitch.getText().toString());

		pageSwitch.performClick();
		Screen.settle(1000);
		assertEquals("开", pageSwitch.getText().toString());
		assertEquals(1, user(1001).getInt("UserInfo_IsAllowTel"));

		// The settings icon of page 3's title, its menu, then "系统设置" shows the same switch on.
		main.settingsImage.performClick();
		clickRow((ListView) main.menuPopup.getContentView(), "系统设置");
		Intent intent = Screen.waitForStart(main);
		SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, intent).setup().get();
		CheckBox settingSwitch = (CheckBox) settings.findViewById(R.id.cb_phoneSwitch);
		assertTrue(settingSwitch.isChecked());
		settingSwitch.performClick();
		Screen.settle(1000);
		assertEquals(0, user(1001).getInt("UserInfo_IsAllowTel"));
		assertEquals(0, settings.getSharedPreferences("appSetting", 0).getInt("openStrangerTel_int1001", 2));

		settings.findViewById(R.id.tv_appHelp).performClick();
		AppHelpActivity help = Robolectric.buildActivity(AppHelpActivity.class, Screen.waitForStart(settings)).setup().get();
		assertEquals(help.getString(R.string.apphelp), text(help, R.id.tv_apphelp_text));

		main.settingsImage.performClick();
		clickRow((ListView) main.menuPopup.getContentView(), "关于我们");
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, Screen.waitForStart(main)).setup().get();
		assertEquals("版本: 1.0", text(about, R.id.tv_aboutus_version));
	}

	@Test
	public void nickAndEmailEditorsKeepWhatTheirChecksRefuse() throws Exception {
		GoodTasteMainActivity main = startMain();
		Screen.signIn(main, "13800000001", "123456");
		main.personCenterFragment.getView().findViewById(R.id.tv_gerencompleteinfo).performClick();
		UserInfoUpdataActivity form = Robolectric.buildActivity(UserInfoUpdataActivity.class, Screen.waitForStart(main)).setup().get();

		// Back without a change keeps the nick.
		EditTextActivity nick = open(form, R.id.ll_userinfo_nick, EditTextActivity.class);
		assertEquals("修改昵称", text(nick, R.id.tv_edittext_title));
		nick.findViewById(R.id.iv_edittext_back).performClick();
		back(form, nick);
		assertEquals("小美", text(form, R.id.et_userinfo_nick));

		nick = open(form, R.id.ll_userinfo_nick, EditTextActivity.class);
		EditText nickEdit = (EditText) nick.findViewById(R.id.et_edittext_content);
		nickEdit.setText("小 美");
		assertEquals("昵称格式不正确", text(nick, R.id.tv_edittext_notify));
		nick.findViewById(R.id.iv_edittext_back).performClick();
		assertFalse(nick.isFinishing());
		nickEdit.setText("一二三四五六七八");
		assertEquals("昵称字数过多", text(nick, R.id.tv_edittext_notify));
		nick.findViewById(R.id.iv_edittext_back).performClick();
		assertFalse(nick.isFinishing());

		EditTextActivity email = open(form, R.id.ll_userinfo_email, EditTextActivity.class);
		EditText emailEdit = (EditText) email.findViewById(R.id.et_edittext_content);
		emailEdit.setText("mei");
		assertEquals("邮箱格式不正确", text(email, R.id.tv_edittext_notify));
		email.findViewById(R.id.iv_edittext_back).performClick();
		assertFalse(email.isFinishing());
		emailEdit.setText("mei@example.com");
		assertEquals(View.GONE, email.findViewById(R.id.tv_edittext_notify).getVisibility());
		email.findViewById(R.id.iv_edittext_back).performClick();
		back(form, email);
		assertEquals("mei@example.com", text(form, R.id.et_userinfo_email));
	}

	@Test
	public void pageThreeWithoutSignInAsksForIt() throws Exception {
		GoodTasteMainActivity main = startMain();
		main.tabButton3.performClick();
		Screen.settle(0);
		View page = main.personCenterFragment.getView();
		assertEquals("未登录(点击登录)", ((TextView) page.findViewById(R.id.tv_gerenzhanghao)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.tv_gerencompleteinfo).getVisibility());

		page.findViewById(R.id.iv_gerenzhaopian).performClick();
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());

		CheckBox pageSwitch = (CheckBox) page.findViewById(R.id.cb_opentel);
		pageSwitch.performClick();
		Screen.settle(1000);
		assertFalse(pageSwitch.isChecked());
		assertEquals("关", pageSwitch.getText().toString());
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
	}

	/** The resource the view's picture was made from (-1 for a picture file). */
	private static int shownResource(ImageView view) {
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	private static String dialogMessage() {
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}

package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AccountTest {

	// ---- log in

	@Test
	public void logInFromThePersonalCentreShowsTheUser() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");

		View page = main.personCenterFragment.getView();
		assertEquals("小美", text(page, R.id.tv_gerenzhanghao));
		assertEquals("会员号：5171001", text(page, R.id.tv_gerenxingbie));
		assertEquals("电话：13800000001", text(page, R.id.tv_gerendianhua));
		assertEquals("积分：120", text(page, R.id.tv_gerenjifen));
		assertEquals(1001, main.app.getUserId());
	}

	@Test
	public void logInRefusesAWrongPasswordAndEmptyFields() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.tv_gerenzhanghao).performClick();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, Screen.waitForStart(main)).setup().get();

		login.findViewById(R.id.tv_login_ok).performClick();
		assertEquals("请填写账号", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_login_username, "13800000001");
		login.findViewById(R.id.tv_login_ok).performClick();
		assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());

		type(login, R.id.et_login_password, "654321");
		login.findViewById(R.id.tv_login_ok).performClick();
		waitForToast("登陆不成功,请检查信息正确。");
		assertFalse(login.isFinishing());
		assertEquals(-1, main.app.getUserId());
	}

	// ---- register

	@Test
	public void registerWithACaptchaFromThePersonalCentreSignsTheNewUserIn() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_register).performClick();
		Intent intent = Screen.waitForStart(main);
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

		type(register, R.id.et_zhucedianhua, "13900000001");
		register.findViewById(R.id.tv_zhucegetcaptcha).performClick();
		Screen.settle(1500);
		// The code came by SMS; the button counts down from 60.
		String captcha = smsTo("13900000001");
		assertTrue(text(register.getWindow().getDecorView(), R.id.tv_zhucegetcaptcha).matches("重新获取\\(5[89]\\)"));

		type(register, R.id.et_zhucemima, "abc123");
		type(register, R.id.et_zhucemimaqueren, "abc123");
		type(register, R.id.et_zhucewritecaptcha, captcha);
		register.findViewById(R.id.yuding_gentleman).performClick();
		((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
		register.findViewById(R.id.tv_zhucequeding).performClick();
		waitForToast("恭喜你，注册成功！");
		returnResult(main, intent, register);
		waitForToast("登录成功");

		JSONObject user = Screen.backendRow("users", "UserInfo_Name", "13900000001");
		assertEquals("abc123", user.getString("UserInfo_Pass"));
		assertEquals(1, user.getInt("UserInfo_Sex"));
		assertEquals(user.getInt("UserInfo_Id"), main.app.getUserId());
		View page = main.personCenterFragment.getView();
		assertEquals("未完善", text(page, R.id.tv_gerenzhanghao));
		assertEquals("会员号：517" + user.getInt("UserInfo_Id"), text(page, R.id.tv_gerenxingbie));
	}

	@Test
	public void registerChecksTheFormInOrderAndTheServiceRefusesATakenNumber() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_geren_register).performClick();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, Screen.waitForStart(main)).setup().get();
		View ok = register.findViewById(R.id.tv_zhucequeding);

		register.findViewById(R.id.tv_zhucegetcaptcha).performClick();
		assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_zhucedianhua, "1380000000");
		register.findViewById(R.id.tv_zhucegetcaptcha).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

		// The terms come first.
		type(register, R.id.et_zhucewritecaptcha, "0000");
		ok.performClick();
		assertEquals("请同意有友用户服务协议", ShadowToast.getTextOfLatestToast());
		register.findViewById(R.id.tv_agree).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.settle(0);
		assertTrue(((CheckBox) register.findViewById(R.id.cb_agree)).isChecked());

		// Empty fields get their hints, then each check shows its own message.
		ok.performClick();
		assertEquals("请填写密码!", ((EditText) register.findViewById(R.id.et_zhucemima)).getHint().toString());
		type(register, R.id.et_zhucemima, "abc12");
		type(register, R.id.et_zhucemimaqueren, "abc12");
		ok.performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_zhucedianhua, "13800000002");
		ok.performClick();
		assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_zhucemima, "abc123");
		ok.performClick();
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_zhucemimaqueren, "abc123");
		ok.performClick();
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

		// A number that is already an account: the captcha is right, the service says no.
		register.findViewById(R.id.tv_zhucegetcaptcha).performClick();
		Screen.settle(1000);
		type(register, R.id.et_zhucewritecaptcha, smsTo("13800000002"));
		ok.performClick();
		waitForToast("注册不成功");
		assertFalse(register.isFinishing());
	}

	@Test
	public void oneKeyRegisterBySmsFromTheSettingsMenuSignsTheNewUserIn() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Intent intent = menu(main, "会员注册");
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		register.findViewById(R.id.tv_zhuceyijian).performClick();
		assertEquals(View.VISIBLE, register.findViewById(R.id.rl_onekeyregister).getVisibility());
		((CheckBox) register.findViewById(R.id.cb_onekey_agree)).setChecked(true);
		register.findViewById(R.id.tv_onekeyregister).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否发送短信完成注册？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		carrySms("13900000002");
		Intent okIntent = waitForStart(register, 20);
		assertEquals(RegisterOKActivity.class.getName(), okIntent.getComponent().getClassName());
		RegisterOKActivity registerOk = Robolectric.buildActivity(RegisterOKActivity.class, okIntent).setup().get();
		JSONObject user = Screen.backendRow("users", "UserInfo_Name", "13900000002");
		assertEquals("13900000002", text(registerOk.getWindow().getDecorView(), R.id.tv_registerok_ok));
		assertEquals(user.getString("UserInfo_Pass"), text(registerOk.getWindow().getDecorView(), R.id.tv_registerod_mima));

		// After its countdown the screen returns; the registration returns to page 3, which signs in.
		TextView back = (TextView) registerOk.findViewById(R.id.tv_registerok_back);
		for (int i = 0; i < 150 && !"点击返回".equals(back.getText().toString()); i++) {
			Screen.settle(100);
		}
		back.performClick();
		returnResult(register, okIntent, registerOk);
		assertTrue(register.isFinishing());
		returnResult(main, intent, register);
		waitForToast("登录成功");
		assertEquals(user.getInt("UserInfo_Id"), main.app.getUserId());
		assertEquals("会员号：517" + user.getInt("UserInfo_Id"),
				text(main.personCenterFragment.getView(), R.id.tv_gerenxingbie));
	}

	@Test
	public void oneKeyRegisterScreenMakesTheSendersNumberAnAccount() throws Exception {
		// Nothing in the app starts this screen; Android can, as the manifest declares it.
		OneKeyRegisterActivity oneKey = Robolectric.buildActivity(OneKeyRegisterActivity.class).setup().get();
		oneKey.findViewById(R.id.tv_onekeyregister_ok).performClick();
		carrySms("13900000003");
		assertEquals("收信人已经成功接收", ShadowToast.getTextOfLatestToast());
		Intent okIntent = waitForStart(oneKey, 10);
		assertEquals(RegisterOKActivity.class.getName(), okIntent.getComponent().getClassName());
		RegisterOKActivity registerOk = Robolectric.buildActivity(RegisterOKActivity.class, okIntent).setup().get();
		JSONObject user = Screen.backendRow("users", "UserInfo_Name", "13900000003");
		assertEquals("13900000003", text(registerOk.getWindow().getDecorView(), R.id.tv_registerok_ok));
		assertEquals(user.getString("UserInfo_Pass"), text(registerOk.getWindow().getDecorView(), R.id.tv_registerod_mima));
	}

	// ---- passwords

	@Test
	public void changePasswordFromSystemSettings() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000003", "123456");
		EditPasswordActivity edit = openEditPassword(main);
		type(edit, R.id.et_editpasswordold, "123456");
		type(edit, R.id.et_editpasswordnew, "654321");
		type(edit, R.id.et_editpasswordnewagain, "654321");
		edit.findViewById(R.id.tv_editpasswordok).performClick();
		waitForToast("修改成功");
		waitForFinish(edit);
		assertEquals("654321", Screen.backendRow("users", "UserInfo_Id", 1003).getString("UserInfo_Pass"));
		assertEquals("654321", main.app.getPassword());
	}

	@Test
	public void changePasswordNeedsTheUserTheSameNewPasswordTwiceAndTheOldOne() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, menu(main, "系统设置")).setup().get();
		settings.findViewById(R.id.tv_editPassword).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(settings).getNextStartedActivity());

		Screen.signIn(main, "13800000002", "123456");
		EditPasswordActivity edit = openEditPassword(main);
		type(edit, R.id.et_editpasswordold, "123456");
		type(edit, R.id.et_editpasswordnew, "abcdef");
		type(edit, R.id.et_editpasswordnewagain, "abcdeg");
		edit.findViewById(R.id.tv_editpasswordok).performClick();
		assertEquals("\t两次输入的密码不正确", ShadowToast.getTextOfLatestToast());

		type(edit, R.id.et_editpasswordold, "111111");
		type(edit, R.id.et_editpasswordnewagain, "abcdef");
		edit.findViewById(R.id.tv_editpasswordok).performClick();
		waitForToast("密码修改失败，请检查原密码");
		assertFalse(edit.isFinishing());
		assertEquals("123456", Screen.backendRow("users", "UserInfo_Id", 1002).getString("UserInfo_Pass"));
	}

	@Test
	public void recoverPasswordFromSystemSettingsTextsItToThePhone() throws Exception {
		FindPassWordActivity find = openFindPassword(Screen.mainScreen());
		type(find, R.id.et_findpsw_tel, "13800000002");
		assertEquals(View.GONE, find.findViewById(R.id.tv_findpsw_notify).getVisibility());
		find.findViewById(R.id.tv_findpsw_ok).performClick();
		waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));

		assertEquals("稍后您将会收到由系统发出的短信，里面包含你的密码，请妥善保管或及时更改，以免泄露。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("密码：123456", smsTo("13800000002"));
	}

	@Test
	public void recoverPasswordWantsAMobileNumberOfAnAccount() throws Exception {
		FindPassWordActivity find = openFindPassword(Screen.mainScreen());
		type(find, R.id.et_findpsw_tel, "1390000000");
		assertEquals(View.VISIBLE, find.findViewById(R.id.tv_findpsw_notify).getVisibility());
		int calls = java.util.Collections.frequency(TestApp.backend.calls(), "FindPassword");
		find.findViewById(R.id.tv_findpsw_ok).performClick();
		Screen.settle(500);
		assertEquals(calls, java.util.Collections.frequency(TestApp.backend.calls(), "FindPassword"));

		type(find, R.id.et_findpsw_tel, "13900000099");
		find.findViewById(R.id.tv_findpsw_ok).performClick();
		waitForToast("网络未连接或较慢");
		assertNull(smsTo("13900000099"));
	}

	// ---- log out

	@Test
	public void logOutFromTheSettingsMenuClearsTheUser() throws Exception {
		GoodTasteMainActivity main = Screen.mainScreen();
		Screen.signIn(main, "13800000001", "123456");
		assertFalse("".equals(Screen.backendRow("users", "UserInfo_Id", 1001).getString("UserInfo_Device_Token")));

		menu(main, "退出登录");
		Screen.settle(1000);
		assertEquals(-1, main.app.getUserId());
		View page = main.personCenterFragment.getView();
		assertEquals("未登录(点击登录)", text(page, R.id.tv_gerenzhanghao));
		assertEquals("会员号：", text(page, R.id.tv_gerenxingbie));
		assertEquals("", Screen.backendRow("users", "UserInfo_Id", 1001).getString("UserInfo_Device_Token"));
	}

	// ---- helpers

	/** Opens the settings popup of page 3 and picks an entry; returns the screen it started, if any. */
	private static Intent menu(GoodTasteMainActivity main, String entry) throws Exception {
		main.tabButton3.performClick();
		Screen.settle(0);
		main.settingsImage.performClick();
		Screen.settle(0);
		ListView list = (ListView) main.menuPopup.getContentView();
		View row = Screen.findByText(list, entry);
		list.performItemClick(row, list.getPositionForView(row), 0);
		Screen.settle(0);
		return shadowOf(main).getNextStartedActivity();
	}

	private static EditPasswordActivity openEditPassword(GoodTasteMainActivity main) throws Exception {
		SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, menu(main, "系统设置")).setup().get();
		settings.findViewById(R.id.tv_editPassword).performClick();
		return Robolectric.buildActivity(EditPasswordActivity.class, Screen.waitForStart(settings)).setup().get();
	}

	private static FindPassWordActivity openFindPassword(GoodTasteMainActivity main) throws Exception {
		SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, menu(main, "系统设置")).setup().get();
		settings.findViewById(R.id.tv_findPassword).performClick();
		return Robolectric.buildActivity(FindPassWordActivity.class, Screen.waitForStart(settings)).setup().get();
	}

	/**
	 * The carrier's part: the text the phone sent reaches the service's number from the given
	 * phone, and the phone gets the delivery report.
	 */
	private static void carrySms(String from) throws Exception {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		for (int i = 0; i < 100 && sms.getLastSentTextMessageParams() == null; i++) {
			Screen.settle(100);
		}
		ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
		sms.clearLastSentTextMessageParams();
		synchronized (TestApp.backend.data) {
			if (!TestApp.backend.data.has("sms")) {
				TestApp.backend.data.put("sms", new JSONArray());
			}
			TestApp.backend.data.getJSONArray("sms").put(new JSONObject().put("from", from)
					.put("to", sent.getDestinationAddress()).put("text", sent.getText()));
		}
		sent.getDeliveryIntent().send(Activity.RESULT_OK);
		Screen.settle(0);
	}

	/** The last text the service sent to a phone, or null. */
	private static String smsTo(String phone) throws Exception {
		String text = null;
		synchronized (TestApp.backend.data) {
			JSONArray sms = TestApp.backend.data.optJSONArray("sms");
			for (int i = 0; sms != null && i < sms.length(); i++) {
				if (phone.equals(sms.getJSONObject(i).getString("to"))) {
					text = sms.getJSONObject(i).getString("text");
				}
			}
		}
		return text;
	}

	private static Intent waitForStart(Activity activity, int seconds) throws Exception {
		for (int i = 0; i < seconds * 10; i++) {
			Screen.settle(100);
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		throw new AssertionError("nothing started");
	}

	/** Waits (at most twenty seconds) for what background work does; AsyncTasks run one after another. */
	private static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Screen.settle(100);
		}
		assertTrue(done.getAsBoolean());
	}

	private static void waitForToast(String text) throws Exception {
		waitUntil(() -> ShadowToast.showedToast(text));
	}

	private static void waitForFinish(Activity activity) throws Exception {
		waitUntil(activity::isFinishing);
	}

	/** Hands the result of a finished screen back to the one that started it. */
	private static void returnResult(Activity caller, Intent started, Activity finished) {
		shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}

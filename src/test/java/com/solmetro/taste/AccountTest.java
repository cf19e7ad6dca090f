package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AccountTest {

	private GoodTasteMainActivity startMain() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(1000);
		return main;
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void logInFromThePersonalCentreShowsTheUser() throws Exception {
		GoodTasteMainActivity main = startMain();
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
		GoodTasteMainActivity main = startMain();
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.tv_gerenzhanghao).performClick();
		Intent intent = Screen.waitForStart(main);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		EditText account = (EditText) login.findViewById(R.id.et_login_username);
		EditText password = (EditText) login.findViewById(R.id.et_login_password);

		login.findViewById(R.id.tv_login_ok).performClick();
		assertEquals("请填写账号", ShadowToast.getTextOfLatestToast());
		account.setText("13800000001");
		login.findViewById(R.id.tv_login_ok).performClick();
		assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());

		password.setText("654321");
		login.findViewById(R.id.tv_login_ok).performClick();
		Screen.settle(1500);
		assertEquals("登陆不成功,请检查信息正确。", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertEquals(-1, main.app.getUserId());
	}
}

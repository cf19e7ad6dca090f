/*
 * Logs a user in off the UI thread: onPreExecute shows a spinner, doInBackground calls login, and
 * onPostExecute hands the returned message to showResult, which needs the dialog from onPreExecute
 * and, on success, records the login in the application object.
 */
package com.solmetro.classes;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Arrays;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.ServerConfig;
import com.solmetro.taste.ServiceClient;
import com.solmetro.taste.SecurityUtils;

public class LoginTask extends AsyncTask   {

	GoodTasteApplication app;
	Context context;
	LoginCallback listener;
	ProgressDialog progressDialog;
	
	public LoginTask(Context p_context,GoodTasteApplication p_app) {
		context=p_context;
		app=p_app;
	}
	
	/**
	 * params[0] is the user name and params[1] the plain password, which is sent as its MD5
	 * followed by six random characters; a reply equal to md5("true") counts as success, and an
	 * empty reply picks the connection-failure message.
	 */
	protected String login(String... params) {
		ServiceClient sc = new ServiceClient(ServerConfig.serviceUrl);
		String p = SecurityUtils
				.md5(params[1]) + SecurityUtils.randomString(6);
		String success = sc.loginByUserName(params[0], p,app.getDeviceId2());
		String result ="登陆不成功,请检查信息正确。";
		if (SecurityUtils.md5("true").equals(success)) {
			app.setUsername(params[0]);
			app.setPassword(params[1]);
			int uid = sc.getUserIdByName(params[0]);
			app.setUserId(uid);
			result = "登陆成功"; 
		}else if ("".equals(success)) {
			result = "服务器连接不成功~";
		}
		
		return result;
	}
	
	public void setListener(LoginCallback callback) {
		listener = callback;
	}
	protected void showResult(String result) {
		progressDialog.cancel();
		Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
		// Must match the success literal that login returns, character for character.
		if ("登陆成功".equals(result)) {
			if (listener != null) {
				listener.onSuccess();
			}
			app.saveUserPrefs();
			app.setLoggedIn(true);
			// the signed-in user's friends kept on this device
			app.startFriendSync();
		}
	}
	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf throws ArrayStoreException if any argument is not a String.
		return login(Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("提交信息");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	
	
}

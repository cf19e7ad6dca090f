/*
 * Runs on a background thread started by DialselectActivity.startLogin. If ServiceClient reports a
 * user for the application's stored dial number, it prefixes the given number with 517517. It
 * passes that number and the type to x.a(x.f_3).a, and shows a dialog on the main looper when that
 * returns false. It then posts the stored username and password to a login URL, reads the body as
 * UTF-8, waits ten seconds and calls ApiClient.sendMessageAfterTel with the unprefixed number.
 */
package com.solmetro.kicall;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.solmetro.taste.ApiClient;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;
import com.solmetro.taste.ServiceClient;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.obvelia.sipua.ui.x;

class LoginTask implements Runnable {

	private final String number;
	private final int type;
	private final Context context;

	LoginTask(String number, int type,Context context) {
		this.number = number;
		this.type = type;
		this.context = context;
	}

	@Override
	public void run() {
		String num;
		num = GoodTasteApplication.getInstance().getDialNumber();
		ServiceClient sc = new ServiceClient();

		if (sc.isHavingUserByTel(num)) {
			num = "517517" + number;
		} else {
			num = number;
		}
		String callByTelUrl = "http://www.callservice.example";
		
		callByTelUrl += "/api/userlogin.php?regnum=";
		// Uri.encode escapes reserved characters, so a username or password containing & or =
		// cannot split the query string.
		callByTelUrl += Uri.encode(GoodTasteApplication.getInstance().getUsername());
		callByTelUrl += "&regpwd=";
		callByTelUrl += Uri.encode(GoodTasteApplication.getInstance().getPassword());
		
		HttpPost httpRequest = new HttpPost(callByTelUrl);

		HttpClient httpClient = new DefaultHttpClient();
		String responsestr = "";

		if(x.a(x.f_3).a(num, true, type) == true){
			
		}
		else
		{
			// AlertDialog has to be built on the main thread, so the dialog is posted there
			// instead of being shown from this worker.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(context).setTitle(R.string.app_name)
							.setIcon(R.drawable.logo4).setMessage(R.string.notfast)
							.setCancelable(true).show();
				}
			});
		}

		// Network failures are only printed; responsestr stays empty and the method still goes on
		// to the delayed message.
		try {
			responsestr = EntityUtils.toString(httpClient.execute(httpRequest).getEntity(), "UTF-8");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		responsestr.contains("?><OperRet><Ret>0");

		try {
			// The pause blocks this worker thread only; an interrupt skips sendMessageAfterTel
			// entirely.
			Thread.sleep(10000);
			new ApiClient().sendMessageAfterTel(number);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}

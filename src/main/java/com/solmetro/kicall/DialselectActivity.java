/*
 * Shows a bottom dialog-style list with two choices, the in-app call or the phone's own dialer,
 * and hands taps to DialItemClickListener. Opening it resets the stored call type to 0. The static
 * startLogin runs a LoginTask for the given number and type on a new background thread.
 */
package com.solmetro.kicall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DialselectActivity extends Activity {

	GoodTasteApplication app;
	private AdapterView.OnItemClickListener itemClickListener = new DialItemClickListener(
			this);

	public static void startLogin(Context context, String number, int type) {
		new Thread(new LoginTask(number, type, context)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.MyDialogStyleBottom);
		setContentView(R.layout.dialselect);
		ListView listView = (ListView) findViewById(R.id.ListView01);

		app = (GoodTasteApplication) getApplicationContext();
		app.loadUserInfo();
		app.setCallType(0);
		app.saveUserPrefs();

		// Row order matters: DialAdapter highlights position 0, and DialItemClickListener treats
		// position 0 as the in-app call and any other position as the native one.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("ItemImage", Integer.valueOf(R.drawable.logo4));
		map.put("ItemTitle", "有友拨打");
		list.add(map);
		map = new HashMap();
		map.put("ItemImage", Integer.valueOf(android.R.drawable.sym_action_call));
		map.put("ItemTitle", "本机拨打");
		list.add(map);
		listView.setAdapter(new DialAdapter(this, list));
		listView.setOnItemClickListener(itemClickListener);

	}
}

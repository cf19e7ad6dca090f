/*
 * Shows a call screen with no title bar; when created, it fills one label with the current
 * contact's name and another with the dial number, both taken from the application object.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.TextView;

public class CallingActivity extends FragmentActivity {
	
	private GoodTasteApplication app;
	
	private TextView nameView;
	
	private TextView phoneView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_calling);
	    app = (GoodTasteApplication)getApplication();
	    nameView = (TextView)findViewById(R.id.tv_CallingName);
	    phoneView = (TextView)findViewById(R.id.tv_CallingPhoneNumber);
	    
	    nameView.setText(app.getCurrentContact().name);
	    phoneView.setText(app.getDialNumber());
	}
}

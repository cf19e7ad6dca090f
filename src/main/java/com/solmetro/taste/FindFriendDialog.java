/*
 * Dialog for picking a phone number, either typed into a text field or chosen from the device
 * contacts. onCreate wires the list and buttons to listeners that keep a reference to this dialog
 * and read its package-visible fields. It then starts ContactLoadTask to fill the list, and the
 * typed or picked number goes to callback.onResult.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

public class FindFriendDialog extends Dialog {

	/**
	 * Null after the two-argument constructor until setCallback runs; ContactPhoneClickListener
	 * checks for null, but FindFriendOkListener calls it directly, so it must be set before OK is
	 * pressed with text.
	 */
	ResultCallback2 callback;
	
	Context context; 
	
	EditText phoneInput;
	ListView friendList; 
	List contacts; 
	ContactAdapter adapter;
	Button okButton;
	Button cancelButton;
	/**
	 * Holds the latest phone-number dialog built by ContactItemClickListener.
	 */
	AlertDialog itemDialog;
	GoodTasteApplication app;
	
	public FindFriendDialog(Context context,int theme,GoodTasteApplication app, ResultCallback2 callback)
    {
        super(context, theme);
        this.context = context;
        this.app = app;
        this.callback = callback;
    }
	
    public FindFriendDialog(Context context,GoodTasteApplication application) {
        super(context);
        this.app = application;
        this.context = context;
    }
    
    public void setCallback(ResultCallback2 callback) {
    	this.callback = callback;
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_findfriend);
            this.okButton = (Button)findViewById(R.id.bt_dialogff_ok);
            this.cancelButton = (Button)findViewById(R.id.bt_dialogff_cancel);
    		this.phoneInput = (EditText)findViewById(R.id.et_dialogff_dianhua);
    		this.friendList = (ListView)findViewById(R.id.lv_dialogff_friendlist);
    		this.friendList.setOnItemClickListener(new ContactItemClickListener(this));
    		this.okButton.setOnClickListener(new FindFriendOkListener(this));
    		this.cancelButton.setOnClickListener(new FindFriendCancelListener(this));
    		// Started last, so friendList already exists when onPostExecute sets its adapter.
    		ContactLoadTask task = new ContactLoadTask(this);
    		task.execute(new Void[] {});
    }
	
}

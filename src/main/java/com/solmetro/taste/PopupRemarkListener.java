/*
 * Remark entry of a contact's popup menu. It closes the popup and builds a dialog around a new
 * EditText, so each dialog starts empty. OK passes that field and the contact to
 * RemarkDialogOkListener, and cancel goes to DialogDismissListener.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.solmetro.classes.Contact;

class PopupRemarkListener  implements View.OnClickListener{
	final FriendListActivity activity;
	private final PopupWindow pw;
	private final Contact item;
	
	PopupRemarkListener(FriendListActivity activity, PopupWindow pw, Contact item) {
		this.activity = activity;
		this.pw = pw;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		pw.dismiss();	
		EditText et = new EditText(activity);
		et.setBackgroundResource(R.drawable.roundbackgsqure);
		new AlertDialog.Builder(activity).setTitle("请输入备注").setIcon(
				android.R.drawable.ic_dialog_info).setView(et).setPositiveButton(
				"确定", new RemarkDialogOkListener(this, et, item)).setNegativeButton("取消",
				new DialogDismissListener(this)).show();			
	}

}

/*
 * Handles clicks on the profile detail screen by switching on the view id: chat, writing and
 * sending messages, the emoji panel, adding friends, calls, applying or accepting an invitation,
 * and store name or address lookup. It works through fields of the owning activity, such as
 * pfData, app, handler and the reply widgets, and starts tasks or threads that write their results
 * back into those fields. A user id of -1 from the app means nobody is logged in, and several
 * actions stop there with a login toast. The isLoaded flag set here tells SendMessageTask whether
 * to add a new message or update an existing one.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solmetro.classes.AddFriendTask;
import com.solmetro.classes.Contact;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.UserProfile2;
import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.OutgoingCallActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

class PfInfoClickListener implements View.OnClickListener {
	final PfInfoActivity activity;

	PfInfoClickListener(PfInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_pfinfo_header_chat:
			if (activity.app.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
				break;
			}
			Intent intent = new Intent(activity, FriendTalkActivity.class);
			// Friends go straight to the chat screen keyed by the profile owner's id. For others,
			// a contact row is looked up, or created with status 1, before chat opens in the
			// non-friend display mode.
			if(activity.isFriendPf){
				activity.app.setCurrentListId(activity.pfData.getTotal());
				activity.startActivity(intent);
			}else{
				FriendDb db = new FriendDb(activity);
				Contact contact = db.getFriend(activity.pfData.getTotal(), activity.app.getUserId());
				if(contact == null){
					contact = new Contact();
					contact.setUserId(activity.pfData.getTotal());
					contact.setUrl(activity.pfData.getUrl());
					contact.setTitle(activity.pfData.getThumbUrl());
					contact.setAddress(activity.pfData.getVideoUrl());
					contact.setId(activity.app.getUserId());
					contact.setStatus(1);
					db.insertContact(contact, activity.app.getUserId());
				}
				activity.app.setCurrentFriend(contact);
				intent.putExtra(FriendTalkActivity.showTypeKey, false);
				activity.startActivity(intent);
			}
			break;
		case R.id.bt_pfinfoliuyan:
			if (activity.app.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
				break;
			}
			// Clearing isLoaded marks the next send as a new message rather than an edit; a dialog
			// that is already visible is left as is.
			activity.isLoaded = false;
			if (activity.dialog.isShowing()) {
				break;
			}
			activity.showDialog();
			break;
		case R.id.et_replayContent:
			activity.facePager.setVisibility(View.GONE);
			break;
		case R.id.iv_face:
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The emoji panel and the soft keyboard alternate: showing one hides the other.
			if(activity.facePager.isShown()){
				activity.facePager.setVisibility(View.GONE);
				imm.showSoftInput(activity.replyEdit,InputMethodManager.SHOW_FORCED);
			}else{
				activity.facePager.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			break;
		case R.id.tv_replaySend:
			activity.facePager.setVisibility(View.GONE);	
			UserProfile2 reply;
			// When editing, the loaded message keeps its fields and only gets the new text.
			// Otherwise a new message is built with the fields PfLiuyanAdapter reads: text in
			// nickname, sender name in mobile, avatar URL in email, sender id in points, date in
			// title and time in avatar.
			if(activity.isLoaded){
				activity.task.setNickname(activity.replyEdit.getText().toString().trim());
				reply = activity.task;
			}else{
				reply = new UserProfile2();
				reply.setLevel(activity.pfData.getIndex());
				reply.setNickname(activity.replyEdit.getText().toString().trim());
				reply.setMobile(activity.app.getNickname());
				reply.setEmail(activity.app.getUserPicUrl());
				// 用title作为日期
				reply.setTitle(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				// 用头像做小时
				reply.setAvatar(new SimpleDateFormat("HH:mm:ss").format(new Date()));
				reply.setPoints(activity.app.getUserId());
				reply.getAccount().setUserName(activity.app.getUsername());
			}
			new SendMessageTask(activity,reply).execute(new Void[0]);
			activity.replyEdit.setText("");
			activity.replyLayout.setVisibility(View.GONE);
			break;
		case R.id.iv_lvheader_pfinfo_touxiang:		//点击头像
			// The avatar view's tag must hold an Integer person id; a missing tag fails on
			// unboxing.
			int id = (Integer)v.getTag();
			activity.startActivity(new Intent(activity,PersonDetailInfoActivity.class).putExtra("personId", id));
			break;
		case R.id.ll_pfinfo_liuyan:
			if (activity.app.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
				break;
			}
			activity.isLoaded = false;
			activity.replyLayout.setVisibility(View.VISIBLE);
			activity.replyEdit.requestFocus();
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
			break;
		case R.id.ll_pfinfo_friendaccess:
			activity.app.setCacheList(activity.replyList);
			activity.app.setTempList(activity.emojiList);
			activity.startActivity(new Intent(activity,WatchPfAnswerListActivity.class));
			break;
		case R.id.ll_pfinfo_addfriend:
			// Adding is refused when the two are already friends or when the profile owner id
			// equals the current user id.
			if(activity.isFriendPf){
				Toast.makeText(activity,"你们已经是好友了",Toast.LENGTH_SHORT).show();
				break;
			}
			if (activity.app.getUserId() == activity.pfData.getTotal()) {
				Toast.makeText(activity,"不能添加自己为好友",Toast.LENGTH_SHORT).show();
				break;
			}
			new AddFriendTask(activity,activity.pfData.getTotal()).execute(new Void[0]);
			break;
		case R.id.ll_pfinfo_phone:
			int id2 = activity.app.getUserId();
			if (id2 == activity.pfData.getTotal()) {
				Toast.makeText(activity, "不能和自己打电话", Toast.LENGTH_SHORT).show();
				break;
			}
			// Calls are allowed only to friends or when isAgreed is set; the profile URL becomes
			// the contact name, and the thumb URL field supplies the number to dial.
			if(activity.isAgreed || activity.isFriendPf){
				ContactInfo info = new ContactInfo();
				info.contactId = "0";
				info.name = activity.pfData.getUrl();
				info.label = activity.pfData.getThumbUrl();
				activity.app.setCallContact(info);
				activity.app.setDialNumber(info.label);
				// The call contact and dial number are stored before this login check, so they
				// stay set even when the toast is shown.
				if (activity.app.getUserId() == -1) {
					ChatUtil.showLoginRequiredToast(activity);
					break;
				}
				// When this check returns true, the dial selection screen starts from the parent
				// activity with 1 for friends and 0 otherwise; else the outgoing call screen
				// opens, with showType 0 added only for non-friends.
				if (org.obvelia.sipua.ui.x.c(0)) {
					String target = info.label;
					int num = 0;
					if(activity.isFriendPf)
						num = 1;
					DialselectActivity.startLogin(activity.getParent(),target,num);
				} else {
					Intent callIntent = new Intent(activity, OutgoingCallActivity.class);
					if(!activity.isFriendPf)
						callIntent.putExtra("showType", 0);
					activity.startActivity(callIntent);
				}
			}else{
				Toast.makeText(activity, "对方设置了陌生人电话免打扰模式", Toast.LENGTH_SHORT).show();
			}
			break;							
		case R.id.bt_pfinfoshenqing:
			if (activity.app.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
				break;
			}
			// showType 0 sends an application directly; showType 1 first asks for confirmation,
			// and AcceptConfirmListener submits on yes; other values do nothing.
			if(activity.showType == 0){
				activity.sendApply();
			}else if(activity.showType == 1){
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("确认").setMessage("确定吗接受该好友的约会邀请？").setPositiveButton("是",new AcceptConfirmListener(this)).setNegativeButton("否", null).show();
			}
			
			break;
		case R.id.iv_pfinfofanhui:
			activity.finish();
			break;
		case R.id.tv_lvheader_pfinfo_storename:
			// Cached store info is posted to the handler at once, with no obj. Otherwise a spinner
			// is shown and StoreNameLoader fetches the info and posts the same code with it
			// attached.
			if(activity.locationInfo != null){
				activity.handler.sendEmptyMessage(4);
			}else{
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setCanceledOnTouchOutside(false);
				activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				activity.progressDialog.setMessage(activity.getResources().getString(R.string.waiting));
				activity.progressDialog.show();
				new StoreNameLoader(this).start();
			}
			
			break;
		case R.id.tv_lvheader_pfinfo_address:
			// Same pattern as the store name, with message code 6 and AddressLoader.
			if(activity.locationInfo != null){
				activity.handler.sendEmptyMessage(6);
			}else{
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setCanceledOnTouchOutside(false);
				activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				activity.progressDialog.setMessage(activity.getResources().getString(R.string.waiting));
				activity.progressDialog.show();
				new AddressLoader(this).start();
			}
		}
	}

}

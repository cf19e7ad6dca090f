/*
 * Sends a friend request to the user whose phone number the activity holds, off the UI thread,
 * then reports the outcome on the UI thread. doInBackground returns one of three strings:
 * "NOLogin" when no user is logged in (user id -1), "Yes" when the stored-message call returns 1,
 * otherwise "False". onPostExecute hands that string to showResult, which shows a toast for
 * "NOLogin" and a dismissable alert for the other two.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.ImageMeta;

//添加好友异步任务
class AddFriendTask3 extends AsyncTask
{
	final MyFriendListActivity activity;
	
	AddFriendTask3(MyFriendListActivity ac)
	{
		activity=ac;
	}
	
	protected String sendFriendRequest(Void... params) 
	{
		String ret = "";
		if(activity.application.getUserId()==-1)
		{
			ret="NOLogin";
		}
		else
		{
			ServiceClient client=new ServiceClient(ServerConfig.serviceUrl);
			int toID=client.getUserInfoByTel(activity.phoneNumber);
			ApiClient Client=new ApiClient();
			ImageMeta imageMeta=new ImageMeta();
			imageMeta.setWidth(activity.application.getUserId());
			imageMeta.setHeight(toID);
			imageMeta.setFlags(0);
			String str=new String("我是用户:"+activity.application.getNickname()+",想添加你为好友。");
			imageMeta.setPath(str);
			imageMeta.setPosition(0);			
			int rst=Client.addUnsureMessage(imageMeta);
			//推送消息
			str="添加好友请求("+activity.application.getNickname()+"用户向您发起了好友请求)";
			// The push message is sent whether or not the stored message succeeded; only rst
			// decides the result string.
			client.pushMessageByTel(activity.phoneNumber, str);
			if(rst==1){ret = "Yes";}
			else{ret="False";} 
		}
		return ret;	
	}	
	
	protected void showResult(String res) 
	{
		if(res.equals("NOLogin"))
		{
			Toast.makeText(activity, "用户未登录", 1000).show();
		}
		else
		{
			AlertDialog.Builder dialog=new AlertDialog.Builder(activity);
	    	dialog.setMessage("确认");
	    	if(res.equals("Yes"))
	    	{
	    		dialog.setTitle("提交成功");
	    	}
	    	else
	    	{
	    		dialog.setTitle("提交不成功");
	    	}
	    	DismissDialogListener5 dListener=new DismissDialogListener5(this);
	    	dialog.setPositiveButton("确认", dListener);
	    	AlertDialog alterDialog=dialog.create();
	    	alterDialog.show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return sendFriendRequest((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String)result);
	}
}

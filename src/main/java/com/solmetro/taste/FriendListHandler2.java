/*
 * Redraws the friend list when a message with what == 1 arrives and the adapter exists; other
 * messages are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class FriendListHandler2 extends Handler 
{
	final MyFriendListActivity activity;
	
	FriendListHandler2(MyFriendListActivity ac)
	{
		activity=ac;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		int kind = msg.what;
		if(kind == 1 && activity.friendAdapter!=null)
		{
			activity.friendAdapter.notifyDataSetChanged();  //刷新列表
		}
	}
}

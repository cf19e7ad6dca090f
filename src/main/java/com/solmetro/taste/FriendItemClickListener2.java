/*
 * Opens FriendInfoActivity for a tapped friend row. The Contact comes from the name TextView's
 * tag, which FriendListAdapter3 sets when binding the row, and is stored as the application's
 * current friend before the start call.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.Contact;

//点击好友进入好友信息界面，选中的联系人交给application
class FriendItemClickListener2 implements AdapterView.OnItemClickListener
{
	final MyFriendListActivity activity;
	
	FriendItemClickListener2(MyFriendListActivity ac)
	{
		activity=ac;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) 
	{
		TextView child = (TextView)view.findViewById(R.id.tv_elvchild_zhanghao);
		Contact fri =(Contact) child.getTag();
		activity.application.setCurrentFriend(fri);

		Intent intent = new Intent(activity, FriendInfoActivity.class);
		activity.startActivity(intent);	
	}
}

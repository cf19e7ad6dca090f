/*
 * Fills activity.foods with the user's friends on a background thread, using the app-level friend
 * list as a cache. On a cache miss, it fetches each friend's account and sets name to the phone
 * and title to the nickname. It then stores the result back in the app.
 */
package com.solmetro.taste;

import com.solmetro.classes.Contact;

/**
 * 加载好友列表线程
 */
class LoadFriendsThread extends Thread{

	final FaqiyuefanActivity activity;
	
	LoadFriendsThread(FaqiyuefanActivity act){
		super();
		activity = act;
	}
	
	@Override
	public void run() {
		if(activity.app.getFriendList().size() == 0){
			ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
			activity.foods = client.getUserRelListByUserId(activity.app.getUserId());
			// A null server reply falls back to the cached list, which the size check above found
			// empty.
			if(activity.foods == null){
				activity.foods = activity.app.getFriendList();
			}
			for(int i = 0;i < activity.foods.size();i++){
				UserInfo info = client.getUserAccount(((Contact)activity.foods.get(i)).getUserId());
				((Contact)activity.foods.get(i)).setName(info.getPhone());
				((Contact)activity.foods.get(i)).setTitle(info.getNickName());
			}
			activity.app.setFriendList(activity.foods);
		}else{
			activity.foods = activity.app.getFriendList();
		}
		
	}

}

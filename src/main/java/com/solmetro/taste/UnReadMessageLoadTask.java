package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.ImageMeta;
import com.solmetro.classes.PhotoInfo;
import com.solmetro.classes.UUMessageDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 加载未读消息：好友请求和推送消息。从服务器取到的结果存入UUMessage表，取不到时读表中上次的结果。
 */
class UnReadMessageLoadTask extends AsyncTask<Void, Void, Boolean> {
	final UnreadMessageActivity activity;

	UnReadMessageLoadTask(UnreadMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ServiceClient api = new ServiceClient();
		UUMessageDbHelper cache = new UUMessageDbHelper(activity);
		int userId = activity.app.getUserId();
		boolean loaded = true;

		List requests = api.getUnreadUnsureMessages(userId);
		if (requests != null) {
			cache.deleteUnSureMessages();
			for (ImageMeta request : (List<ImageMeta>) requests) {
				cache.insertUnSureMessage(request);
			}
		} else {
			loaded = false;
			requests = cache.getUnSureMessages();
		}

		List pushes = api.getUserPushList(userId);
		if (pushes != null) {
			cache.deletePushMessages();
			for (PhotoInfo push : (List<PhotoInfo>) pushes) {
				cache.insertPushMessage(push);
			}
		} else {
			loaded = false;
			pushes = cache.getPushMessages();
		}
		// 推送消息按时间倒序
		Collections.sort(pushes, new MessageTimeComparator(activity));

		List messages = new ArrayList();
		messages.addAll(requests);
		messages.addAll(pushes);
		activity.messages = messages;
		return loaded;
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		activity.refreshList.d();
		activity.refreshList.e();
		activity.showMessages();
		if (!loaded) {
			ChatUtil.showNetworkErrorToast(activity);
		}
	}
}

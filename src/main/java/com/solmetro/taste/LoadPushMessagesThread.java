/*
 * Fetches the user's push messages into the activity's shared messages field and rewrites the
 * content of comment notices. It reports to the handler with what 1 on success, or what 0 when the
 * fetch returned null.
 */
package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.ArticleComment;
import com.solmetro.classes.PhotoInfo;

import java.util.List;

/**
 * Thread to load the user's push messages.
 */
class LoadPushMessagesThread extends Thread {
	final MyPushMessageActivity activity;

	LoadPushMessagesThread(MyPushMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ServiceClient api = new ServiceClient();
		this.activity.messages = api.getUserPushList(this.activity.app.getUserId());
		// 处理返回的数据
		Message message = this.activity.handler.obtainMessage();
		if (this.activity.messages != null) {
			for (PhotoInfo msg : (List<PhotoInfo>) this.activity.messages) {
				// When the title equals this fixed comment title, the content is parsed as an
				// ArticleComment and replaced with a line built from the commenter's nick.
				if (msg.getTitle().equals("在身边评论")) {
					ArticleComment comment = new ArticleComment(msg.getContent());
					msg.setContent(comment.commentUserNick + "评论了你的文章");
				}
			}
			message.what = 1;
			message.sendToTarget();
		} else {
			message.what = 0;
			message.sendToTarget();
		}
	}
}

package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.ImageMeta;

/**
 * 点击好友请求，打开请求者的资料页（可在那里加对方为好友）；推送消息不响应点击
 */
class UnreadItemClickListener implements AdapterView.OnItemClickListener {
	final UnreadMessageActivity activity;

	UnreadItemClickListener(UnreadMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = this.activity.messages.get(position);
		if (item instanceof ImageMeta) {
			// width holds the id of the user who sent the request.
			Intent intent = new Intent(this.activity, PersonDetailInfoActivity.class);
			intent.putExtra("personId", ((ImageMeta) item).getWidth());
			this.activity.startActivity(intent);
		}
	}
}

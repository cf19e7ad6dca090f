/*
 * Reads the UserProfile2 tagged on the row's content view. When its points value equals the
 * current user id, it shows a two-entry menu whose choice goes to ReplyMenuClickListener.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.UserProfile2;

/**
 * "留言列表"项的点击事件监听器类。
 * 在监听到留言列表项的点击事件之后，会根据留言信息的作者id与当前应用用户的id进行比较，
 * 如果两者相同，则弹出修改留言的对话框。
 * */
class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	final PfInfoActivity activity;
	ReplyItemClickListener(final PfInfoActivity val) {
		activity = val;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView tView = (TextView)view.findViewById(R.id.tv_lvitem_pfliuyancontent);
		// Rows without the content view are ignored.
		if (null != tView) {
			UserProfile2 reply = (UserProfile2)tView.getTag();
			// getPoints holds the author's user id, which CommentSubmitListener fills from
			// app.getUserId.
			if (reply.getPoints() == activity.app.getUserId()) {
				String[] items = new String[]{"修改", "删除"};
				AlertDialog dlg = new AlertDialog.Builder(activity)
					.setItems(items, new ReplyMenuClickListener(this, reply))
					.create();
				
				dlg.show();
			}
		}
	}
	
}

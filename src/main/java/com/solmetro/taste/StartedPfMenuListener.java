/*
 * Handles a choice in the popup menu opened over a started-meal row, using the ViewState from the
 * anchor view's tag. Position 0 opens the edit screen, 1 deletes, 2 and 3 load lists in the
 * background, and 4 asks for confirmation before sending the user's location. Positions 0, 2 and 3
 * first store the item in the app as the current profile for the next screen. The popup is
 * dismissed after every choice.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.ViewState;

class StartedPfMenuListener implements AdapterView.OnItemClickListener {
	final MyStartedPFActivity activity;
	private final View anchorView;

	StartedPfMenuListener(MyStartedPFActivity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
	}
	
	private void showConfirmDialog(final ViewState pfInfo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("此操作会发送你的位置到约饭人的手机上。");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new StartedPfConfirmListener(this, pfInfo));
		builder.setNegativeButton("取消", new StartedPfCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ViewState pfInfo = (ViewState) anchorView.getTag();

		if (position == 1) {
			// 删除
			for (int i = 0; i < activity.items.size(); i++) {
				if (pfInfo.getIndex() == ((ViewState) activity.items.get(i))
						.getIndex()) {
					activity.items.remove(i);
					new DeleteStartedPfTask(activity).execute(pfInfo.getIndex());
					activity.adapter.notifyDataSetChanged();
				}
			}
		} else if (position == 0) {
			activity.app.setProfileInfo(pfInfo);
			Intent intent = new Intent(activity, FaqiyuefanActivity.class);
			activity.startActivity(intent);
		} else if (position == 2) {
			activity.app.setProfileInfo(pfInfo);
			new PageListLoadTask(activity)
					.execute(pfInfo.getIndex());
		} else if (position == 3) {
			activity.app.setProfileInfo(pfInfo);
			new LoadAnswerListTask(activity)
					.execute(pfInfo.getIndex());
		} else if (position == 4) {
			showConfirmDialog(pfInfo);
		}
		activity.popupWindow.dismiss();
	}
}

/*
 * Routes the push screen's top buttons. Back finishes the activity, and delete enters edit mode
 * and swaps the delete text for the delete bar. Cancel reverses that, and confirm starts
 * DeleteSelectedThread2.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * Click listener for the push message list's top buttons.
 */
class PushButtonClickListener implements View.OnClickListener {
	final MyPushMessageActivity activity;

	PushButtonClickListener(MyPushMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_mypush_back:
				this.activity.finish();
				break;

			case R.id.tv_mypush_delete:
				// The adapter may be null, so it is checked, but the bar and text visibility are
				// switched either way.
				if (this.activity.adapter != null) {
					this.activity.adapter.setEditMode(true);
				}
				this.activity.deleteLayout.setVisibility(View.VISIBLE);
				this.activity.deleteText.setVisibility(View.GONE);
				break;

			case R.id.tv_mypush_delete_cancel:
				if (this.activity.adapter != null) {
					this.activity.adapter.setEditMode(false);
				}
				this.activity.deleteLayout.setVisibility(View.GONE);
				this.activity.deleteText.setVisibility(View.VISIBLE);
				break;

			case R.id.tv_mypush_delete_ok:
				// Selection is not cleared here. DeleteSelectedThread2 reads the active flags, and
				// its constructor hides the bar itself.
				new DeleteSelectedThread2(activity).start();
				break;
		}
	}
}

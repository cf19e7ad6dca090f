/*
 * Handles clicks from the nearby list and its filter bar by view id: it opens a person's details,
 * toggles the filter popup, plays or stops a voice clip, or opens a profile. One MediaPlayer is
 * kept across clicks, and the button's text doubles as the playing flag. Playback is prepared on
 * the calling thread, since prepare blocks until the source is ready.
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.solmetro.classes.ViewState;
import com.solmetro.taste.MyStrangerPFInfoActivity;
import com.solmetro.taste.PersonDetailInfoActivity;
import com.solmetro.taste.PfInfoActivity;
import com.solmetro.taste.R;

import java.io.IOException;

class VoicePlayClickListener implements View.OnClickListener {

	final NearbySeekFragment fragment;
	MediaPlayer player;

	// constructor
	VoicePlayClickListener(NearbySeekFragment fragment) {
		this.fragment = fragment;
		player = null;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.iv_seekItem_userImg:

			// Here the tag must be an Integer person id; it is passed on as the personId extra.
			int personId = (Integer) v.getTag();
			fragment.startActivity(new Intent(fragment.getActivity(),
					PersonDetailInfoActivity.class).putExtra("personId",
					personId));
			break;

		case R.id.ll_action_select_sextype_pf:
			if (fragment.popupWindow.isShowing()) {
				fragment.popupWindow.dismiss();
			} else {
				// Opens below anchorView, shifted right by the filter layout's left edge.
				fragment.popupWindow.showAsDropDown(fragment.anchorView,
						fragment.filterLayout.getLeft(), 0);
			}
			break;

		case R.id.ll_ddpinfo_play: // 语音

			TextView textView = (TextView) v.findViewById(R.id.tv_ddpinfo_play);
			ViewState cvs = (ViewState) v.getTag();
			String path = cvs.getAuthor();
			// A clip with a null address, an empty one, or the literal text "null" is ignored.
			if (path == null || "".equals(path) || "null".equals(path)) // 如果语音地址不存在，直接返回
				return;

			if ("正在播放".equals(textView.getText().toString())) { // 如果正在播放语音。

				if ("正在播放".equals(textView.getText().toString()) && player != null
						&& player.isPlaying()) { // 如果按了，停止播放，则变更语音时间
					// Stopping rewrites the label with the clip length in whole seconds, so 5400
					// ms gives 5s. It also drops the player, so the next click builds a new one.
					int i = (int) (player.getDuration() / 1000.0);
					player.stop();
					player.release();
					player = null;
					textView.setText(i + "s");
				}

			} else { // 如果没有在播放语音，则开始播放

				try {
					// The previous player is released first, so only the newest clip holds audio
					// resources.
					if (player != null) {
						player.release();
					}
					player = new MediaPlayer();
					player.setDataSource(path);
					player.prepare();
					// getDuration is read after prepare, and the value goes to the completion
					// listener to restore the label.
					int i = (int) (player.getDuration() / 1000.0);
					player.start();
					textView.setText("正在播放");
					player.setOnCompletionListener(new MediaCompletionListener(
							this, textView, i));

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					// A failure while preparing releases the player created above and clears the
					// field, leaving the label unchanged.
					player.release();
					player = null;
				} catch (SecurityException e) {
					e.printStackTrace();
					player.release();
					player = null;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					player.release();
					player = null;
				} catch (IOException e) {
					e.printStackTrace();
					player.release();
					player = null;
				}
			}
			break;

		}

		// Checked after the switch, since these ids have no case there; the tag must be a
		// ViewState.
		if (v.getId() == R.id.iv_seekItem_img
				|| v.getId() == R.id.tv_more_comment) {
			ViewState viewState = (ViewState) v.getTag();
			// The profile is stored on the application before the start. An entry whose getTotal
			// equals the current user id opens the own-profile screen.
			fragment.app.setProfileInfo(viewState);

			Intent intent = null;
			if (viewState.getTotal() == fragment.app.getUserId()) {
				intent = new Intent(fragment.getActivity(),
						MyStrangerPFInfoActivity.class);
			} else {
				intent = new Intent(fragment.getActivity(),
						PfInfoActivity.class);
			}

			fragment.startActivity(intent);
		}
	}

}

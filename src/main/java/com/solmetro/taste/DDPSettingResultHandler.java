package com.solmetro.taste;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.IOException;

/**
 * Outcome codes: 1 means submitted, 0 is a network error, 2 means no info on the server, and 3
 * means server info was downloaded.
 */
class DDPSettingResultHandler extends Handler {
	final DDPSetting_NewActivity activity;
	
	DDPSettingResultHandler(DDPSetting_NewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Saves the submitted settings under "ddp_info", marks them complete and closes the
		// screen.
		if (msg.what == 1) {
			activity.progressDialog.dismiss();
			SharedPreferences.Editor editor = activity.getSharedPreferences("ddp_info", Activity.MODE_PRIVATE).edit();
			editor.putString("NearLyDDP_Target", activity.ddpRecord.target);
			editor.putString("NearLyDDP_AgeArea", activity.ddpRecord.ageArea);
			editor.putBoolean("ddp_complete", true);
			editor.putInt("ddp_sex", activity.ddpRecord.sex);
			editor.putString("NearLyDDP_TextContent", activity.ddpRecord.textContent);
			editor.putString("NearLyDDP_ImagePath", activity.photoPath);
			// With no recorded voice, the voice path is stored as an empty string.
			if (activity.hasVoice) {
				editor.putString("NearLyDDP_VoicePath", activity.getVoicePath());
			} else {
				editor.putString("NearLyDDP_VoicePath", "");
			}
			editor.putInt("NearLyDDP_Target_index", activity.targetIndex);
			editor.putInt("NearLyDDP_VoiceTime", activity.talkSeconds);
			// commit writes synchronously, so the values are stored before the screen finishes.
			editor.commit();
			com.solmetro.fragment.FriendCircleFragment.ddpEnabled = true;
			activity.app.setNearbyOn(true);
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (msg.what == 0) {
			activity.progressDialog.dismiss();
			ChatUtil.showNetworkErrorToast(activity);
		} else if (msg.what == 2) {
			activity.progressDialog.dismiss();
			com.solmetro.classes.ToastUtil.showToast(activity, "请设置对对碰资料");
		} else if (msg.what == 3) {
			activity.progressDialog.dismiss();
			SharedPreferences.Editor editor = activity.getSharedPreferences("ddp_info", Activity.MODE_PRIVATE).edit();
			int targetIndex = 0;
			// Maps the server's target text to its option index. With no match, the index stays 0.
			for (int i = 0; i < activity.targetOptions.length; i++) {
				if (activity.targetOptions[i].equals(activity.pendingRecord.target)) {
					targetIndex = i;
					break;
				}
			}
			
			editor.putInt("NearLyDDP_Target_index", targetIndex);
			editor.putString("NearLyDDP_Target", activity.pendingRecord.target);
			editor.putString("NearLyDDP_AgeArea", activity.pendingRecord.ageArea);
			editor.putString("NearLyDDP_TextContent", activity.pendingRecord.textContent);
			editor.putInt("ddp_sex", activity.pendingRecord.sex);
			editor.putBoolean("ddp_complete", true);
			editor.putString("NearLyDDP_ImagePath", activity.pendingRecord.imgContent);
			// Duration is measured by preparing a player and truncated to whole seconds: 4700 ms
			// gives 4. If preparing throws, the voice time key is not written.
			if (activity.voicePath != null && !activity.voicePath.equals("")) {
				editor.putString("NearLyDDP_VoicePath", activity.voicePath);
				activity.mediaPlayer = new MediaPlayer();
				try {
					activity.mediaPlayer.setDataSource(activity.voicePath);
					activity.mediaPlayer.prepare();
					activity.talkSeconds = activity.mediaPlayer.getDuration()/1000;
					editor.putInt("NearLyDDP_VoiceTime", activity.talkSeconds);
					activity.mediaPlayer.stop();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					activity.mediaPlayer.release();
				}
			}
			// Preferences are committed before restoreSettings is called.
			editor.commit();
			activity.restoreSettings();
			return;
		}
	}
}

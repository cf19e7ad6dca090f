/*
 * Receives the result of SubmitThread on the UI thread. Message 1 closes the spinner, writes the
 * submitted settings into the "ddp_info" preferences, turns nearby on, shows a toast and finishes.
 * Message 0 closes the spinner and shows a network error toast, and other values are ignored.
 * SearchThread reads back the target, age range and sex keys, so renaming any of them changes the
 * next search.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SettingSaveHandler extends Handler {

	final DuiDuiPengSettingActivity activity;

	SettingSaveHandler(final DuiDuiPengSettingActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			activity.progressDialog.dismiss();
			SharedPreferences.Editor editor = activity.getSharedPreferences("ddp_info",
					Context.MODE_PRIVATE).edit();
			// 保存目标
			editor.putString("NearLyDDP_Target", activity.postData.target);
			// 年龄段
			editor.putString("NearLyDDP_AgeArea", activity.postData.ageArea);
			// 标记已完成设置
			editor.putBoolean("ddp_complete", true);
			// 性别
			editor.putInt("ddp_sex", activity.postData.sex);
			// 文字内容
			editor.putString("NearLyDDP_TextContent", activity.postData.textContent);
			// 图片路径
			editor.putString("NearLyDDP_ImagePath", activity.imagePath);
			// 语音路径
			editor.putString("NearLyDDP_VoicePath",
					activity.getVoiceFilePath());
			// 目标选项下标
			editor.putInt("NearLyDDP_Target_index", activity.targetIndex);
			// commit writes synchronously before finish, so the next reader of "ddp_info" sees the
			// new values.
			editor.commit();
			

			activity.app.setNearbyOn(true);
			Toast.makeText(activity,
					"提交成功",
					Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (message.what == 0) {
			activity.progressDialog.dismiss();
			ChatUtil.showNetworkErrorToast(activity);
		}

	}

}

package com.solmetro.taste;

import android.app.ProgressDialog;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads the user's own info on a worker thread. The constructor shows the spinner on the caller's
 * thread before run starts.
 */
class DDPSettingDownloadThread extends Thread {
	final DDPSetting_NewActivity activity;
	
	DDPSettingDownloadThread(DDPSetting_NewActivity activity) {
		this.activity = activity;
		
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("请稍等...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.show();
	}
	
	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		activity.pendingRecord = client.getNearbyDdpInfo(activity.app.getUserId());
		if (activity.pendingRecord == null) {
			// No info on the server is reported as message 2.
			activity.handler.sendEmptyMessage(2);
			return;
		}
		// With no voice, no voice file is written and the picture is still decoded.
		if (!(activity.pendingRecord.voiceContent.equals("false") || activity.pendingRecord.voiceContent.equals(""))) {
		activity.deleteVoiceFile();
        // voicePath is set before writing so handler case 3 can find the file.
        activity.voicePath = activity.getVoicePath();
        File voiceFile = new File(activity.voicePath);
        byte[] decoded = Base64.decode(activity.pendingRecord.voiceContent, Base64.DEFAULT);
        try {
			FileOutputStream fos = new FileOutputStream(voiceFile);
			fos.write(decoded);
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		}

        // With no picture, message 3 is still sent, and any voice file is already written.
        if (activity.pendingRecord.imgContent.equals("false") || activity.pendingRecord.imgContent.equals("")) {

        	activity.handler.sendEmptyMessage(3);
        	return;
        }
        // The picture is cached as "ddp_" plus the user id.
        File imageFile = new File(com.solmetro.classes.FileStorage.getCacheDir() + "ddp_" + activity.app.getUserId());
        byte[] imageDecoded = Base64.decode(activity.pendingRecord.imgContent, Base64.DEFAULT);
        try {
			FileOutputStream fos = new FileOutputStream(imageFile);
			fos.write(imageDecoded);
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        // The picture field is replaced by the file path, so the handler stores a path rather than
        // Base64 text.
        activity.pendingRecord.imgContent = imageFile.getAbsolutePath();
        activity.handler.sendEmptyMessage(3);
	}
}

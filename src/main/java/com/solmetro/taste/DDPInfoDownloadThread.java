package com.solmetro.taste;

import android.app.ProgressDialog;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fetches another user's info on a worker thread. The constructor runs on the caller's thread, so
 * the spinner is showing before run starts.
 */
class DDPInfoDownloadThread extends Thread {
	final DDPInfoActivity activity;
	
	DDPInfoDownloadThread(DDPInfoActivity activity) {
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
		activity.ddpRecord = client.getNearbyDdpInfo(activity.userId);
		// No info: message 0 is sent and run ends without writing a voice file.
		if (activity.ddpRecord == null) {
			activity.handler.sendEmptyMessage(0);
			return;
		}
		// A voice field of "false" or empty means there is no voice: the info shows without it.
		if(activity.ddpRecord.voiceContent.equals("false")||activity.ddpRecord.voiceContent.equals(""))
         {
         	activity.handler.sendEmptyMessage(1);
         }else{
         	// The old voice file is removed before the decoded bytes are written to the voice
         	// path.
         	activity.deleteVoiceFile();
	        File voiceFile = new File(activity.getVoicePath());
	        byte[] decoded = Base64.decode(activity.ddpRecord.voiceContent, Base64.DEFAULT);
	        FileOutputStream fos = null;
	        try {
				fos = new FileOutputStream(voiceFile);
				fos.write(decoded);
				if(activity.ddpRecord != null)
				{
				 activity.handler.sendEmptyMessage(1);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(1);
			} catch (IOException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(1);
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
         } 

	}

}

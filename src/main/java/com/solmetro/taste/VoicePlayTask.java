/*
 * Downloads an audio file as Base64 by its id, saves it to the given path, then reads its length
 * with MediaPlayer and stores the path and seconds on the activity's profile data.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.os.Message;
import android.util.Base64;

import com.solmetro.classes.FileStorage;

import java.io.IOException;

class VoicePlayTask implements Runnable {
	final PfInfoActivity activity;
	private String filePath;
	private String audioId;

	public VoicePlayTask(PfInfoActivity activity, String filePath, String audioId) {
		this.activity = activity;
		this.filePath = filePath;
		this.audioId = audioId;
	}
	
	@Override
	public void run() {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		String res = client.getOldPic(audioId);
		byte[] bytes = Base64.decode(res, Base64.DEFAULT);
		// A body of only two double-quote characters means there is no audio: the path is cleared
		// and order is set to 0.
		if (res.equals("\"\"")) {
			this.filePath = "";
		}else{
			FileStorage.saveFile(this.filePath, bytes);
		}
		if (this.filePath.equals("")) {
			activity.pfData.setOrder("0");			
		}else{
			activity.pfData.setAuthor(this.filePath);
			MediaPlayer player = new MediaPlayer();
			try {
				player.setDataSource(this.filePath);
				player.prepare();
				// MediaPlayer reports the duration in milliseconds, which is cut to whole seconds,
				// e.g. 4500 gives "4". Code 7 is sent only after a successful prepare, and the
				// player is released either way.
				activity.pfData.setOrder(player.getDuration() / 1000 + "");
				Message msg = activity.handler.obtainMessage();
				msg.what = 7;
				activity.handler.sendMessage(msg);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				player.release();
			}
		}
	}
	
}

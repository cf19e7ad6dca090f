/*
 * Fetches a voice clip as Base64 text, saves the decoded bytes to a file and records the path and
 * length on the item. It then posts message 5 so the screen sets up playback. A reply with no clip
 * sets the item's order to 0 and stops.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.os.Message;
import android.util.Base64;

import com.solmetro.classes.FileStorage;

import java.io.IOException;

class VoiceDownloadRunnable implements Runnable {
    final MyStrangerPFInfoActivity activity;
    private String encodedData;
    private String path;

    public VoiceDownloadRunnable(MyStrangerPFInfoActivity myStrangerPFInfoActivity, String path, String encodedData) {
        this.activity = myStrangerPFInfoActivity;
        this.path = path;
        this.encodedData = encodedData;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
        String data = client.getOldPic(this.encodedData);
        byte[] bs = Base64.decode(data, 0);
        // A reply of just two quote characters counts as no clip: the path is cleared and nothing
        // is saved.
        if (data.equals("\"\"")) {
            this.path = "";
        } else {
            FileStorage.saveFile(this.path, bs);
        }
        if (this.path.equals("")) {
            this.activity.pfInfo.setOrder("0");
            return;
        }
        this.activity.pfInfo.setAuthor(this.path);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(this.path);
            player.prepare();
            // The length is stored as whole seconds in text, e.g. 5400 ms becomes 5.
            this.activity.pfInfo.setOrder("" + (player.getDuration() / 1000));
            Message msg = this.activity.handler.obtainMessage();
            msg.what = 5;
            this.activity.handler.sendMessage(msg);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        } catch (IOException e4) {
            e4.printStackTrace();
        } finally {
            // This player only measures the file and is released whether or not preparing fails;
            // playback later uses its own player.
            player.release();
        }
    }
}

/*
 * Toggles voice playback of the item's saved file, using the play label's text as the state. Any
 * other text starts a new player and shows the playing label. The playing label stops playback and
 * shows the length in seconds again.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

class VoicePlayClickListener implements View.OnClickListener {
    final MyStrangerPFInfoActivity activity;
    private int duration = 0;

    VoicePlayClickListener(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    public void onClick(View view) {
        if (!"正在播放".equals(this.activity.playText.getText().toString())) {
            try {
                // A new player is created on every start; the previous one is released first.
                if (this.activity.player != null) {
                    this.activity.player.release();
                }
                this.activity.player = new MediaPlayer();
                this.activity.player.setDataSource(this.activity.pfInfo.getAuthor());
                this.activity.player.prepare();
                // Milliseconds are truncated to whole seconds, e.g. 7800 ms gives 7. The value is
                // kept in a field so the stop branch can show it.
                this.duration = (int) (((double) this.activity.player.getDuration()) / 1000.0d);
                this.activity.player.start();
                this.activity.playText.setText("正在播放");
                // The completion listener gets the same length, so the label resets to it when
                // playback ends.
                this.activity.player.setOnCompletionListener(new VoiceCompletionListener(this, this.duration));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e2) {
                e2.printStackTrace();
            } catch (IllegalStateException e3) {
                e3.printStackTrace();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        } else if ("正在播放".equals(this.activity.playText.getText().toString()) && this.activity.player != null) {
            // stop is called only while the clip is playing; a finished clip just gets its label
            // reset.
            if (this.activity.player.isPlaying()) {
                this.activity.player.stop();
            }
            this.activity.playText.setText(new StringBuilder(String.valueOf(this.duration)).append("s").toString());
        }
    }
}

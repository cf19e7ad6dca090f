package com.solmetro.taste;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * Toggles voice playback. The label text also serves as the play state, and the label shown while
 * playing is the marker.
 */
class VoicePlayClickListener implements View.OnClickListener {
    final MyStrangerPFInfoActivity MyStrangerPFInfoActivity;
    private int duration = 0;

    VoicePlayClickListener(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.MyStrangerPFInfoActivity = myStrangerPFInfoActivity;
    }

    @Override
    public void onClick(View view) {
        if (!"正在播放".equals(this.MyStrangerPFInfoActivity.playText.getText().toString())) {
            try {
                // A new player is created on every start; the previous one is released first.
                if (this.MyStrangerPFInfoActivity.player != null) {
                    this.MyStrangerPFInfoActivity.player.release();
                }
                this.MyStrangerPFInfoActivity.player = new MediaPlayer();
                this.MyStrangerPFInfoActivity.player.setDataSource(this.MyStrangerPFInfoActivity.pfInfo.getAuthor());
                this.MyStrangerPFInfoActivity.player.prepare();
                // The duration is whole seconds, truncated; for example, 4700 ms gives 4.
                this.duration = (int) (((double) this.MyStrangerPFInfoActivity.player.getDuration()) / 1000.0d);
                this.MyStrangerPFInfoActivity.player.start();
                this.MyStrangerPFInfoActivity.playText.setText("正在播放");
                // The listener captures the seconds value, so the label can show it again when
                // playback ends.
                this.MyStrangerPFInfoActivity.player.setOnCompletionListener(new VoiceCompletionListener(this, this.duration));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e2) {
                e2.printStackTrace();
            } catch (IllegalStateException e3) {
                e3.printStackTrace();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        } else if ("正在播放".equals(this.MyStrangerPFInfoActivity.playText.getText().toString()) && this.MyStrangerPFInfoActivity.player != null) {
            if (this.MyStrangerPFInfoActivity.player.isPlaying()) {
                this.MyStrangerPFInfoActivity.player.stop();
            }
            // Stopping restores the seconds label, such as "4s", which also marks the state as not
            // playing.
            this.MyStrangerPFInfoActivity.playText.setText(new StringBuilder(String.valueOf(this.duration)).append("s").toString());
        }
    }
}

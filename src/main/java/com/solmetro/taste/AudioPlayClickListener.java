/*
 * Toggles playback of a voice clip when its row is tapped, using one MediaPlayer shared through
 * the activity. ChatMessageAdapter registers a single instance on every audio row container and
 * tags that container with the ListItem, whose selected flag marks the clip now playing. Starting
 * a clip sets the flag and refreshes the list so the row shows its playing text;
 * PlaybackCompletionListener4 or a second tap clears it again.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.view.View;

import com.solmetro.classes.ListItem;

import java.io.IOException;

/**
 * 文件录音播放监听器
 */
class AudioPlayClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    int playingPosition;

    AudioPlayClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
        playingPosition = -1;
    }

    @Override
    public void onClick(View item) {
        // The tag is the row's ListItem, set by ChatMessageAdapter when it binds the container.
        ListItem message = (ListItem) item.getTag();
        // 另一条录音正在播放时不响应
        if (message.selected || adapter.activity.mediaPlayer == null
                || !adapter.activity.mediaPlayer.isPlaying()) {
            if (!message.selected) {// 如果没有播放，则开始播放
                // Each start releases and replaces the activity's shared player with a new one.
                if (adapter.activity.mediaPlayer != null) {
                    adapter.activity.mediaPlayer.release();
                }
                adapter.activity.mediaPlayer = new MediaPlayer();
                try {
                    // The title holds comma-separated fields, and the part before the first comma
                    // is the clip's file path; for example "a.amr,x" plays "a.amr".
                    int amrIndex = message.getTitle().indexOf(",");
                    String amrPath = message.getTitle().substring(0,
                            amrIndex);

                    adapter.activity.mediaPlayer.setDataSource(amrPath);
                    // prepare() blocks until the file is ready, so start() can follow at once.
                    adapter.activity.mediaPlayer.prepare();
                    // 播放
                    adapter.activity.mediaPlayer.start();

                    message.selected = true;
                    adapter.notifyDataSetChanged();
                    adapter.activity.mediaPlayer
                            .setOnCompletionListener(new PlaybackCompletionListener4(
                                    this, message));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // 停止播放
                if (adapter.activity.mediaPlayer.isPlaying()) {
                    // Stopping leaves the player allocated; the next start releases and replaces
                    // it.
                    adapter.activity.mediaPlayer.stop();
                }
                message.selected = false;
                adapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Shows one person's detail page. onCreate reads the "userid" and "user_sign" extras, checks once
 * through FriendDb whether that id is a friend of the signed-in user, binds the views to one
 * shared DDPInfoClickListener, and then starts a DDPInfoDownloadThread that is given this
 * activity. Voice clips play through playVoice, which toggles on isPlaying and holds a single
 * MediaPlayer in player; onDestroy releases that player. The voice file path is built from
 * ddpRecord.userId, so ddpRecord must be assigned before getVoicePath or deleteVoiceFile runs.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.ImageLoader;
import com.lee.pullrefresh.ui.RoundAngleImageView;

import java.io.File;
import java.io.IOException;

public class DDPInfoActivity extends Activity {
	DdpRecord ddpRecord;
	TextView nickTextView, ageTextView, playTextView;
	private TextView contentTextView;
	ImageView sexImageView, avatarImageView;
	RoundAngleImageView picImageView;
	LinearLayout sexBgLayout, playLayout;
	private ImageButton backButton;
	private LinearLayout chatLayout, reportLayout;
	private LinearLayout addFriendLayout;
	ImageLoader imageLoader, thumbLoader;
	GoodTasteApplication app;
	/**
	 * Also the fallback for the "userid" extra in onCreate, so a missing extra leaves it at 0.
	 */
	int userId = 0;
	/**
	 * isPlaying is what playVoice branches on, not player.isPlaying(); it turns true only after
	 * start() succeeds. isFriend is computed once in onCreate and is not refreshed afterwards.
	 */
	boolean isPlaying = false, isFriend;
	CommentDialog holder;
	MediaPlayer player;
	
	private DDPInfoClickListener clickListener;
	
	ProgressDialog progressDialog;
	
    private FriendDb friendChecker = null;
	
	Handler handler = new DDPInfoHandler(this);
	
	/**
	 * Must run after setContentView, because every findViewById here needs the inflated layout.
	 * One listener instance serves all six clickable views.
	 */
	private void initViews() {
		clickListener = new DDPInfoClickListener(this);
		
		nickTextView = (TextView) findViewById(R.id.tv_ddpinfo_nick);
		addFriendLayout = (LinearLayout) findViewById(R.id.ll_ddpinfo_addfriend);
		avatarImageView = (ImageView) findViewById(R.id.iv_ddpInfo_touxiang);
		contentTextView = (TextView) findViewById(R.id.tv_ddpinfo_content);
		playTextView = (TextView) findViewById(R.id.tv_ddpinfo_play);
		picImageView = (RoundAngleImageView) findViewById(R.id.iv_ddpinfo_pic);
		backButton = (ImageButton) findViewById(R.id.ib_ddpinfofanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		chatLayout = (LinearLayout) findViewById(R.id.ll_ddpinfo_chat);
		playLayout = (LinearLayout) findViewById(R.id.ll_ddpinfo_play);
		reportLayout = (LinearLayout) findViewById(R.id.ll_ddpinfo_jubao);
		ageTextView = (TextView) findViewById(R.id.tv_ddpinfo_age);
		sexImageView = (ImageView) findViewById(R.id.iv_ddpinfo_sextype);
		sexBgLayout = (LinearLayout) findViewById(R.id.ll_ddpinfo_sexbg);
		backButton.setOnClickListener(clickListener);
		addFriendLayout.setOnClickListener(clickListener);
		chatLayout.setOnClickListener(clickListener);
		playLayout.setOnClickListener(clickListener);
		picImageView.setOnClickListener(clickListener);
		reportLayout.setOnClickListener(clickListener); 
	}

	/*
	 * playing voice message
	 */
	final void playVoice(String voiceStr) {
		if (!isPlaying) {
			// Frees any earlier player before making a new one, so a replay never leaves two
			// players open.
			if (player != null) {
				player.release();
			}
			player = new MediaPlayer();
			try {
				player.setDataSource(voiceStr );
				player.prepare();
				// getDuration is in milliseconds; a 4500 ms clip gives totalSeconds 4 after
				// truncation, and that value is passed to the completion listener.
				double duration = player.getDuration();
				int totalSeconds = (int) (duration / 1000);
				player.start();
				isPlaying = true;
				playTextView.setText("播放中...");
				player.setOnCompletionListener(new PlaybackCompletionListener2(this,totalSeconds));
			} catch (IllegalArgumentException e) {
				// On any setup failure the player is released and nulled while isPlaying stays
				// false, so the next call starts over on the play branch.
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
		} else {
			// playingTime stays 0 if playback has already ended, which makes the label read "0s".
			int playingTime = 0;
			if (player.isPlaying()) {
				// This is the full clip length from getDuration, not the position reached: a 7800
				// ms clip shows "7s" whenever it is stopped.
				double duration = player.getDuration();
				playingTime = (int) (duration / 1000);
				player.stop();
				isPlaying = false;
			} else {
				isPlaying = false;
			}
			// Released on both paths, so the next play call always builds a fresh player.
			player.release();
			player = null;
			playTextView.setText(playingTime+ "s");
		}
	}

	final void deleteVoiceFile() {
		// The name must match getVoicePath; for example, userId 42 gives "ddp_voice_name42" in the
		// voice directory.
		File voiceFile = new File(FileStorage.getVoiceDir(),
				"ddp_voice_name" + ddpRecord.userId);
		if (voiceFile.exists()) {
			voiceFile.delete();
		}
	}

	final String getVoicePath() {
		String dir = FileStorage.getVoiceDir();
		File voiceFile = new File(dir, "ddp_voice_name" + ddpRecord.userId);
		return voiceFile.getAbsolutePath();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ddpinfo);
		app = (GoodTasteApplication) getApplication();

		userId = this.getIntent().getIntExtra("userid", userId);
		String sign = this.getIntent().getStringExtra("user_sign");

		friendChecker = new FriendDb(this);
		// Compares the viewed id with the signed-in user's id, read from the application object
		// assigned just above.
		isFriend = friendChecker.hasFriend(userId, app.getUserId());

		imageLoader = new ImageLoader(this);
		thumbLoader = new ImageLoader(this, 1);
		
		// Views have to exist before the signature text below is applied to contentTextView.
		initViews();
		
		// A null extra leaves the layout's own text in place.
		if (sign != null) {
			contentTextView.setText(sign);
		}
		
		(new DDPInfoDownloadThread(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases both loaders and any player still held when the page closes.
		imageLoader.release();
		thumbLoader.release();
		if (player != null) {
			player.release();
			player = null;
		}
	}
}

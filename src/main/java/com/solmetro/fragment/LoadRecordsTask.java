/*
 * Background job that fills in each item of the fragment's list from the service: its comment
 * list, its visitor count and, when the item has a voice code, the path and length in seconds of a
 * locally cached audio file. The audio is downloaded as Base64 and saved only when no file of that
 * name is already in the voice directory. Items are updated in place. One message with what set to
 * 1 goes to the handler only after the whole list is processed.
 */
package com.solmetro.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.solmetro.storage.StatStore;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ViewState;
import com.solmetro.taste.ServiceClient;
import com.solmetro.taste.ServerConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

class LoadRecordsTask implements Runnable {
		final NearbySeekFragment fragment;
		private Handler handler;

		public LoadRecordsTask(NearbySeekFragment fragment, Handler handler) {
			this.fragment=fragment;
			this.handler = handler;
		}

		/**
		 * Accepts only a non-empty single name with no slash, backslash or NUL that is not "." or
		 * "..", so appending it to the voice directory names a file directly inside it.
		 */
		private static boolean isPlainFileName(String name) {
			return name.length() > 0 && name.indexOf('/') < 0
					&& name.indexOf('\\') < 0 && name.indexOf('\0') < 0
					&& !".".equals(name) && !"..".equals(name);
		}

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			msg.what = 1;
			for (int i = 0; i < fragment.items.size(); i++) {
				if (i < fragment.items.size()) {
					ViewState state = (ViewState) fragment.items.get(i);
					ServiceClient apiClient = new ServiceClient();
					List pfdpList = apiClient.getPfdpList(state.getIndex());
					state.setItems(pfdpList);
					state.setSort(apiClient.getPleaseFoodVisitorNum(state
							.getIndex() + ""));
					StatStore.getInstance().record(fragment.getActivity(),
							"visitnum-" + state.getIndex(), state.getSort());
					// The code must be non-null, non-empty and not the literal text "null" for any
					// audio work to happen.
					if (state.getCode() != null
							&& !state.getCode().equals("")
							&& !"null".equals(state.getCode())) {
						ServiceClient client;
						// The ".amr" suffix is dropped, so code "abc.amr" is looked up and saved
						// as "abc".
						String picName = state.getCode().replace(".amr", "");
						String localPic = FileStorage.getVoiceDir() + picName;
						if (!isPlainFileName(picName)) {
							localPic = "";
						} else if (!new File(localPic).exists()) {
							client = new ServiceClient(ServerConfig.serviceUrl);
							String base64 = client.getOldPic(picName);
							// A null reply or a quoted empty string means there is no audio, which
							// blanks the path.
							if (base64 == null || base64.equals("\"\"")) {
								localPic = "";
							} else {
								byte[] picByte = Base64.decode(base64, 0);
								FileStorage.saveFile(localPic, picByte);
							}
						}
						// Without audio the length is "0" and the path is empty.
						if (localPic.equals("")) {
							state.setOrder("0");
							state.setAuthor("");
						} else {
							state.setAuthor(localPic);
							MediaPlayer player = new MediaPlayer();
							try {
								player.setDataSource(localPic);

								player.prepare();
								// Milliseconds are integer-divided, so 4500 ms is stored as "4".
								state.setOrder("" + player.getDuration() / 1000);
								StatStore.getInstance().record(
										fragment.getActivity(),
										"voice-" + state.getCode(),
										player.getDuration() / 1000);
								// The player is released both here and in each catch. If preparing
								// fails, the path stays set but the length is not updated.
								if (player != null) {
									if (player.isPlaying()) {
										player.stop();
									}
									player.release();
								}
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
								if (player != null) {
									if (player.isPlaying()) {
										player.stop();
									}
									player.release();
								}
							} catch (SecurityException e) {
								e.printStackTrace();
								if (player != null) {
									if (player.isPlaying()) {
										player.stop();
									}
									player.release();
								}
							} catch (IllegalStateException e) {
								e.printStackTrace();
								if (player != null) {
									if (player.isPlaying()) {
										player.stop();
									}
									player.release();
								}
							} catch (IOException e) {
								e.printStackTrace();
								if (player != null) {
									if (player.isPlaying()) {
										player.stop();
									}
									player.release();
								}
							}
						}
					}
				}
			}
			handler.sendMessage(msg);
		}
	}

package com.solmetro.classes;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records one AMR voice clip from the microphone into FileStorage's voice folder, under the name
 * given to the constructor (no extension is added), or into the whole path given. stop() and
 * stopRecording() both end the recording; the press handlers call one and the time-limit handlers
 * the other, so a second stop does nothing.
 */
public class AudioRecorder {

	private final String filePath;
	private MediaRecorder recorder;

	public AudioRecorder(String fileName) {
		filePath = new java.io.File(fileName).isAbsolute() ? fileName : FileStorage.getVoiceDir() + fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void start() throws IOException {
		new File(filePath).getParentFile().mkdirs();
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(filePath);
		recorder.prepare();
		recorder.start();
	}

	public void stop() throws IOException {
		stopRecording();
	}

	public void stopRecording() throws IOException {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// MediaRecorder throws when stopped before any audio was written (a very short press).
			e.printStackTrace();
		}
		recorder.release();
		recorder = null;
	}

	/**
	 * Peak amplitude (0 to 32767) since the previous call, 0 when not recording.
	 */
	public double getAmplitude() {
		if (recorder == null) {
			return 0;
		}
		return recorder.getMaxAmplitude();
	}
}

// Stand-in for the iFlytek speech SDK's SpeechError: an error code with its description.
package com.iflytek.cloud.speech;

public class SpeechError {

	private final int errorCode;
	private final String description;

	public SpeechError(int errorCode, String description) {
		this.errorCode = errorCode;
		this.description = description;
	}

	/**
	 * The description, followed by the error code when withCode is true.
	 */
	public String getPlainDescription(boolean withCode) {
		if (withCode) {
			return description + "(错误码:" + errorCode + ")";
		}
		return description;
	}
}

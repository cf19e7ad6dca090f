// Stand-in for the iFlytek speech SDK's RecognizerResult: holds the recognised text as a result string.
package com.iflytek.cloud.speech;

public class RecognizerResult {

	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}

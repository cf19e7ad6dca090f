package com.solmetro.pay;

/**
 * Reads the text the Alipay SDK returns, for example
 * resultStatus={9000};memo={...};result={...}. 9000 means paid. A missing or non-numeric status
 * reads as -1, and a missing memo as "".
 */
public class PayResult {

	private int resultStatus = -1;
	private String memo = "";
	private String result = "";

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		String[] parts = rawResult.split(";");
		for (String part : parts) {
			int eq = part.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = part.substring(0, eq).trim();
			String value = part.substring(eq + 1).trim();
			if (value.startsWith("{") && value.endsWith("}")) {
				value = value.substring(1, value.length() - 1);
			}
			if ("resultStatus".equals(key)) {
				try {
					resultStatus = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					resultStatus = -1;
				}
			} else if ("memo".equals(key)) {
				memo = value;
			} else if ("result".equals(key)) {
				result = value;
			}
		}
	}

	public int getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}
}

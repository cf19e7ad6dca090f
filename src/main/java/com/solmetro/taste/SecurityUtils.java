package com.solmetro.taste;

import java.util.Random;

/**
 * Hashing for login and password requests: md5 gives the lower-case hex MD5 of the text,
 * randomString the salt appended to it, and stripSuffix takes that salt off a salted answer.
 */
public class SecurityUtils {

	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final Random random = new Random();
	private static final int SALT_LENGTH = 6;

	public static String md5(String text) {
		return GoodTasteApplication.getInstance().md5Hex(text);
	}

	public static String randomString(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	public static String stripSuffix(String text) {
		return text.length() < SALT_LENGTH ? text : text.substring(0, text.length() - SALT_LENGTH);
	}
}

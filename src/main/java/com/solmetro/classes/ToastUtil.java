/*
 * Reuses one static Toast across calls. The first call creates and shows it; each later call
 * either shows it again with the same text when the clock has moved since lastTime, or replaces
 * its text and shows it.
 */
package com.solmetro.classes;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * Created on the first showToast with that call's context and kept for every later call.
	 */
	protected static Toast toast = null;
	private static String lastMessage = null;
	private static long lastTime = 0, currentTime = 0;

	/**
	 * Toast提示文本
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param text
	 *            提示文本内容
	 */
	public static void showToast(Context context, String text) {
		if (toast == null) {
			toast = Toast
					.makeText(context, text, Toast.LENGTH_SHORT);
			toast.show();
			lastTime = System.currentTimeMillis();
		} else {
			currentTime = System.currentTimeMillis();
			if (text.equals(lastMessage)) {
				if (currentTime - lastTime > 0) {
					toast.show();
				}
			} else {
				lastMessage = text;
				toast.setText(text);
				toast.show();
			}
		}
		lastTime = currentTime;
	}
}

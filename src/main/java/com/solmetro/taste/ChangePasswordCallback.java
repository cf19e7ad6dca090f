/*
 * Parses a comma-separated text reply whose first field carries a status code. On "200" it stores
 * the session id and key from the second and third fields, saves the new password in the
 * application, and starts ChangePasswordTask with the old- and new-password fields. Any other
 * status shows the change-password error toast. The two-argument a override shows an input-error
 * toast before passing on to the superclass.
 */
package com.solmetro.taste;

import android.widget.Toast;

class ChangePasswordCallback extends com.c.a.a.f {
	final EditPasswordActivity activity;
	private final GoodTasteApplication application;
	private final String newPassword;

	ChangePasswordCallback(EditPasswordActivity activity, GoodTasteApplication application, String newPassword) {
		super();
		this.activity = activity;
		this.application = application;
		this.newPassword = newPassword;
	}

	@Override
	public void a(String content) {
		System.out.println(content);
		String str = content.trim();
		String[] parts = str.split(",");
		String tempStr = "";
		if (parts.length > 0) {
			tempStr = parts[0].trim();
		}
		// If the first character is not a digit it is stripped, so "[200" becomes "200", while a
		// field that starts with a digit is left as it is.
		if (tempStr.length() > 0) {
			String tag = tempStr.substring(0, 1);
			try {
				Integer.valueOf(tag).intValue();
			}
			catch (Exception e) {
				tempStr = tempStr.substring(1).trim();
			}
		}

		// This accepts an exact "200" or a "200" found after the first character, such as "x200";
		// "200abc" passes neither test.
		if (tempStr.equals("200") || tempStr.indexOf("200") > 0) {
			if (parts.length > 1) {
				// The session fields are read only when present, so a bare "200" still counts as
				// success.
				application.setSessionId(parts[1].toString());
			}

			if (parts.length > 2) {
				application.setSessionKey(parts[2].toString());
			}
			String successMessage = activity.getApplicationContext().getResources()
					.getString(R.string.app_caption_changepwdok);
			application.setPassword(newPassword);
			// The task takes the old-password field as its code argument and the new-password
			// field as its password.
			new ChangePasswordTask(activity, activity.oldPwdEdit.getText().toString(), activity.newPwdEdit.getText().toString()).execute();

		}
		else {
			String errorMessage = activity.getApplicationContext().getResources()
					.getString(R.string.app_caption_changepwderr);
			Toast.makeText(activity, errorMessage, 1000).show();
		}
	}

	@Override
	public void a(Throwable error, String content) {
		Toast.makeText(activity,
				activity.getApplicationContext().getResources()
						.getString(R.string.app_caption_inputerr), 1000)
				.show();
		super.a(error, content);
	}
}

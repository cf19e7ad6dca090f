/*
 * Validates the EditTextActivity input on every change according to activity.type. It shows
 * notifyView with a message when the nickname or email is invalid and hides it otherwise;
 * BackClickListener4 saves only while that view is hidden. Other types are not checked.
 */
package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputValidationWatcher implements TextWatcher {
	final EditTextActivity activity;

	InputValidationWatcher(EditTextActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.type.equals("EDIT_NICK")) {
			// A nickname passes when it is non-empty and contains no space.
			if (s.length() > 0
					&& activity.contentEdit.getText().toString().indexOf(" ") < 0) {
				activity.notifyView.setVisibility(View.GONE);
			}
			else {
				activity.notifyView.setVisibility(View.VISIBLE);
				activity.notifyView.setText(
						"昵称格式不正确");
			}

			// 长度检查不覆盖上面的格式错误提示
			if (activity.contentEdit.getText().toString().length() >= 8) {
				activity.notifyView.setVisibility(View.VISIBLE);
				activity.notifyView.setText(
						"昵称字数过多");
			}
		}
		else if (activity.type.equals("EDIT_EMAIL")) {
			if (activity.contentEdit.getText().toString().trim()
					.matches("[a-zA-Z0-9._-]+@[a-z0-9]+\\.[a-z]+")
					&& s.length() > 0) {
				activity.notifyView.setVisibility(View.GONE);
			}
			else {
				activity.notifyView.setVisibility(View.VISIBLE);
				activity.notifyView.setText(
						"邮箱格式不正确");
			}
		}
	}
}

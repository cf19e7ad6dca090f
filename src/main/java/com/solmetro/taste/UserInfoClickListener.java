/*
 * Dispatches clicks on the profile edit screen by view id. The sex row flips between two values,
 * and taps in the nick and email fields move the cursor to the end. The birthday and submit rows
 * call activity methods. The other rows start picker or editor activities with distinct request
 * codes, and their results return to the activity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
	final UserInfoUpdataActivity activity;

	UserInfoClickListener(UserInfoUpdataActivity userInfoUpdataActivity) {
		activity = userInfoUpdataActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_selcet_sextype: // 选择男女
			// Any text other than the first value, empty text included, becomes that value.
			if ("男".equals(activity.sexText.getText()))
				activity.sexText.setText("女");
			else
				activity.sexText.setText("男");
			break;
		case R.id.et_userinfo_nick: // 输个名字
			// Placing the selection at the text length puts the cursor after the last character.
			activity.nickEdit.setSelection(activity.nickEdit
					.getText().toString().length());
			break;
		case R.id.ll_userinfo_nick: // 编辑昵称
			Intent nickIntent = new Intent(activity,
					EditTextActivity.class);
			// TYPE tells EditTextActivity which field is being edited and OLD_CONTENT passes the
			// current text; request code 107 marks the nick result, and 108 below marks the email
			// one.
			nickIntent.putExtra("TYPE", "EDIT_NICK");
			nickIntent.putExtra(EditTextActivity.OLD_CONTENT,
					activity.nickEdit.getText().toString());
			activity.startActivityForResult(nickIntent, 107);
			break;
		case R.id.et_userinfo_email: // 输入邮件
			activity.emailEdit.setSelection(activity.emailEdit.getText()
					.toString().length());
			break;
		case R.id.ll_userinfo_email: // 输入邮件
			Intent emailIntent = new Intent(activity,
					EditTextActivity.class);
			emailIntent
					.putExtra("TYPE", "EDIT_EMAIL");
			emailIntent.putExtra(EditTextActivity.OLD_CONTENT,
					activity.emailEdit.getText().toString());
			activity.startActivityForResult(emailIntent, 108);
			break;
		case R.id.ll_userinfo_birthday: // 选择生成日期
			activity.showBirthdayPicker();
			break;

		case R.id.ll_userinfo_fondType: // 口味类型
			// The app's busy flag is raised before the food-style picker opens; the region row
			// below does the same with setVisible.
			activity.app.setBusy(true);
			Intent intent = new Intent(activity,
					SelectFoodStyleActivity.class);
			activity.startActivityForResult(intent, 100);
			break;
		case R.id.ll_userinfo_userlevel: // 等级
			Intent levelIntent = new Intent(activity,
					SelectUserLevelActivity.class);
			activity.startActivityForResult(levelIntent, 101);
			break;
		case R.id.ll_userinfo_provnice: // 地区
			activity.app.setVisible(true);
			Intent cityIntent = new Intent(activity,
					SelectProvniceAndCityActivity.class);
			activity.startActivityForResult(cityIntent, 102);
			break;
		case R.id.bt_updata: // 更新用户信息
			activity.submitInfo();
			break;
		case R.id.ll_selcet_occupation: // 选择工作
			Intent occIntent = new Intent(activity,
					SelcetOccupationActivity.class);
			activity.startActivityForResult(occIntent, 104);
			break;
		case R.id.ll_selcet_interesing: // 选择兴趣
			Intent intresIntent = new Intent(activity,
					SelcetInterestingActivity.class);
			activity.startActivityForResult(intresIntent, 105);
			break;
		case R.id.ll_userinfo_lovefood: // 选择单品
			Intent editIntent = new Intent(activity,
					SelectFoodActivity.class);
			activity.startActivityForResult(editIntent, 106);
			break;
		default:
			break;
		}

	}
}

/*
 * Click handler shared by several views of the result screen, chosen by view id. Back first hides
 * the game engine view and pauses the game if it is shown, so one press closes the game and a
 * second press leaves the screen. The header starts a level from getUserSex and then shows the
 * engine view. The avatar opens PersonDetailInfoActivity with the userId of the DdpRecord that
 * ResultAdapter put in its tag.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

import com.solmetro.classes.DdpRecord;
import com.elvario.GameState;

class ResultClickListener implements View.OnClickListener {
	final DuiDuiPengResultListActivity activity;
	
	ResultClickListener(final DuiDuiPengResultListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_ddpresult_back:
			// 游戏界面显示时先关闭游戏界面，否则退出
			if (activity.engineView.isShown()) {
				activity.engineView.setVisibility(View.GONE);
				// 暂停游戏
				GameState.pauseGame();
			} else {
				activity.finish();
			}
			break;
		case R.id.tv_setting:
			activity.showPopupMenu(activity.settingButton, 0, 0);
			break;
		case R.id.civ_gvitem_touxiang:
			// 获取头像上的tag->用户记录
			DdpRecord record = (DdpRecord) view.getTag();
			activity.startActivity(new Intent(activity,
					PersonDetailInfoActivity.class).putExtra(
							"personId", record.userId));
			break;
		case R.id.ll_header_ddp:
			// The level is the user's sex (0 or 1), set before the engine view is shown.
			GameState.startLevel(activity.app.getUserSex()); // 开始游戏
			activity.engineView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}

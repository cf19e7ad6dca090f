package com.solmetro.taste;

import com.elvario.GameState;

/**
 * 对对碰结果回传服务器线程
 */
class ResultNetworkRunnable implements Runnable {

	final ResultActionRunnable	parent;

	ResultNetworkRunnable(ResultActionRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// 回传到服务器
		final ApiClient client = new ApiClient();
		final int userId = parent.activity.app.getUserId();
		// Submits the GameState scores first, then starts the level again from the user's sex.
		client.addUserNameOfGames(userId, GameState.manScore, GameState.girlScore);
		GameState.startLevel(parent.activity.app.getUserSex());

	}
}

/*
 * Implements r for the my-start-PF list. a runs a new LoadStartPfTask with false as its second
 * argument, and b does nothing.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

/**
 * Listener handling refresh/load-more for the my-start-PF list.
 */
class StartPFRefreshListener implements r {
	final MyStartPFActivity activity;

	StartPFRefreshListener(MyStartPFActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(j view) {
		// execute starts the AsyncTask with an empty parameter array.
		new LoadStartPfTask(this.activity, false).execute(new Void[0]);
	}

	@Override
	public void b(j view) {
	}
}

/*
 * Pull-to-refresh callbacks for the fragment: a resets paging to page 1 and reloads, while b
 * reloads at the current page, each through a new LoadDataTask.
 */
package com.solmetro.fragment;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

class RefreshListener implements r {
		final NearbySeekFragment fragment;
		RefreshListener(NearbySeekFragment fragment) {
			this.fragment=fragment;
		}

		@Override
		public void a(j refreshView) {
			fragment.page = 1;
			LoadDataTask task = new LoadDataTask(fragment,false);
			task.execute();
		}

		@Override
		public void b(j refreshView) {
			LoadDataTask task = new LoadDataTask(fragment,false);
			task.execute();
		}
	}

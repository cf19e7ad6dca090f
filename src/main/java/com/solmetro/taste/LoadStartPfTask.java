/*
 * Loads the current user's invitations into MyStartPFActivity on a background thread. The source
 * is the local cache when refresh is true and the server otherwise. When the loaded list is not
 * null, the cache is cleared, server results are written back, and each item gets a weekday string
 * in its nickname. On the UI thread the pull-to-refresh view is completed, the empty-state image
 * is toggled, the list is sorted and a new StartPfListAdapter is attached.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.solmetro.classes.ViewState;

class LoadStartPfTask extends AsyncTask<Void, Integer, Void> {
	private boolean refresh = false;
	final MyStartPFActivity activity;

	LoadStartPfTask(MyStartPFActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		// refresh 为 true 时从本地缓存取数据
		if (refresh) {
			activity.items = activity.loader.loadMine();
			if (activity.items == null
					|| activity.items.size() == 0) {
				// publishProgress runs onProgressUpdate on the UI thread, which starts the
				// refreshing indicator for an empty cache. The value 0 is not read there.
				this.publishProgress(0);

			}
		}
		// 否则从服务器取数据
		else {
			ServiceClient client = new ServiceClient(
					ServerConfig.serviceUrl);
			// The user id, latitude and longitude are each turned into strings by concatenation
			// with "".
			activity.items = client.getMyPleaseFoodList(
					"PleaseFood_UserID", activity.app.getUserId() + "",
					activity.app.getLatitude() + "", activity.app.getLongitude() + "");
		}

		if (activity.items != null) {
			// 清空本地缓存
			activity.loader.deleteMine();

			// 将其中的时间进行转化,并将新纪录缓存到本地
			Date date = null;
			for (ViewState item : (List<ViewState>) activity.items) {
				date = null;
				// Items are written to the cache only when they came from the server.
				if (!refresh) {
					activity.loader.saveItem(item, 1);
				}
				try {
					// Label and tag joined by a space must match Yuding.dateTimeFormat. A mismatch
					// is printed, and the weekday is then not set.
					date = Yuding.dateTimeFormat.parse(item.getLabel()
							+ " " + item.getTag());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// date is reset for each item, so after a parse failure no weekday label is
				// set.
				if (date != null) {
					item.setNickname(ToastHelper.formatWeekday(date));
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.refreshList.onRefreshComplete();
		// A null list is reported as a network error. The empty image is shown and no new adapter
		// is attached.
		if (activity.items == null) {
			activity.noFindImage.setVisibility(View.VISIBLE);
			Toast toast = Toast.makeText(activity, "网络异常",
					500);
			toast.show();
		} else {
			if (activity.items.size() > 0) {
				activity.noFindImage.setVisibility(View.GONE);
			} else {
				activity.noFindImage.setVisibility(View.VISIBLE);
			}
			// Collections.sort is stable, so sorting by date and then by score gives score
			// ascending, with each score group kept latest-date first. For example, two score-0
			// items stay newest first, and both come before any score-1 item.
			Collections.sort(activity.items, new PfDateComparator(this));
			Collections.sort(activity.items, new PfStatusComparator(this));
			activity.adapter = new StartPfListAdapter(activity,
					activity.items, activity);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// Shows the refreshing indicator immediately, using a delay of 0.
		activity.refreshList.setRefreshing(true, 0L);
	}

}

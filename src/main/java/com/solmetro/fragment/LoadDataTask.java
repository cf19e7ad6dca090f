/*
 * Loads one page of nearby entries for NearbySeekFragment, either from the local store or from the
 * server, adds fields to each entry in the background, then merges the entries into the fragment's
 * list on the UI thread. doInBackground returns 0 for a failed server call and 1 otherwise.
 * applyResult uses that value together with fragment.page to pick the error, append or empty
 * state. The fragment's page, items and noFindBitmap are shared state that this task reads and
 * advances.
 */
package com.solmetro.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.solmetro.classes.ViewState;
import com.solmetro.storage.StatStore;
import com.solmetro.taste.ApiClient;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.R;
import com.solmetro.taste.ToastHelper;
import com.solmetro.taste.Yuding;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class LoadDataTask extends AsyncTask<Void, Integer, Integer> {

	final NearbySeekFragment fragment;
	List results;

	/**
	 * When true, the locally stored entries are loaded; when false, fragment.page is requested
	 * from the server and the reply is stored.
	 */
	boolean refresh = false;

	public LoadDataTask(NearbySeekFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected Integer doInBackground(Void... params) {

		ApiClient client = new ApiClient();

		// 1、如果是刷新状态，则加载本地的
		if (refresh) {
			// 1、获取数据库中的沙龙
			results = fragment.dataLoader.loadOthers();

			// 2、如果本地的数据库为空，开始下拉刷新
			if (results == null || results.size() == 0) {
				// An empty local store publishes progress 0, which calls a(true, 0L) on the list
				// view on the UI thread.
				publishProgress(0);
			}
		} else {
			// 2、如果不是刷新状态，则加载服务器端的
			results = client.getPleaseFoodList(String.valueOf(fragment.app
					.getLongitude()), String
					.valueOf(fragment.app.getLatitude()), fragment.page);

			// A null server result returns 0, which applyResult treats as a network error. The
			// local store is left untouched in that case.
			if (results == null)
				return 0;

			// 3、保存下载下来的数据库信息
			if (fragment.page == 1) {
				// 1、清空沙龙的数据库
				fragment.dataLoader.deleteOthers();
			}

			// Each downloaded entry is saved with 0 as the second argument. Page 1 empties the
			// store first, so the store holds page 1 onward of the current query.
			for (int i = 0; i < results.size(); i++) {
				ViewState cvs = (ViewState) results.get(i);
				fragment.dataLoader.saveItem(cvs, 0);

			}
		}

		Date currentDate = new Date(System.currentTimeMillis());
		Date convertedDate = null;

		// These fields are set for both sources. An entry whose dates fail to parse still gets its
		// play and visit counts.
		for (int i = 0; i < results.size(); i++) {
			ViewState cvs = (ViewState) results.get(i);
			convertedDate = null;

			try {

				// 1、设置年龄
				Date birthday = null;
				// Age comes from parsing getImageUrl with Yuding.dateFormat: days divided by
				// 365.25 and truncated, so 3653 days gives 10.
				if (cvs.getImageUrl() != null
						&& !"".equals(cvs.getImageUrl()))
					birthday = Yuding.dateFormat.parse(cvs.getImageUrl());

				// If the parse above throws, this parse is skipped as well, so convertedDate stays
				// null and the entry gets no weekday label.
				String categoryLabelString = cvs.getLabel() + " "
						+ cvs.getTag();
				convertedDate = Yuding.dateTimeFormat
						.parse(categoryLabelString);

				if (birthday != null) {
					int currentAge = (int) (fragment.app
							.daysBetween(birthday, currentDate) / 365.25);
					cvs.setType(currentAge);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}

			if (convertedDate != null) {

				cvs.setNickname(ToastHelper
						.formatWeekday(convertedDate));
			}

			// 2、设置语音评论是否播放
			int play = StatStore.getInstance().getCount(fragment.getActivity(),
					"voice-" + cvs.getCode());
			// The stored count for "voice-" plus getCode goes into order as text, and the count
			// for "visitnum-" plus getIndex goes into sort.
			cvs.setOrder(play + "");

			// 3、设置点赞
			int like = StatStore.getInstance().getCount(fragment.getActivity(),
					"visitnum-" + cvs.getIndex());
			cvs.setSort(like);

		}

		// Reached for both sources, so 1 means success even when the list is empty.
		return 1;
	}

	protected void applyResult(Integer data) {

		// The list view's d and e run first on every outcome.
		fragment.refreshListView.d();
		fragment.refreshListView.e();

		// 判断网络是否能够访问
		if (data == 0) {
			ChatUtil.showNetworkErrorToast(fragment.getActivity());
			fragment.refreshListView
					.setHasMoreData(false);

			// A failure on page 1 shows the empty-state image. On a later page the list already
			// has content, so the image is hidden and its bitmap recycled.
			if (fragment.page == 1) {
				fragment.noFindImage.setVisibility(View.VISIBLE);
				fragment.noFindBitmap = ChatUtil.loadImageFromResource(
						fragment.noFindImage,
						R.drawable.iv_seeknofind);
			} else {
				fragment.noFindImage.setVisibility(View.GONE);
				if (fragment.noFindBitmap != null)
					fragment.noFindBitmap.recycle();
			}

			return;
		}

		// 如果有数据
		if (results.size() != 0) {

			// 隐藏没有沙龙照片
			fragment.noFindImage.setVisibility(View.GONE);
			
			// Blocked entries are collected first and removed afterwards, so the index loop never
			// runs over a list that is shrinking.
			List list = new ArrayList<ViewState>();
			// 过滤屏蔽的数据
			for (int i = 0; i < results.size(); i++) {
				ViewState cvs = (ViewState) results.get(i);
				if (fragment.dataManager.isBlocked(
						cvs.getTotal(),
						fragment.app.getUserId())) {
					list.add(cvs);
				}
			}
			results.removeAll(list);


			// Page 1 replaces the current items and turns loading more back on.
			if (fragment.page == 1) {
				fragment.items.clear();
				fragment.refreshListView
						.setHasMoreData(true);
			}

			fragment.items.addAll(results);
			NearbySeekFragment.adapter.refreshFilter();

			// Records are loaded on a separate thread that reports back through refreshHandler.
			Thread recordsThread = new Thread(
					new LoadRecordsTask(
							fragment, fragment.refreshHandler));
			recordsThread.start();

			// 请求地址
			for (int i = 0; i < fragment.items.size(); i++) {
				// Every item is geocoded, not only the new ones, and the flag is true only for the
				// last, e.g. index 2 of 3 items. The page number advances only on this non-empty
				// path.
				fragment
						.reverseGeocode((ViewState) fragment.items
								.get(i), i == fragment.items.size() - 1);
			}

			// 设置在加载一页
			fragment.page += 1;

			// 显示无沙龙提示
			if (fragment.items.size() == 0) {

				// The list can be empty here when page 1 cleared it and every result was blocked.
				fragment.noFindImage.setVisibility(View.VISIBLE);
				fragment.noFindBitmap = ChatUtil.loadImageFromResource(
						fragment.noFindImage,
						R.drawable.iv_seeknofind);

			} else {

				fragment.noFindImage.setVisibility(View.GONE);
				if (fragment.noFindBitmap != null)
					fragment.noFindBitmap.recycle();
			}

		} else {

			// 显示无沙龙提示
			if (fragment.page == 1) {

				fragment.noFindImage.setVisibility(View.VISIBLE);
				fragment.noFindBitmap = ChatUtil.loadImageFromResource(
						fragment.noFindImage,
						R.drawable.iv_seeknofind);

			} else {

				fragment.noFindImage.setVisibility(View.GONE);
				if (fragment.noFindBitmap != null)
					fragment.noFindBitmap.recycle();
			}

			// An empty result marks the list as having no more data until a page-1 load sets it
			// again.
			NearbySeekFragment.adapter.notifyDataSetChanged();
			fragment.refreshListView
					.setHasMoreData(false);
		}
	}

	protected void updateProgress(Integer... progress) {

		super.onProgressUpdate(progress);
		fragment.refreshListView.a(true, 0L);

	}

	@Override
	protected void onPostExecute(Integer result) {
		applyResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
}

/*
 * Fetches the address of a photo's original image off the UI thread and shows it in a
 * PhotoShowFragment. The constructor shows the progress bar on the calling thread, so the task
 * must be built on the UI thread after rootView exists. The background step fills
 * fragment.loadedPath. The post step hides the bar, then either shows a network error or displays
 * the image and refreshes ShowPhotoActivity's adapter.
 */
package com.solmetro.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.ServiceClient;
import com.solmetro.taste.R;
import com.solmetro.taste.ShowPhotoActivity;

class LoadBigPhotoTask extends AsyncTask<Void, Void, Boolean> {

	final PhotoShowFragment fragment;

	public LoadBigPhotoTask(PhotoShowFragment fragment) {

		this.fragment = fragment;

		if (fragment.progressBar == null)
			fragment.progressBar = (ProgressBar) fragment.rootView
				.findViewById(R.id.pb_loadBigImg);
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	protected Boolean downloadPhoto(Void... v) {

		// 服务器API
		ServiceClient client = new ServiceClient();

		// 获取原图地址
		fragment.loadedPath = client.getOldPic(fragment.photoUrl);

		// A null address, an empty one, or the literal text "null" counts as a failure.
		if (fragment.loadedPath == null || "".equals(fragment.loadedPath)
				|| "null".equals(fragment.loadedPath)) {
			return false;
		} else {
			return true;
		}
	}

	protected void showDownloadResult(Boolean result) {

		fragment.progressBar.setVisibility(View.GONE);

		if (!result) {
			ChatUtil.showNetworkErrorToast(fragment.getActivity());
		} else {

			fragment.imageLoader.displayImageWithFallback(fragment.photoUrl,
					fragment.loadedPath, fragment.photoView);
			// The fill-parent params are applied only after a successful load.
			fragment.photoView.setLayoutParams(fragment.photoLayoutParams);
			ShowPhotoActivity.photoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Boolean doInBackground(Void... v) {
		return downloadPhoto(v);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showDownloadResult(result);
	}
}

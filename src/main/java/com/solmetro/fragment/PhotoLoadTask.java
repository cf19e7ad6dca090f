/*
 * Resolves a photo name to a server URL in the background while the fragment's progress bar is
 * visible, then shows the image in the fragment's zoomable view. On failure it shows a
 * network-error toast instead.
 */
package com.solmetro.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.solmetro.taste.BigPhotoActivity;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.R;
import com.solmetro.taste.ServiceClient;

class PhotoLoadTask extends AsyncTask<Void, Void, Boolean> {
	final PhotoViewFragment fragment;

	public PhotoLoadTask(PhotoViewFragment fragment) {
		super();
		this.fragment = fragment;
		// Binds the progress bar from rootView if onCreateView has not done so yet; rootView must
		// already be inflated.
		if (fragment.progressBar == null)
			fragment.progressBar = (ProgressBar) fragment.rootView
					.findViewById(R.id.pb_loadBigImg);
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		ServiceClient serviceClient = new ServiceClient();
		fragment.resolvedUrl = serviceClient
				.getOldPic(fragment.photoName);
		// A null, empty or literal "null" reply counts as failure.
		if (fragment.resolvedUrl == null || "".equals(fragment.resolvedUrl)
				|| "null".equals(fragment.resolvedUrl))
			return false;
		else
			return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		fragment.progressBar.setVisibility(View.GONE);
		// The fragment may have been detached during the request, and then there is no activity to
		// show a toast or an image in.
		if (fragment.getActivity() == null)
			return;
		if (!result)
			ChatUtil.showNetworkErrorToast(fragment.getActivity());
		else {
			fragment.imageLoader.displayImageWithFallback(
					fragment.photoName, fragment.resolvedUrl,
					fragment.photoView);
			// Makes the view fill its parent once the image is set. The host must be a
			// BigPhotoActivity, so that its pager adapter can be told to redraw.
			fragment.photoView.setLayoutParams(fragment.layoutParams);

			((BigPhotoActivity) fragment.getActivity()).getPagerAdapter()
					.notifyDataSetChanged();
		}
	}

}

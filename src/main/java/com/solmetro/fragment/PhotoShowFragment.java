/*
 * Shows one photo full screen with zoom, using a cached full image when there is one. If none is
 * cached, it either starts LoadBigPhotoTask for the original or shows the thumbnail, depending on
 * loadOriginal. The task reads and writes photoUrl, loadedPath, progressBar, photoView and
 * rootView on this fragment, so onCreateView must run before loadBigPhoto.
 */
package com.solmetro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solmetro.classes.ImageLoader;
import com.solmetro.taste.R;
import com.lee.pullrefresh.ui.TouchImageView;

@SuppressLint("ValidFragment")
public class PhotoShowFragment extends Fragment {

	public PhotoShowFragment(String thumbUrl, String photoUrl,
			boolean loadOriginal) {

		this.thumbUrl = thumbUrl;
		this.photoUrl = photoUrl;
		this.loadOriginal = loadOriginal;
		imageLoader = new ImageLoader(getActivity(), 1);

	}

	TouchImageView photoView;
	ProgressBar progressBar;
	String photoUrl;
	private String thumbUrl;
	private boolean loadOriginal;
	String loadedPath;
	ImageLoader imageLoader;

	View rootView;

	/**
	 * Fill-parent params, applied only once the full image is shown; the thumbnail keeps the
	 * layout's own size.
	 */
	RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT);

	/**
	 * Fetches the original on demand; when the image is already cached, it only shows it.
	 */
	public void loadBigPhoto() {

		boolean isLoaded = imageLoader.showCachedImage(photoUrl, photoView,
				false);
		if (!isLoaded) {
			LoadBigPhotoTask loadBigPhotoTask = new LoadBigPhotoTask(this);
			loadBigPhotoTask.execute();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_showphoto, null);
		photoView = (TouchImageView) rootView.findViewById(R.id.iv_showPhoto);
		// The task's constructor does the same lookup, so whichever runs first sets the field.
		if(progressBar == null)
			progressBar = (ProgressBar) rootView
				.findViewById(R.id.pb_loadBigImg);

		photoView.setMaxZoom(4f);
		boolean isLoaded = imageLoader.showCachedImage(photoUrl, photoView,
				false);
		if (!isLoaded) {
			if (loadOriginal) {
				LoadBigPhotoTask loadBigPhotoTask = new LoadBigPhotoTask(this);
				loadBigPhotoTask.execute();
			} else {
				// Used when only the thumbnail is wanted; this call passes true, where the
				// full-image lookups pass false.
				imageLoader.showCachedImage(thumbUrl, photoView, true);
			}
		} else {
			photoView.setLayoutParams(photoLayoutParams);
		}

		photoView.setOnClickListener(new PhotoFinishClickListener(this));
		return rootView;
	}
}

/*
 * Shows one photo full-screen in a zoomable view. onCreateView first tries a locally stored scaled
 * image by photo name. Failing that, it fetches a URL from the server through PhotoLoadTask or
 * loads the given url from cache, as fromServer chooses. Tapping the photo closes the activity,
 * and the memory cache is cleared on destroy and on low memory.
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

@SuppressLint("ValidFragment")
public class PhotoViewFragment extends Fragment {
	private boolean fromServer;
	View rootView;
	private String url;
	String photoName;
	ImageLoader imageLoader;
	com.lee.pullrefresh.ui.TouchImageView photoView;
	/**
	 * Applied once an image is shown, so the view fills its parent.
	 */
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

	ProgressBar progressBar;
	
	/**
	 * Written by PhotoLoadTask's background step and read in its onPostExecute.
	 */
	String resolvedUrl;

	public PhotoViewFragment(String url, String photoName,boolean fromServer) {
		this.url = url;
		this.photoName = photoName;
		this.fromServer = fromServer;
		imageLoader = new ImageLoader(getActivity(), 1);
	}

	/**
	 * Shows a cached image by photo name if there is one, otherwise starts a fetch. photoView and
	 * rootView must exist, so call this after onCreateView.
	 */
	public void loadPhoto() {
		if (!imageLoader.showCachedImage(photoName, photoView, false))
			new PhotoLoadTask(this).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_showphoto, null);
		photoView = (com.lee.pullrefresh.ui.TouchImageView) rootView
				.findViewById(R.id.iv_showPhoto);
		if (progressBar == null)
			progressBar = (ProgressBar) rootView
					.findViewById(R.id.pb_loadBigImg);
		photoView.setMaxZoom(4f);
		// Passes -1 for both sizes to the loader. A true result means an image was shown, and only
		// then are the full-size layout params applied.
		if (!imageLoader.displayScaledImage(photoName, photoView, -1, -1)) {
			if (fromServer)
				new PhotoLoadTask(this).execute();
			else
				imageLoader.showCachedImage(url, photoView, true);
		}
		else
			photoView.setLayoutParams(layoutParams);
		photoView.setOnClickListener(new FinishClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Clears this fragment's loader cache and asks the VM to collect before the base class
		// tears down.
		imageLoader.clearMemoryCache();
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		imageLoader.clearMemoryCache();
		System.gc();
		super.onLowMemory();
	}
}

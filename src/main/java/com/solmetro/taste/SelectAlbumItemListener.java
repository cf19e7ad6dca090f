/*
 * Opens MultiplePhotoActivity with the tapped album's image list and closes the album screen.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

import com.solmetro.model.AlbumBean;

class SelectAlbumItemListener implements OnItemClickListener {

	SelectAlbumActivity activity;

	SelectAlbumItemListener(SelectAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity,MultiplePhotoActivity.class);
		AlbumBean album = ( AlbumBean)activity.albums.get(position);
		// The list is cast to Serializable for the extra, so its runtime type must implement that
		// interface or the cast fails.
		intent.putExtra("imagelist", (Serializable)album.imageList);
		activity.startActivity(intent);
		activity.finish();
	}
}

/*
 * Shows the device's photo albums in a grid to pick from, with a back button. onCreate initialises
 * the AlbumManager singleton with the application context, loads the album list and a placeholder
 * bitmap, and then builds the grid adapter over that list, so loadAlbums must run before
 * initViews.
 */
package com.solmetro.taste;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.solmetro.album.AlbumAdapter;
import com.solmetro.album.AlbumManager;

import java.util.List;

public class SelectAlbumActivity extends FragmentActivity {

	GridView gridView;
	AlbumManager albumManager;
	List albums;
	AlbumAdapter albumAdapter;
	private ImageView backButton;

	/**
	 * Static, so every instance shares it, and each run of loadAlbums replaces it.
	 */
	public static Bitmap placeholderBitmap;

	private void loadAlbums(){
		albums = albumManager.getAlbumList(false);
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
	}
	private void initViews(){
		gridView = (GridView) findViewById(R.id.gridview);
		albumAdapter = new AlbumAdapter(this, albums);
		gridView.setAdapter(albumAdapter);
		gridView.setOnItemClickListener(new SelectAlbumItemListener(this));
		backButton = (ImageView) findViewById(R.id.iv_selectAlbumfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(new SelectAlbumBackListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selectalbum);
		albumManager = AlbumManager.getInstance();
		albumManager.init(getApplicationContext());
		loadAlbums();
		initViews();
	}

}

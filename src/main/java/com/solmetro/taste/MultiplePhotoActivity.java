/*
 * Lets the user pick several photos from a grid. onCreate gives AlbumManager the application
 * context, reads the image list from the imagelist extra and builds a PhotoGridAdapter with the
 * MaxPhotoHandler. Selection counts, item taps, confirm and back each go to a separate listener
 * class that receives this activity.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.solmetro.album.AlbumManager;

import java.util.List;

/**多选照片
 */
public class MultiplePhotoActivity extends FragmentActivity {

	AlbumManager photoManager;
	GridView photoGrid;
	List imageList;
	com.solmetro.album.PhotoGridAdapter photoAdapter;
	Button confirmButton;
	/**
	 * Static, so every instance of this activity shares one value.
	 */
	public static int maxSelectCount = 0;
	Handler handler = new MaxPhotoHandler(this);
	private ImageView backButton;

	private void initPhotoGrid() {
		photoGrid = (GridView)findViewById(R.id.gridview);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// imageList must be read from the intent before this call, since the adapter is built with
		// it.
		photoAdapter = new com.solmetro.album.PhotoGridAdapter(this, imageList, handler);
		photoGrid.setAdapter(photoAdapter);
		photoAdapter.setSelectCountListener(new PhotoSelectCountListener(this));
		photoGrid.setOnItemClickListener(new PhotoItemClickListener3(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_multiplephoto);
		photoManager = AlbumManager.getInstance();
		photoManager.setContext(getApplicationContext());
		imageList = (List) getIntent().getSerializableExtra("imagelist");  
		initPhotoGrid();
		confirmButton = (Button) findViewById(R.id.bt);
		confirmButton.setOnClickListener(new PhotoConfirmClickListener(this));
		backButton = (ImageView)findViewById(R.id.iv_selectPhotofanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(new PhotoCancelClickListener(this));
	}
}

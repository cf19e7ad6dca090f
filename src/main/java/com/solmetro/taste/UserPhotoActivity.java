/*
 * Shows a user's photo album as a three-column grid of image tiles and lets the owner add photos
 * with the camera. onCreate loads the list in one of two ways. For the user's own album it reads
 * the local PhotoDbHelper store and falls back to LoadPhotosTask when the store is empty; for
 * another user's album it uses the application's viewed-user photos. renderGrid then lays out
 * tiles for the server photos, followed by the locally picked bitmaps held in the static
 * PhotoCache, plus one add tile while under the upload limit. The limit is 15 for the free-year
 * VIP type and 9 otherwise, and onCreate writes the remaining count into
 * MultiplePhotoActivity.maxSelectCount.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.util.PhotoCache;
import com.solmetro.classes.FeedItem;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PhotoDbHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class UserPhotoActivity extends FragmentActivity{
	GoodTasteApplication app;
	List<FeedItem> photos;
	int userId;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	List photoUrls = new ArrayList();
	private PhotoDbHelper photoRepo;
	private boolean isFreeYear = false;
	PopupWindow popupWindow;
	/**
	 * Static, so it is shared by every instance; renderGrid sets it to the tile count including
	 * any add tile, and the add tile is the one at index photoCount-1.
	 */
	static int photoCount = 0;//照片数
	ProgressDialog progressDialog;
	Comparator comparator = new PhotoDateComparator(this);
	GridView photoGrid;
	PhotoGridAdapter2 adapter;
	LinearLayout addAllLayout;
	AdapterView.OnItemClickListener itemClickListener;
	private LinearLayout showAllLayout ;
	
	//顶部
	private TextView titleText;
	private ImageView backImage;
	private TextView upLoadText;
	
	private void initViews(){
		clickListener = new PhotoClickListener(this);
		
		titleText = (TextView)findViewById(R.id.tv_userPhoto_title);
		backImage = (ImageView)findViewById(R.id.iv_userPhoto_back);
		GoodTasteApplication.applyButtonStyle(backImage);
		upLoadText = (TextView)findViewById(R.id.tv_userPhoto_UpLoad);
		
		showAllLayout =(LinearLayout)findViewById(R.id.ll_showAllPhoto);
		addAllLayout = (LinearLayout)findViewById(R.id.ll_addAllPhoto);
		backImage.setOnClickListener(clickListener);
		upLoadText.setOnClickListener(clickListener);
		photoGrid = (GridView) findViewById(R.id.photoGrid);
	}
	
	/**
	 * Builds a two-item drop-down under the tapped view on each call, sized from the screen: the
	 * height is the screen height times 0.05546875 per item, and the width is 30% of the display
	 * width. PhotoListItemClickListener handles the chosen item and receives the grid position and
	 * photo date.
	 */
	final void addPopupItems(View view,final int position,final String date) {
		String[] items = {"查看","删除"};
		final List shezhiData = new ArrayList();
		ListView popuWindowListView = new ListView(this);
		ArrayAdapter adapter;
		adapter = new ArrayAdapter<String>(this,R.layout.popu_gerenshezhi,shezhiData);
		for(int i=0; i<items.length; i++){
			shezhiData.add(items[i]);
		}
	    popuWindowListView.setAdapter(adapter);
        popupWindow.setHeight((int) (app.getScreenHeight() * 0.05546875 * shezhiData.size()));
	    Display display = getWindowManager().getDefaultDisplay();
		int w = (int) (display.getWidth() * 0.30);
        popupWindow.setWidth(w);
	    popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_dropdown_item)));
        popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
        popupWindow.setContentView(popuWindowListView);
        popupWindow.showAsDropDown(view,0,0);
        popuWindowListView.setOnItemClickListener(new PhotoListItemClickListener(this,position,date));
	}
	
	/**
	 * Replaces the stored album by removing all rows for userId before saving the current list, so
	 * no stale rows survive alongside the new ones.
	 */
	final void refreshPhotoData(){
		getPhotoRepo().deleteUserPhotos(userId);
		getPhotoRepo().savePhotos(photos);
	}
	
	/**
	 * Rebuilds photoUrls from scratch; each entry is the FeedItem's getDate() value, which
	 * renderGrid passes to the image loader as the image address. A null or empty list leaves it
	 * empty.
	 */
	private void collectPhotoUrls() {
	    photoUrls.clear();
	    if(photos!=null && photos.size()>0){
	    	for(int i=0;i<photos.size();i++){
	    		photoUrls.add(photos.get(i).getDate());
	    	}
	    }
	}
	
	private View.OnClickListener clickListener;
	final void renderGrid(){
		ImageLoader imageLoader = new ImageLoader(this,1);
		collectPhotoUrls();
		// Example: with 4 stored photos, 2 picked bitmaps, no free-year VIP and the user's own
		// album, total 6 is under 9, so one add tile makes 7, and rows = ceil(7/3) = 3.
		int total = photoUrls.size() + PhotoCache.bitmaps.size();
		//判断数量是否达到上传上限
		if(isFreeYear && total<15 && userId==app.getUserId()){total++;}
		// At the limit no slot is added, so the last tile is a photo and the add-tile branch below
		// never matches.
		if(!isFreeYear && total<9 && userId==app.getUserId()){total++;}
		photoCount = total;
		int screenWidth = GoodTasteApplication.getInstance().getScreenWidth();
		int imgWidth = (int)(screenWidth/3.0);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth,imgWidth);
	
		int size = total;
		int index = 0;
		showAllLayout.removeAllViews();
		int rows = (int)Math.ceil((double)size/3);
		for(int i = 0 ;i<rows;i++){
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			// size counts the tiles still to place and drops by one after each tile, which cuts
			// the last row short when the total is not a multiple of 3.
			for(int j = 0;j<3 && size>0 ; size--,j++){
				ImageView v = new ImageView(this);
				v.setBackgroundColor(Color.parseColor("#e2e2e3"));
				// The tag carries the tile's index for the shared click listener; tiles run in
				// order: server photos, then PhotoCache bitmaps, then the add tile.
				v.setTag(index);
				v.setId(-1);
				v.setOnClickListener(clickListener);
				if(index<photoUrls.size()){
					String photoUrl = (String)photoUrls.get(index);
					boolean result = imageLoader.showCachedImage(photoUrl, v, true);
					if(!result){//缓存中没有，异步加载
						LoadImageTask loadImageTask= new LoadImageTask(this,photoUrl,v);
						loadImageTask.execute();
					}else{//图片加载成功
						v.setBackgroundColor(Color.parseColor("#ffffff"));
					}
				}else if(index-photoUrls.size()<PhotoCache.bitmaps.size()){
					v.setImageBitmap(PhotoCache.bitmaps.get(index-photoUrls.size()));
					v.setBackgroundColor(Color.parseColor("#ffffff"));
				}else if(index==photoCount-1){
					v.setImageResource(R.drawable.icon_addpic_unfocused);
					v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					v.setBackgroundColor(Color.parseColor("#ffffff"));
				}
				index++;
				params.setMargins(2, 2, 2, 2);//设置间距
				v.setLayoutParams(params);//设置每个Imageview大小
				v.setScaleType(ImageView.ScaleType.CENTER_CROP);//图片充满控件
				// At this point size still includes the current tile, so the condition holds only
				// when the whole grid has exactly one tile.
				if(size == 1 && j==0 && i == 0){
					v.setAdjustViewBounds(true); //设置图片宽度根据控件大小进行调整
				}
				layout.addView(v);//将控件添加到layout中
			}
			showAllLayout.addView(layout);
		}
	}
	
	/**
	 * JPEG-encodes each PhotoCache bitmap at quality 100 and Base64-encodes the bytes, giving one
	 * string per bitmap in order. Each bitmap is recycled once compressed, so the cached bitmaps
	 * cannot be drawn after this call. The method returns null as soon as it meets a null bitmap.
	 */
	final List encodeBitmaps(){
		List encodedPSs = new ArrayList();
		for (Bitmap p : PhotoCache.bitmaps){
			if(p==null){
				encodedPSs=null;
				Log.i("Error","内存不足");
				break;
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			p.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
			if(p!=null && !p.isRecycled()){
				p.recycle();
			}
			byte[] bs = baos.toByteArray();  
			String photoS = Base64.encodeToString(bs, 0);
			encodedPSs.add(photoS);
		}
		return encodedPSs;
	}
	
	/**
	 * Creates the helper on first use and reuses it for the life of the activity.
	 */
	final PhotoDbHelper getPhotoRepo(){
		if(photoRepo==null){
			photoRepo = new PhotoDbHelper(this);
		}
		return photoRepo;
	}

	private String photoPath = "";
	/**
	 * Proceeds only when external storage is mounted; otherwise it shows a toast. The output file
	 * is named after the current time in milliseconds and placed in FileStorage's cache directory,
	 * which is created if absent. Its path is kept in photoPath because onActivityResult reads it
	 * back under request code 10001.
	 */
	public void takePhoto() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
			File dirFileFile = new File (FileStorage.getCacheDir());
			if (!dirFileFile.exists()) {
				dirFileFile.mkdirs();
			}
			String file_name = String.valueOf(System.currentTimeMillis());
			File outfile = new File(dirFileFile.getAbsolutePath() + "/", file_name + ".jpg");
			photoPath = outfile.getPath();
			it.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(outfile));
			startActivityForResult(it, 10001);
		} else {

			Toast.makeText(this, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}
	
	void addLayoutListener(View view){
		view.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoLayoutListener(this,view));
	}
	
	/**
	 * Starts a new thread on every call; onResume calls it each time the activity returns to the
	 * foreground.
	 */
	public void startSync(){
		new Thread(new PhotoDownloadRunnable(this)).start();
	}
	
	Handler handler = new PhotoHandler(this);
	/**
	 * For the camera request, the captured file is kept only if the user confirmed and
	 * PhotoCache.paths is still below maxSelectCount; fixOrientation returns the path that is then
	 * stored.
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10001:
			//判断数量是否达到上传上限
			if(PhotoCache.paths.size() < MultiplePhotoActivity.maxSelectCount && resultCode == RESULT_OK) {
				photoPath = EditDynamicActivity.fixOrientation(photoPath);
				PhotoCache.paths.add(photoPath);
			}
			break;
		}
	}
	
	/**
	 * userId comes from the "currentUserId" extra, or -1 if absent. Comparing it with the app's
	 * user id decides between the user's own album, with upload shown, and another user's album,
	 * titled with that user's nickname.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gerenxinxi_xiangce_fragment);
		
		popupWindow = new PopupWindow(this);
		app=((GoodTasteApplication)getApplication());
		userId=getIntent().getIntExtra("currentUserId", -1);
		if("全年免费".equals(app.getVipType())){
			isFreeYear = true;
		}
		
		initViews();
		itemClickListener = new PhotoItemClickListener(this);
		if(userId == app.getUserId()){
			upLoadText.setVisibility(View.VISIBLE);
			photos = new ArrayList();
			int count = getPhotoRepo().loadPhotos(userId, photos);
			// An empty local store triggers a remote load instead of leaving the grid blank.
			if(count<=0){
				new LoadPhotosTask(this).execute();
			}
		}else{
			String nickname = getIntent().getStringExtra("userNick");
			titleText.setText(nickname+"的相册");
			photos = app.getViewedUserPhotos();
		}
		// renderGrid is skipped when the viewed-user list is null, which also leaves photoUrls
		// empty for the limit calculation below.
		if(photos!=null){
			adapter = new PhotoGridAdapter2(this);
			photoGrid.setAdapter(adapter);
			photoGrid.setOnItemClickListener(itemClickListener);
			renderGrid();
		}
		//判断数量是否达到上传上限
		if(isFreeYear){
			// Remaining picks equal the limit minus the photos shown; for example, 5 photos
			// without the free-year type gives 9 - 5 = 4.
			MultiplePhotoActivity.maxSelectCount = 15-photoUrls.size();
		}
		if(!isFreeYear){
			MultiplePhotoActivity.maxSelectCount = 9-photoUrls.size();
		}
	}
	
	/**
	 * Clears the static PhotoCache and the loader's memory cache so the picked bitmaps do not
	 * outlive this screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PhotoCache.clear();
		ImageLoader imageLoader = new ImageLoader(this);
		imageLoader.clearMemoryCache();
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startSync();
	}
	
}

/*
 * Composes a post with up to nine photos, whose file paths are kept in the shared PhotoCache.paths
 * list that the grid adapter reads on each refresh. startCamera sends the camera to a timestamped
 * file and records that file in capturePath. When the camera returns, through onActivityResult or
 * onRestart, the file is rotated upright from its EXIF tag and its path is appended.
 * onSaveInstanceState and onRestoreInstanceState carry the path list and the pending capture
 * through the Bundle, so a recreated activity keeps them. The back key empties the shared cache
 * before closing.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.util.PhotoCache;
import com.solmetro.classes.FileStorage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表动态：上传照片
 * 
 */
public class EditDynamicActivity extends FragmentActivity {
	ImageGridAdapter photoAdapter;
	EditText contentEdit ; 
	ProgressDialog progressDialog;
	GoodTasteApplication app ;
	private TextView titleView , sendView ;
	GridView photoGrid ;
	
	/**
	 * Set from the "isUserPhoto" extra; when true, initViews retitles the screen and hides the
	 * text field.
	 */
	boolean userPhoto;
	
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Absolute path of the pending camera output, or "" when no capture is pending; the result,
	 * restart and restore paths all check it.
	 */
	private String capturePath = "";//照相
	/**
	 * Holds request code 0 while the camera is open and -1 otherwise.
	 */
	private int captureState = -1 ;
	private ImageView backView;

	/**
	 * When the EXIF rotation is nonzero, decodes the image with 500x500 bounds, rotates it by that
	 * angle and overwrites the same file as JPEG. Bitmap.compress writes no EXIF data, so the
	 * rewritten file reads as rotation 0 and a second call leaves it alone. Returns the path
	 * unchanged when there is no rotation and "" when decoding fails; a failed save is only
	 * printed.
	 */
	public static String fixOrientation(String path) {
		int orientation = readExifRotation(path);
		if (orientation != 0) {
			Bitmap correctBmp = null;
			Bitmap bmp = null;
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			bmp = CaicaiwoshishuiActivity.decodeBitmap(path, 500, 500);// 宽度和高度，根据自己的需要进行设定
			if (null == bmp) {
				return "";
			}
			// With filter true the matrix applies to the whole bitmap; for 90 or 270 degrees width
			// and height swap, e.g. 400x300 becomes 300x400.
			correctBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);
			try {
				saveBitmap(correctBmp, path);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (null != correctBmp) {
				correctBmp.recycle();
				System.gc();
			}
			if (null != bmp) {
				bmp.recycle();
				System.gc();
			}
			return path;
		}
		return path;
	}
	
	
	/**
	 * 将图片存入文件缓存
	 */
	static public void saveBitmap( Bitmap mBitmap , String path ) throws IOException{


		File saveFile = new File(path);

		BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream( saveFile));

		mBitmap.compress( Bitmap.CompressFormat.JPEG , 80 , bos );

		bos.flush();

		bos.close();

	}
	
	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees. A missing tag (-1), an unreadable
	 * file or any other tag value, including the mirrored ones, gives 0.
	 */
	public static int readExifRotation(String fullPath) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(fullPath);
		} catch (IOException e) {
			Log.e("test", "cannot read exif", e);
		}
		if (exif != null) {
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			if (ori != -1) {
				switch (ori) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				}
			}
		}
		return 0;
	}
	

	
	/**
	 * Turns each bitmap in PhotoCache.bitmaps into Base64 text of a quality-100 JPEG; flag 0 is
	 * Base64.DEFAULT, which inserts line breaks. Each source bitmap is recycled after compressing,
	 * so it can't be drawn again. A null entry returns null, and bitmaps handled before it stay
	 * recycled.
	 */
	final List<String> encodeBitmaps() {
		List base64Photos = new ArrayList();
		List<Bitmap> readyPhoto = PhotoCache.bitmaps;
		for (Bitmap photo : readyPhoto) {
			if (photo == null) {
				Log.i("Error", "内存不足");
				return null;
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			photo.recycle();
			byte[] photoByte = baos.toByteArray();
			String base64Photo = Base64.encodeToString(photoByte, 0);
			base64Photos.add(base64Photo);
		}
		return base64Photos;
	}
	
	/**
	 * 
	 * 关闭并清理
	 */
	final void clearAndFinish() {
		
		PhotoCache.clear();		
		finish();
	}
	
	public void initViews(){
		titleView = (TextView)findViewById(R.id.tv_title);
		// contentEdit is bound in onCreate before initViews is called; this branch depends on that
		// order.
		if (userPhoto){
			titleView.setText("上传相片");
			contentEdit.setVisibility(View.GONE);
		}
		
		
		photoGrid=(GridView) findViewById(R.id.noScrollgridview);
		// A transparent selector removes the highlight drawn on pressed cells.
		photoGrid.setSelector(new ColorDrawable(0));
		photoAdapter = new ImageGridAdapter(this, this);
		photoAdapter.refresh();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoItemClickListener2(this));
		sendView = (TextView)findViewById(R.id.tv_selectimg_send);
		sendView.setOnClickListener( new DynamicSubmitClickListener( this ));

	}
	
	/**
	 * 开始照相
	 */
	public void startCamera() {
		// The timestamped name gives each capture its own file. capturePath is set before launch
		// so that the result handler, onRestart and state saving can find the file; request code 0
		// matches the case in onActivityResult.
		Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
		String savePath = FileStorage.getCacheDir();
		File rootdir = new File(savePath);
		if (!rootdir.exists())
			rootdir.mkdirs();

		String mCameraFileName = System.currentTimeMillis() + ".jpg";
		File file = new File(rootdir.getAbsolutePath() + "/", mCameraFileName);

		capturePath = file.getAbsolutePath();
		i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		captureState = 0;
		startActivityForResult(i, captureState);

	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0: // 照相
			captureState = -1;
			// The capture is added only on RESULT_OK and while fewer than maxSelectCount paths are
			// held (nine, set in onCreate).
			if ( PhotoCache.paths.size()<MultiplePhotoActivity.maxSelectCount && resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
				}

				// return Camera photo
				if (!"".equals(capturePath) && new File(capturePath).exists()) {
					capturePath=fixOrientation(capturePath);
					PhotoCache.paths.add(capturePath);
					// Clearing the path stops onRestart, which runs the same check, from adding
					// the file a second time.
					capturePath = "";
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        setContentView(R.layout.activity_editdynamic);
        app=(GoodTasteApplication) this.getApplication();
        backView=(ImageView)findViewById(R.id.iv_editDynamicfanhui);
		GoodTasteApplication.applyButtonStyle(backView);
		
        // maxSelectCount is a static field on MultiplePhotoActivity; setting it here makes every
        // limit check in this screen use nine.
        MultiplePhotoActivity.maxSelectCount=9;
        contentEdit = (EditText)findViewById(R.id.et_dynamicContent);
        // Read before initViews, which branches on it.
        userPhoto = getIntent().getBooleanExtra("isUserPhoto", false);
        initViews();
        backView.setOnClickListener( new EditDynamicClickListener( this ) );
    } 
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			clearAndFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	

	@Override
	protected void onRestart() {
		super.onRestart();
		// return Camera photo
		if (!"".equals(capturePath) && new File(capturePath).exists()) {
			capturePath=fixOrientation(capturePath);
			PhotoCache.paths.add(capturePath);
			capturePath = "";
		}
		photoAdapter.refresh();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String path=savedInstanceState.getString("path");
		// True only when the saved path is non-empty, non-null and the file exists.
		boolean captured = !("".equals(path)||path==null||!new File(path).exists());
		int count = savedInstanceState.getInt("count",0);
		// Replaces the cache with the saved paths only when a positive count was stored; with
		// count 0 the current cache is kept.
		if(count>0){
			PhotoCache.clear();
			for (int i = 0; i < count; i++) {
				 PhotoCache.paths.add(
					savedInstanceState.getString("path" + i));
			}
		}
		ChatUtil.noop("path_onRestoreInstanceState", path);
		// The restored capture is appended after the saved list, subject to the same limit, e.g. 8
		// saved paths plus a capture gives 9.
		if(captured && PhotoCache.paths.size()<MultiplePhotoActivity.maxSelectCount){
			path = fixOrientation(path);
			PhotoCache.paths.add(path);
		}
		photoAdapter.refresh();
		captureState = -1;
		
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		ChatUtil.noop("onSaveInstanceState", capturePath);
		// Writes "path" for the pending capture, and "count" with "path0" to "pathN-1" for the
		// list; two photos give count 2, path0 and path1. count is left out when the list is
		// empty, which restore reads as 0.
		outState.putString("path", capturePath);
		
		if(PhotoCache.paths.size()>0){
			outState.putInt("count", PhotoCache.paths.size());
			for( int i=0; i< PhotoCache.paths.size(); i++)
				outState.putString("path" + i, PhotoCache.paths.get(i));
		}
		super.onSaveInstanceState(outState);
	}
}

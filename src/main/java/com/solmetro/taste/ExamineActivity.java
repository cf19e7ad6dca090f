/*
 * Shop review request screen: onCreate fills the name and address from app.getMapConfig(), and an
 * image arrives through gallery pick (request 100) or camera (101). Both results go to the system
 * crop (102), which returns a 150x150 bitmap that is shown in both image views and saved to a
 * cache JPEG whose path becomes imagePath. encodeImageBase64 turns an image file into downsampled
 * Base64 JPEG text. Clicks go to an ExamineClickListener.
 */
package com.solmetro.taste;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

 /**
  * 餐馆设置――》申请审核
  *
  */
public class ExamineActivity extends Activity implements SyncTask{
	private ImageView shopImage;
	private EditText nameEdit,addressEdit;
	EditText introEdit ;
	private TextView submitView;
	private ImageButton backButton;
	private TextView licenseLabel;
	private ImageView licenseImage;
	private GoodTasteApplication app;
	
	int serviceLevel ;
	private String shopName ,shopAddress ;
	String imagePath = "";
	AlertDialog dialog;
	private ExamineClickListener clickListener;
	private boolean hasImage = false ;
	
	/**
	 * Rounds each side's ratio to its target and keeps the smaller one. A 2000x1500 image against
	 * 320x240 gives round(6.25) = 6 on both sides, so 6. Within bounds it returns 1. It can return
	 * 0 when one side is under half its target, e.g. width 100 against 320 rounds 0.31 to 0;
	 * BitmapFactory treats values below 1 as 1.
	 */
	public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight ){
		final int height = options.outHeight ;
		final int width = options.outWidth ;
		int inSampleSize = 1 ;
		if ( height > reqHeight || width > reqWidth ) {
			int heightRatio = Math.round( (float) height/ (float) reqHeight );
			int widthRatio = Math.round( (float) width / (float)reqWidth );
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize ;
	}
	
	/**
	 * Writes a JPEG at quality 50 to the same fixed file under external storage each time,
	 * overwriting the previous one; returns null on an I/O error.
	 */
	private String saveBitmapToCache( Bitmap bitmap ) {
		File dir = new File( Environment.getExternalStorageDirectory() + "/UU/Cache" );
		if ( !dir.exists() ) {
			dir.mkdirs();
		}
		File file = new File( dir , "zhengshu.jpg" );
		try {
			file.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream( file ) ;
			bitmap.compress( Bitmap.CompressFormat.JPEG, 50 , fileOutputStream );
			fileOutputStream.flush();
			fileOutputStream.close();
			return file.getAbsolutePath();
		} catch ( FileNotFoundException e ) {
			e.printStackTrace();
		} catch (IOException e ) {
			e.printStackTrace();
		}
		return null ;
	}
	
	/**
	 * The first pass reads only the dimensions into options; the second decodes with the sample
	 * size computed for 320x240.
	 */
	public static Bitmap decodeSampledBitmap( String path ) {
		BitmapFactory.Options options = new BitmapFactory.Options() ;
		options.inJustDecodeBounds = true ;
		BitmapFactory.decodeFile( path , options );
		options.inSampleSize = calculateSampleSize( options , 320 , 240 );
		options.inJustDecodeBounds = false ;
		return BitmapFactory.decodeFile( path , options );
	}
	
	private void initViews(){
		clickListener = new ExamineClickListener( this );
		submitView = (TextView) findViewById(R.id.tv_shenhetijiao);
		nameEdit=(EditText) findViewById(R.id.et_shenhedianming);
		shopImage=(ImageView) findViewById(R.id.iv_shenhetupian);
		addressEdit=(EditText) findViewById(R.id.et_shenhediandizhi);
		introEdit = (EditText) findViewById(R.id.et_shenhejieshao);
		licenseLabel = (TextView)findViewById(R.id.tv_uploadlicence);
		backButton = (ImageButton)findViewById(R.id.ib_shenhefanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		licenseImage = (ImageView)findViewById(R.id.uploadlicenceImg);
		submitView.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		licenseLabel.setOnClickListener(clickListener);
		licenseImage.setOnClickListener(clickListener);
	}
	
	@SuppressLint("NewApi")
	public String encodeImageBase64(String path ) {
		Bitmap bitmap = decodeSampledBitmap(path);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
		bitmap.recycle(); 
		String bitmapToBaseString = null;
		byte[] bitmapPhoto = byteArrayOutputStream.toByteArray();
		bitmapToBaseString = Base64.encodeToString(bitmapPhoto, 0);
		return bitmapToBaseString ;

	}
	
	@Override
	public void start2() {
		
	}
	
	/**
	 * 用于剪切照片
	 */
	public void cropImage( Uri uri ) {
		Intent intent = new Intent("com.android.camera.action.CROP");  
		intent.setDataAndType( uri , "image/*");  
		intent.putExtra("crop", "true");  
		intent.putExtra("aspectX", 1 );  
		intent.putExtra("aspectY", 1 );  
		intent.putExtra("outputX", 150 );  
		intent.putExtra("outputY", 150 );  
		intent.putExtra("return-data", true);  
		startActivityForResult( intent , 102 );  
	}
	
	
	/**
	 * Set by takePhoto; if it is null when the camera returns, the same fixed path is rebuilt.
	 */
	private Uri captureUri ;
	private boolean pendingFlag = false ;
	@Override
	public boolean isRunning(){
		return pendingFlag ;
	}
	
	/**
	 * 拍照获取图片
	 */
	protected void takePhoto() {
		// Runs only with external storage mounted and writes textphoto.jpg at that storage's root.
		if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED )) {
			Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
			captureUri = Uri.fromFile( new File( Environment.getExternalStorageDirectory() , "textphoto.jpg" ));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri );
			startActivityForResult( intent , 101 );
		}else {
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//选择照片
		if (requestCode == 100 && resultCode == Activity.RESULT_OK ) {
			if ( data != null ) {
				Uri uri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
				cursor.moveToFirst();
				int column_index = cursor.getColumnIndex(proj[0]);
				imagePath = cursor.getString(column_index);
				cursor.close();
				
				cropImage( uri );
			}
			
		}
		
		if ( 101 == requestCode && resultCode == Activity.RESULT_OK ) {
			if ( captureUri == null ) {
				captureUri = Uri.fromFile( new File( Environment.getExternalStorageDirectory() , "textphoto.jpg" ));
			}
			//获取拍照的路径
			imagePath = captureUri.getPath();
			cropImage( captureUri );
			
		}
		
		// imagePath is replaced by the cache file's path, or by null if saving fails.
		if ( 102 == requestCode && resultCode == Activity.RESULT_OK ) {
			 if ( data != null){  
			  Bundle extras = data.getExtras();  
			  if (extras != null) {  
			  Bitmap bitmap = extras.getParcelable("data");  
			  if ( bitmap != null ) {
			  shopImage.setImageBitmap( bitmap );
			  licenseImage.setImageBitmap( bitmap );
			  imagePath = saveBitmapToCache( bitmap );
			  }
			  }  
			 }  
		}
	}
	
	
	/**
	 * 初始化设置
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_examine);
		initViews();
		// serviceLevel is taken from the map config's type.
		serviceLevel = app.getMapConfig().getType();
		shopName = app.getMapConfig().getStoreName();
		shopAddress = app.getMapConfig().getArea();
		
		nameEdit.setText( shopName );
		addressEdit.setText( shopAddress );
	}

	@Override
	protected void onStop() {	
		super.onStop();
	}
}

/*
 * Shows the image named by the "path" extra and lets the user drag a text field over it;
 * drawTextOnBitmap then paints that text into a mutable copy of the bitmap at the field's offset
 * from the image view. The image view's screen location is looked up once and cached in
 * imageLocation. The finish and skip buttons share one listener. saveBitmapToFile writes a bitmap
 * as a JPEG file.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends Activity {
	ImageView imageView;
	/**
	 * Null until the first loadImageLocation call, then fixed for the activity's life.
	 */
	int[] imageLocation;
	String imagePath = "";
	Bitmap bitmap = null;
	private GoodTasteApplication app ;
	private View.OnClickListener clickListener = new EditImageFinishListener( this );
	private TextView finishView , skipView ;
	private EditText textEdit;
	
	/**
	 * Subtracts the image's screen position from the field's, e.g. a field at (540, 900) over an
	 * image at (0, 150) gives (540, 750), in screen pixels.
	 */
	private void computeTextPosition(int[] textPosition ){
		loadImageLocation();
		int[] textPositionOnScreen = new int[2];
		textEdit.getLocationOnScreen(textPositionOnScreen);
		textPosition[0] = textPositionOnScreen[0] - imageLocation[0];
		textPosition[1] = textPositionOnScreen[1] - imageLocation[1];
	}
	
	/**
	 * The file path is path + name with no separator added, so path must end with one. Returns
	 * false when the file can't be opened, compress fails or close fails.
	 */
	public static boolean saveBitmapToFile( Bitmap bitmap , String path , String name ) {
		FileOutputStream os = null;
		try {
			if ( ! new File( path ).exists() ) {
				new File(path).mkdirs();
			}
			os = new FileOutputStream( path + name ) ;
		} catch ( FileNotFoundException e ) {
			e.printStackTrace();
			return false;
		}
		boolean ok = false;
		try {
			ok = bitmap.compress( Bitmap.CompressFormat.JPEG, 100 , os  );
		} finally {
			try {
				os.close();
			} catch ( IOException e ) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}
	
	
	private void bindViews(){
		imageView = (ImageView)findViewById(R.id.iv_imageEdit);
		textEdit = (EditText)findViewById(R.id.et_editContent);
		finishView = (TextView)findViewById(R.id.tv_finish);
		skipView = (TextView)findViewById(R.id.tv_skip);
		// Called after the views above are bound and after onCreate has set app, which
		// layoutTextEdit reads.
		addLayoutListener();
		finishView.setOnClickListener(clickListener);
		skipView.setOnClickListener(clickListener);
		layoutTextEdit();
	}
	
	/**
	 * Places the field at mid-width and centres it vertically using finishView's height, or 35
	 * before layout reports 0; a 1920-pixel screen gives a top margin of (1920 - 35) / 2.0 = 942.
	 * DragTouchListener receives the same params object.
	 */
	private void layoutTextEdit(){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textEdit.getLayoutParams();
		int height =finishView.getHeight() != 0 ? finishView.getHeight() : 35 ;
		params.topMargin = (int)( ( app.getScreenHeight() - height )/2.0);
		params.leftMargin = (int)( app.getScreenWidth()/2.0);
		textEdit.setLayoutParams(params);
		textEdit.setOnTouchListener(new DragTouchListener( this , params));
	}
	
	/**
	 * Later calls reuse the first reading, even if the view has moved since.
	 */
	final void loadImageLocation() {
		if (imageLocation == null) {
			imageLocation = new int[2];
			imageView.getLocationOnScreen(imageLocation);
			Log.i("position", imageLocation[0] + "," + imageLocation[1]);
		}
	}
	
	/**
	 * Each call replaces bitmap with a fresh mutable copy and draws on it, so repeated calls
	 * accumulate text. The size is 50 times the display density, e.g. 100 pixels at density 2, and
	 * the y coordinate is the text baseline.
	 */
	public void drawTextOnBitmap() {
		String text = textEdit.getText().toString();
		if (bitmap != null ) {
			int[] textPosition = new int[2];
			computeTextPosition(textPosition);
			int x = textPosition[0];
			int y = textPosition[1];
			Resources resources = getResources();
			float scale = resources.getDisplayMetrics().density;
			Bitmap.Config bitmapConfig = bitmap.getConfig();
			// getConfig can return null for some bitmap formats, so ARGB_8888 is used for the
			// copy.
			if (bitmapConfig == null) {
				bitmapConfig = Bitmap.Config.ARGB_8888;
			}
			// the decoded bitmap may be immutable,
			// so we need to convert it to mutable one
			bitmap = bitmap.copy(bitmapConfig, true);
			Canvas canvas = new Canvas(bitmap);
			// new antialised Paint
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			
			// text color
			paint.setColor(resources.getColor(R.color.title_bgColor));
			// text size in pixels
			paint.setTextSize((int) (10 * scale * 5 ));
			// text shadow
			paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

			// draw text at the position of the text field
			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			
			canvas.drawText(text, x, y, paint);
		}
	}
	
	void addLayoutListener(){
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener( this ));
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_image);
		app = (GoodTasteApplication)getApplication();
		imagePath = getIntent().getStringExtra("path");
		
		bindViews();
		
		
		// Finishes when the extra is missing or the file doesn't exist; the views are already
		// bound by then.
		if( imagePath!=null ) {
			File f = new File( imagePath );
			if( f.exists() ){
				bitmap  = BitmapFactory.decodeFile( imagePath );
				imageView.setImageBitmap( bitmap );
			}else {
				finish();
			}
		}else {
			finish();
		}
	}
	
	
}

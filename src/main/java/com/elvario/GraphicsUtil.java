/*
 * Provides static drawing helpers. loadBitmap decodes a raw resource into a Bitmap. drawScaled and
 * drawDigits wrap their canvas transforms in save and restore, and intersects tests two
 * axis-aligned boxes.
 */
package com.elvario;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi") 
public class GraphicsUtil {

    public static Bitmap loadBitmap(Resources resources, int id){
    	
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	
    	// RGB_565 keeps no alpha channel and uses two bytes per pixel.
    	options.inPreferredConfig = Bitmap.Config.RGB_565;
    	
		options.inPurgeable = true;
		options.inInputShareable = true;
		
	  	InputStream is = resources.openRawResource(id);
    	
    	// The finally block closes the stream whether decoding returns or throws.
    	try {
    		return BitmapFactory.decodeStream(is, null, options);
    	} finally {
    		try {
    			is.close();
    		} catch (IOException e) {
    			// Nothing useful to do if closing fails.
    		}
    	}
    }
    
    public static void drawScaled(Canvas canvas, Paint paint, float x, float y, float scaleX, float scaleY, Bitmap bitmap) {
    	
    	canvas.save();
    
    	// Scales around the bitmap's centre: with width 100 and scale 2 it shifts by -50 and spans
    	// x - 50 to x + 150, still centred on x + 50.
    	canvas.translate(-1 * bitmap.getWidth() * (scaleX - 1.0f) / 2, -1 * bitmap.getHeight() * (scaleY - 1.0f) / 2);
    	canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(bitmap, x / scaleX, y / scaleY, paint);
    	
		canvas.restore();
    }
    
	public static void drawDigits(Canvas canvas, Paint paint, int x, int y, int number, int scale) {
		
		int secondDigit = -1;
		int firstDigit = number;
		
		// 47 splits into 4 and 7; a number below 10 draws one glyph.
		if(number > 9) {
			secondDigit = firstDigit % 10;
			firstDigit /= 10;
		}
		
		canvas.save();
			canvas.translate(GameResources.buttonNumberBitmap.getWidth() / 2 * (scale - 1) / 2, GameResources.buttonNumberBitmap.getHeight() * (scale - 1) / 2);
			canvas.save();
				// The strip holds ten glyphs side by side. The clip shows one tenth of its width,
				// and the bitmap shifts left by that width times the digit so only that glyph
				// shows.
				canvas.clipRect(x + 96, y + 35, x + 96 + GameResources.buttonNumberBitmap.getWidth() / 10, y + 35 + GameResources.buttonNumberBitmap.getHeight() * scale);
				canvas.drawBitmap(GameResources.buttonNumberBitmap, x + 96 - GameResources.buttonNumberBitmap.getWidth() / 10 * firstDigit, y + 35, paint);
			canvas.restore();
		canvas.restore();
		
		if(secondDigit != -1) {
			canvas.save();
				canvas.translate(GameResources.buttonNumberBitmap.getWidth() / 2 * (scale - 1) / 2, GameResources.buttonNumberBitmap.getHeight() * (scale - 1) / 2);
				canvas.save();
					canvas.clipRect(x + 110, y + 35, x + 110 + GameResources.buttonNumberBitmap.getWidth() / 10, y + 35 + GameResources.buttonNumberBitmap.getHeight() * scale);
					canvas.drawBitmap(GameResources.buttonNumberBitmap, x + 110 - secondDigit * (GameResources.buttonNumberBitmap.getWidth() / 10), y + 35, paint);
				canvas.restore();
			canvas.restore();
		}
		
	}

	public static boolean intersects(float x1, float y1, float width1, float height1, float x2, float y2, float width2, float height2) {
		// Touching edges count as apart: boxes at x 0 with width 10 and at x 10 fail because 0 +
		// 10 <= 10.
		if ((x1 >= x2 && x1 >= x2 + width2) || (x1 <= x2 && x1 + width1 <= x2)) {
			return false;
		}
		if ((y1 >= y2 && y1 >= y2 + height2) || (y1 <= y2 && y1 + height1 <= y2)) {
			return false;
		}
		return true;
	}
	
}

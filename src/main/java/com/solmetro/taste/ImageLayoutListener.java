/*
 * Once the photo view has been laid out, sets its height to its measured width so it displays as a
 * square.
 */
package com.solmetro.taste;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	
	final PersonDetailInfoActivity activity ;

	ImageLayoutListener(PersonDetailInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onGlobalLayout() {
		// Removing the listener first makes this run only once. Without it, the setLayoutParams
		// call below would start a new layout pass and trigger it again.
		activity.photoView1.getViewTreeObserver().removeGlobalOnLayoutListener(this);  
        BitmapFactory.Options options = new BitmapFactory.Options();  
        // With inJustDecodeBounds set, only the drawable's dimensions are read into options and no
        // bitmap is allocated.
        options.inJustDecodeBounds = true;  
        BitmapFactory.decodeResource(activity.getResources(),  
        		R.drawable.wodeshouchang0, options);  
        options.inSampleSize = 1;  
        options.inJustDecodeBounds = false;  
        float scale = GoodTasteApplication.getScale();  
        int height = (int) (options.outHeight * scale);  
        ViewGroup.LayoutParams lp = activity.photoView1.getLayoutParams();  
        lp.height = activity.photoView1.getWidth();  
        activity.photoView1.setLayoutParams(lp);  
	}
	
}

/*
 * Sizes the store image once it has a width. On the first global layout the listener unregisters
 * itself, then sets the image height from the image's laid-out width.
 */
package com.solmetro.taste;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class CantingxinxiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
                final CantingxinxiActivity activity;

                CantingxinxiLayoutListener(CantingxinxiActivity activity) {
                        this.activity = activity;
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                        // Removing the listener first makes the resize run only once; otherwise
                        // the setLayoutParams below would lead to another layout pass and another
                        // call here.
                        activity.storeImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.wodeshouchang0, options);
                options.inSampleSize = 1;
                options.inJustDecodeBounds = false;
                
                
        		float px= GoodTasteApplication.getScale();

                int size = (int) (options.outHeight * px);
                ViewGroup.LayoutParams params = activity.storeImage.getLayoutParams();
                // The height is width divided by 1.7957, cast to int, so a 720 px wide image
                // becomes 400 px tall.
                params.height = (int) (activity.storeImage.getWidth() / 1.7957);
                activity.storeImage.setLayoutParams(params);
                }
        }

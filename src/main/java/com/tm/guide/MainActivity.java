package com.tm.guide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmetro.taste.R;

/**
 * The guide pages shown on the first start: one picture a page, and a start button on the last
 * page that closes the guide and hands over to GuideLauncher.
 */
public class MainActivity extends Activity {

	static final int[] pages = { R.drawable.index_welcom11, R.drawable.index_welcom12,
			R.drawable.index_welcom13, R.drawable.index_welcom14, R.drawable.index_welcom15 };

	// Decodes the picture, shows it in the view and returns it, so the caller can recycle it.
	public static Bitmap loadImage(ImageView view, int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
		view.setImageBitmap(bitmap);
		return bitmap;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		GuideLauncher.finishGuide(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				FrameLayout page = new FrameLayout(MainActivity.this);
				ImageView image = new ImageView(MainActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setImageResource(pages[position]);
				page.addView(image);
				if (position == pages.length - 1) {
					Button start = new Button(MainActivity.this);
					start.setText("开始体验");
					start.setBackgroundResource(R.drawable.what_news_start_button);
					start.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
							GuideLauncher.finishGuide(MainActivity.this);
						}
					});
					page.addView(start, new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
							android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
				}
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		setContentView(pager);
	}
}

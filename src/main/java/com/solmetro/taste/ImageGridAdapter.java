/*
 * Grid adapter for the photos chosen in EditDynamicActivity. It reads bitmaps from the shared
 * PhotoCache and shows one extra add-picture tile after them. loadImages starts BitmapLoadRunnable
 * on a new thread, which fills PhotoCache.bitmaps and posts to handler; GridRefreshHandler then
 * calls notifyDataSetChanged on the activity's photoAdapter so that getView redraws. Cell views
 * are recycled through an ImageViewHolder kept in each view's tag.
 */
package com.solmetro.taste;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solmetro.util.PhotoCache;

@SuppressLint("HandlerLeak")
public class ImageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int selectedPosition = -1;
	final EditDynamicActivity activity;
	/**
	 * The handler binds to the looper of the thread that builds the adapter, so refresh messages
	 * are handled there.
	 */
	Handler handler = new GridRefreshHandler(this);

	public ImageGridAdapter(EditDynamicActivity activity, Context context) {
		this.activity = activity;

		inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		loadImages();
	}

	public void loadImages() {
		new Thread(new BitmapLoadRunnable(this)).start();
	}

	@Override
	public int getCount() {
		// The count is one more than the number of bitmaps, for the add tile; 3 photos give 4
		// cells.
		return PhotoCache.bitmaps.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ImageViewHolder viewHolder;
		// A recycled view already carries its holder in its tag, so the layout is inflated and
		// looked up only for new views.
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_published_grida, parent,
					false);
			viewHolder = new ImageViewHolder(this);
			viewHolder.imageView = (ImageView) view
					.findViewById(R.id.item_grida_image);
			view.setTag(viewHolder);
		}
		else {
			view = convertView;
			viewHolder = (ImageViewHolder) convertView.getTag();
		}
		// The index equal to the bitmap count is the trailing add tile.
		if (position == PhotoCache.bitmaps.size()) {
			viewHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(
					activity.getResources(),
					R.drawable.icon_addpic_unfocused));
			// With 9 photos loaded, the add tile is hidden.
			if (position == 9) {
				viewHolder.imageView.setVisibility(View.GONE);
			}
		}
		else {
			viewHolder.imageView.setImageBitmap(PhotoCache.bitmaps
					.get(position));
		}

		return view;
	}
}

/*
 * Binds a list of StoreInfo records to list rows for display. getView casts each element of items
 * to StoreInfo and either inflates a new row or reuses a recycled one through a DishViewHolder
 * kept in the row's tag. It then fills the name, counts, area text, the visibility of three icons,
 * a cached thumbnail and a metre or kilometre label built from getAvgPrice. Select mode is shared
 * adapter state: changing it rebinds all visible rows, which then show a check box ticked from
 * isFavorite.
 */
package com.solmetro.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.taste.R;
import com.solmetro.taste.StoreInfo;

import java.text.DecimalFormat;
import java.util.List;

public class DishListAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Keeps at most two decimals, so a value of 2.5 prints as 2.5 and not 2.50.
	 */
	public static final DecimalFormat distanceFormat = new DecimalFormat("#.##");
	
	private boolean selectMode = false;
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		// Forces getView to run again for visible rows so their check boxes appear or disappear at
		// once.
		notifyDataSetChanged();
	} 
	public boolean isSelectMode() {
		return this.selectMode;
	} 
	
	/*
	 * 商店信息列表
	 */
	List items;
	List secondaryItems;

	/*
	 * inflater about
	 */
	LayoutInflater inflater;

	/*
	 * image loader class
	 */
	private ImageLoader imageLoader;

	/**
	 * The items list is used directly, not copied, so the caller must call notifyDataSetChanged
	 * after changing it.
	 */
	public DishListAdapter(Context context, List items, List secondaryItems)
	{
		this.items = items;
		this.secondaryItems = secondaryItems;
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader(context);
		imageLoader.placeholderType = 1;
	}

	@Override
	public int getCount()
	{
		// Row count comes from items alone.
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Picks the boolean passed as the third argument to displayCachedImage for every row.
	 */
	private boolean roundImages = false;

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		DishViewHolder view;
		StoreInfo item = (StoreInfo) items.get(position);
			// With no recycled row, inflate one and cache its child views in a holder so later
			// rebinds skip findViewById.
			if (convertView == null)
			{
				view = new DishViewHolder(this);
				convertView = inflater.inflate(R.layout.list_item, null);
				view.thumbnail = (ImageView) convertView.findViewById(R.id.iv_cai);
				view.tagIcon = (ImageView) convertView.findViewById(R.id.iv_hezhuo);
				view.nameView = (TextView) convertView.findViewById(R.id.tv_caiming);
				view.freeIcon = (ImageView) convertView.findViewById(R.id.iv_fan);
				view.discountIcon = (ImageView) convertView.findViewById(R.id.iv_hui);
				view.likesView = (TextView) convertView.findViewById(R.id.tv_zan);
				view.peopleCountView = (TextView) convertView.findViewById(R.id.tv_renjunshu);
				view.locationView = (TextView) convertView.findViewById(R.id.tv_cantingdidian);
				view.distanceView = (TextView) convertView.findViewById(R.id.tv_cantingjuli);
				view.selectBox = (CheckBox) convertView.findViewById(R.id.cb_isSelect);
				
				convertView.setTag(view);
			} else
			{
				view = (DishViewHolder) convertView.getTag();
			}

			// Every view below is set on both branches because a recycled row still shows whatever
			// the previous item left in it.
			if (!roundImages)
			{
				imageLoader.displayCachedImage(item.getPhone(), view.thumbnail, false);
			} else
			{

				imageLoader.displayCachedImage(item.getPhone(), view.thumbnail, true);
			}

			// Names of 10 or more characters keep only their first 8, so a 10-character name
			// ABCDEFGHIJ shows as ABCDEFGH….
			if(item.getStoreName().length() >= 10)
			{
				view.nameView.setText(new StringBuilder(item.getStoreName().substring(0,8)).append("…").toString());
			}
			else
			{
				view.nameView.setText(item.getStoreName());
			}
			
			if(item.getReviewCount() == 0)
			{
				view.tagIcon.setVisibility(View.GONE);
			}
			else
			{
				view.tagIcon.setVisibility(View.VISIBLE);
			}
			
			if("".equals(item.getImageUrl()))
			{
				view.discountIcon.setVisibility(View.GONE);
			}
			else
			{
				view.discountIcon.setVisibility(View.VISIBLE);
			}

			if(item.getScore() == 0)
			{
				view.freeIcon.setVisibility(View.GONE);
			}
			else
			{
				view.freeIcon.setVisibility(View.VISIBLE);
			}
			
			view.likesView.setText(String.valueOf(item.getSeatCount()));
			view.peopleCountView.setText(String.valueOf(item.getVisitCount()));
			// Areas of 4 or more characters keep their first 4 plus an ellipsis, so ABCDE shows as
			// ABCD….
			if(item.getArea().length() >= 4){
				view.locationView.setText(new StringBuilder(item.getArea().substring(0, 4)).append("…").toString());
			}else{
				view.locationView.setText(item.getArea());
			}
			
			if(selectMode)
			{
				view.selectBox.setVisibility(View.VISIBLE);
				// The tick mirrors the item's favorite flag each time the row is bound.
				if(item.isFavorite())
				{
					view.selectBox.setChecked(true);
				}
				else
				{
					view.selectBox.setChecked(false);
				}
			}
			else
			{
				view.selectBox.setVisibility(View.GONE);
			}
			// Stores the row's StoreInfo on the thumbnail so code that holds only the image view
			// can find its item.
			view.thumbnail.setTag(item);
			
			// Values above 1000 are divided by 1000 and shown with a km suffix; 1000 or less is
			// rounded and shown in m, so 850 shows as 850m.
			if(item.getAvgPrice() > 1000)
			{
				view.distanceView.setText(new StringBuilder(distanceFormat.format(item.getAvgPrice() / 1000)).append("km").toString());
			}
			else
			{
				view.distanceView.setText(String.valueOf(new StringBuilder(String.valueOf(Math.round(item.getAvgPrice()))).append("m")));
			}

		return convertView;
	}
}

/*
 * Binds the fragment's dish list to rows that show name, price, rating, photo and a quantity
 * stepper. Rows are recycled through a DishViewHolder kept as the view's tag. Each bind puts the
 * row's ShopItem on the buttons, so the click listeners act on the right dish and reach
 * dishManager and the listener through the fragment field.
 */
package com.solmetro.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.taste.ShopItem;
import com.solmetro.taste.R;

import java.util.List;

class DishListAdapter extends BaseAdapter {

	final DingCaiFragment fragment;
	/**
	 * This is the same list object the fragment filtered, so changes to it show on the next
	 * notifyDataSetChanged.
	 */
	List dishes;

	DishListAdapter(DingCaiFragment fragment, List dishes) {
		super();
		this.fragment = fragment;
		this.dishes = dishes;
	}

	@Override
	public int getCount() {
		return dishes.size();
	}

	@Override
	public Object getItem(int position) {
		return dishes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Always 0, so ids cannot tell rows apart; callers must use the position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DishViewHolder holder = null;
		ShopItem dish = (ShopItem) this.dishes.get(position);

		// A new row looks up its views once; a recycled row reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.fragment.getActivity())
					.inflate(R.layout.list_item_diancai, null);
			holder = new DishViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_diancaicaiming);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_diancaijiage);
			holder.praiseView = (TextView) convertView
					.findViewById(R.id.tv_diancaizan);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.iv_diancaicaitu);
			holder.decreaseView = (ImageView) convertView
					.findViewById(R.id.iv_diancaijian);
			holder.increaseView = (ImageView) convertView
					.findViewById(R.id.iv_diancaizeng);
			holder.quantityView = (TextView) convertView
					.findViewById(R.id.tv_diancaishuliang);
			convertView.setTag(holder);
		} else {
			holder = (DishViewHolder) convertView.getTag();
		}

		// In food list mode the stepper and quantity are hidden. The else branch shows them again,
		// because a recycled row may still carry the hidden state.
		if (fragment.app.isFoodListMode()) {

			holder.decreaseView.setVisibility(View.GONE);
			holder.increaseView.setVisibility(View.GONE);
			holder.quantityView.setVisibility(View.GONE);
		} else {

			holder.decreaseView.setVisibility(View.VISIBLE);
			holder.increaseView.setVisibility(View.VISIBLE);
			holder.quantityView.setVisibility(View.VISIBLE);
		}

		fragment.app.isFoodListMode();
		fragment.app.isFoodListMode();

		// Tags are reset on every bind; otherwise a recycled row would send clicks to the dish it
		// showed before.
		holder.decreaseView.setTag(dish);
		holder.photoView.setTag(dish);
		holder.increaseView.setTag(dish);

		holder.quantityView.setText(String.valueOf(dish.getCount()));
		holder.nameView.setText(dish.getName());
		// The price text is the yuan sign followed by getPhone().
		holder.priceView.setText("￥" + dish.getPhone());
		holder.praiseView.setText(String.valueOf(dish.getRating()));
		fragment.imageLoader.displayCachedImage(dish.getPicture(),
				holder.photoView, false);

		// 菜品的增加监听器
		holder.increaseView
				.setOnClickListener(new DishIncreaseClickListener(this));

		// New listener objects are made on each bind; they hold only the adapter, since the dish
		// comes from the tag.
		holder.decreaseView
				.setOnClickListener(new DishDecreaseClickListener(this));

		holder.photoView.setOnClickListener(new DishImageClickListener(this));

		return convertView;
	}
}

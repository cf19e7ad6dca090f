package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of Diancai: the dishes of one category, handed over under the extra "foodlist". The
 * plus and minus buttons put a dish into the shared AppActivityManager cart or take it out, so
 * Yixuan shows what was chosen here.
 */
public class List_diancai extends Activity {

	List foodList;
	AppActivityManager manager;
	private ListView listView;
	private FoodListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list_diancai);
		foodList = (List) getIntent().getSerializableExtra("foodlist");
		if (foodList == null) {
			foodList = new ArrayList();
		}
		manager = AppActivityManager.getInstance();
		listView = (ListView) findViewById(R.id.lv_dingcai);
		adapter = new FoodListAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The counts can change on Yixuan, so the rows are redrawn when the tab comes back.
		adapter.notifyDataSetChanged();
	}

	/**
	 * The dishes came through the intent as copies, so a row shows the count of the cart entry
	 * with the same id.
	 */
	int countOf(ShopItem dish) {
		for (int i = 0; i < manager.getItems().size(); i++) {
			CallRecordWrapper item = manager.getItems().get(i);
			if (item.getAccount().getId() == dish.getId()) {
				return item.getStatus();
			}
		}
		return 0;
	}

	class FoodListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return foodList.size();
		}

		@Override
		public Object getItem(int position) {
			return foodList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(List_diancai.this).inflate(
						R.layout.list_item_diancai, null);
			}
			final ShopItem dish = (ShopItem) foodList.get(position);
			((TextView) convertView.findViewById(R.id.tv_diancaicaiming)).setText(dish.getName());
			// The price text is stored under getPhone.
			((TextView) convertView.findViewById(R.id.tv_diancaijiage)).setText("￥" + dish.getPhone());
			((TextView) convertView.findViewById(R.id.tv_diancaizan)).setText(String.valueOf(dish.getRating()));
			((TextView) convertView.findViewById(R.id.tv_diancaishuliang)).setText(String.valueOf(countOf(dish)));
			ImageView increase = (ImageView) convertView.findViewById(R.id.iv_diancaizeng);
			ImageView decrease = (ImageView) convertView.findViewById(R.id.iv_diancaijian);
			increase.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					manager.addItem(dish);
					notifyDataSetChanged();
				}
			});
			decrease.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (countOf(dish) != 0) {
						manager.removeItem(dish);
						notifyDataSetChanged();
					}
				}
			});
			return convertView;
		}
	}
}

/*
 * Binds the ordered dishes to list rows. Each row shows name, price, count and a category header,
 * greys out when the count is zero, and shows either plus/minus buttons or a delete checkbox
 * depending on selection mode. Yixuan's orderManager holds the items. DecreaseClickListener,
 * IncreaseClickListener and DishItemClickListener change them and call notifyDataSetChanged, which
 * reruns getView. Each row keeps its views in an ItemHolder stored as the convertView tag.
 */
package com.solmetro.taste;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmetro.classes.NamedItem;

import java.util.List;

/*
 * 点的菜列表的适配器
 * */
class DishAdapter extends BaseAdapter {
	final Yixuan activity;


	private Context context;//上下文
	private List items;//菜名的集合
	/**
	 * When true, rows show checkboxes, and the enabled flag of each CallRecordWrapper marks it for
	 * deletion.
	 */
	private boolean selectable = false;//默认无选中
	//灰色的样式，数量为0时使用
	private void setGrayStyle(ItemHolder holder){
		holder.nameText.setTextColor(Color.rgb(130, 130, 130));
		holder.priceText.setTextColor(Color.rgb(130, 130, 130));
		holder.unitPriceText.setTextColor(Color.rgb(130, 130, 130));
		holder.countText.setTextColor(Color.rgb(130, 130, 130));
		holder.rowLayout.setBackgroundColor(Color.rgb(238, 238, 238));
	}
	//正常样式
	private void setNormalStyle(ItemHolder holder){
		holder.nameText.setTextColor(Color.rgb(0, 0, 0));
		holder.priceText.setTextColor(Color.rgb(204, 0, 0));
		holder.unitPriceText.setTextColor(Color.rgb(204, 0, 0));
		holder.countText.setTextColor(Color.rgb(0, 0, 0));
		holder.rowLayout.setBackgroundColor(Color.rgb(255, 255, 255));
	}
	//取消删除后需要清空选中
	public void clearSelection(){
		// The enabled flag is the checkbox mark, so setting it false on every item unchecks all
		// rows once the list is redrawn.
		for(int i = 0; i < items.size(); i++){
			CallRecordWrapper awarditem = (CallRecordWrapper) items.get(i);
			awarditem.setEnabled(false);
		}
	}
	//得到item个数
	@Override
	public int getCount() {
		return items.size();
	}

	public void setSelectable(boolean selectable){
		this.selectable = selectable;
	}

	public boolean isSelectable(){
		return selectable;
	}
	//获取指定位置的item
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	//获取id
	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change whenever items are added or removed.
		return position;
	}
	//自定义的构造方法
	public DishAdapter(Yixuan activity,Context context, List list) {
		this.activity = activity;
		this.context = context;
		this.items = list;
	}
	//获取每个item
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Counts and tags come from orderManager.getItems(), while name and price come from items.
		// DishLoadTask passes that same list for both, so the positions agree.
		final CallRecordWrapper item = activity.orderManager.getItems().get(position);
		final ItemHolder holder;
		// Views are inflated and looked up only for a new row; recycled rows reuse the holder from
		// their tag.
		if (convertView == null) {
			holder = new ItemHolder(activity);
			convertView = LayoutInflater.from(context).//加载自定义的菜名item view
					inflate(R.layout.list_item_yixuan, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_yixuancaiming);//菜名
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_yixuanjiage);//菜价
			holder.typeText = (TextView) convertView
					.findViewById(R.id.tv_yixuanleixing);//菜分类
			holder.categoryLayout = (LinearLayout)convertView.findViewById(R.id.ll_yixuanfenlei);
			holder.minusButton = (ImageButton)convertView.findViewById(R.id.ib_yixuanjian);//减号
			holder.plusButton = (ImageButton)convertView.findViewById(R.id.ib_yixuanzeng);//加号
			holder.rowLayout = (RelativeLayout)convertView.findViewById(R.id.rl_main2);//主行布局
			holder.countText = (TextView)convertView.findViewById(R.id.tv_yixuanshu);
			holder.categoryContainer = (LinearLayout)convertView.findViewById(R.id.ll_yixuanfenlei);
			holder.unitPriceText = (TextView)convertView.findViewById(R.id.tv_yixuan_danjia);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_yixuanshanchu);//选中框
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		//把数据项放入各控件的tag
		holder.countText.setTag(item);
		holder.countText.setText(String.valueOf(item.getStatus()));
		holder.plusButton.setTag(item);
		holder.minusButton.setTag(item);
		holder.rowLayout.setTag(item);
		//设置每个item对应的值，然后显示在相应的textview中
		holder.nameText.setText(((CallRecordWrapper) items.get(position))
				.getAccount().getName());
		holder.priceText.setText(((CallRecordWrapper) items.get(position))
				.getAccount().getPhone());
		holder.countText.setText(String.valueOf(activity.
				orderManager.getItems().get(position).getStatus()));
		// A count of zero keeps the row in the list but grey; any other count uses the normal
		// colours.
		if (activity.orderManager.getItems().get(position).
				getStatus() == 0) {
			setGrayStyle(holder);//设置样式
		} else {
			setNormalStyle(holder);
		}
		// In selection mode the buttons are made unclickable but keep their listeners. In normal
		// mode setOnClickListener makes them clickable again, so leaving selection mode restores
		// them on the next redraw.
		if (selectable){//可选中时显示选中框，加减号不可点
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(item.isEnabled());
			//加减号的状态改变
			holder.minusButton.setClickable(false);
			holder.minusButton.setFocusable(false);

			holder.plusButton.setClickable(false);
			holder.plusButton.setFocusable(false);
		}
		else{
			holder.checkBox.setVisibility(View.GONE);//直接不可见了
			holder.minusButton.setOnClickListener(new DecreaseClickListener(this));
			holder.plusButton.setOnClickListener(new IncreaseClickListener(this));						
		}	
		//与上一项分类相同时隐藏分类标题
		if (position > 0
				&& ((CallRecordWrapper) items.get(position)).getAccount().getPrice() ==
				((CallRecordWrapper) items.get(position - 1)).getAccount().getPrice()) {
			// getPrice() serves as the category id, and rows are expected to be grouped by it.
			// With ids 3, 3, 5, row 0 shows the header for 3, row 1 hides it, and row 2 shows the
			// header for 5.
			holder.categoryContainer.setVisibility(View.GONE);		
		} else {
			// The header text comes from the NamedItem in app.getDishes() whose getId() equals
			// that category id.
			for(int i=0;i<activity.app.getDishes().size();i++){				
				if(((CallRecordWrapper) items.get(position)).getAccount().getPrice() == ((NamedItem) activity.app.getDishes().get(i)).getId()){
					holder.typeText
					.setText(((NamedItem) activity.app.getDishes().get(i)).getName());
					holder.categoryContainer.setVisibility(View.VISIBLE);
				}									
			}
		}
		return convertView;
	}
	
}

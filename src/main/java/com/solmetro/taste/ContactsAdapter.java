package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

/**
 * Lists contacts with a letter header above the first entry of each group and a VIP marker. Items
 * must be ContactInfo, ordered by sort key so groups stay together.
 */
class ContactsAdapter extends BaseAdapter implements SectionIndexer {
	
	final AddFriendActivity activity;

	private List contacts = null;
	// 上下文
	private Context context;

	public ContactsAdapter(AddFriendActivity activity, Context context, List list) {
		super();
		this.activity = activity;
		this.context = context;
		this.contacts = list;
	}

	// 拿到条目数
	public int getCount() {
		return contacts.size();
	}

	// 拿到对应的条目对象
	public Object getItem(int position) {
		return contacts.get(position);
	}

	// 拿到条目id
	public long getItemId(int position) {
		return position;
	}

	// • Get the position in the list for the first entry in the list that
	// starts with a given prefix.
	// 拿到按该字母排序所在集合的第一项位置
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			// Sections are character codes, not indexes: section 65 ('A') matches keys starting
			// with a or A. Returns -1 when nothing matches. Each call scans the whole list.
			if (((ContactInfo) contacts.get(i)).getSortKey().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	// • Given a position in the list, get the index of the section this
	// position belongs to.
	// 索引到条目，获取该条目对应的字母,用于悬浮框
	@Override
	public int getSectionForPosition(int position) {
		// Returns the first character, uppercased to match getPositionForSection. Sort keys must not be empty,
		// or charAt(0) throws.
		return ((ContactInfo) contacts.get(position)).getSortKey().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// 获取ListView对应的条目
		final ContactInfo item = (ContactInfo) contacts.get(position);
		ItemViewHolder itemViewHolder = null;
		// 获取item中的view控件属性  通过用getTag()取出ViewHolder而不是每次都要inflate出xml布局，来提高运行效率

		if (view == null) {
			// 由于我们只需要将XML转化为View，并不涉及到具体的布局，所以第二个参数通常设置为null
			view = LayoutInflater.from(context).inflate(R.layout.lv_item_dianhuaben, null);
			// titleView is the group header and detailView the contact name.
			itemViewHolder = new ItemViewHolder(this);
			itemViewHolder.detailView = (TextView) view.findViewById(R.id.title);
			itemViewHolder.titleView = (TextView) view.findViewById(R.id.catalog);
			itemViewHolder.valueView = (TextView) view.findViewById(R.id.tv_vip);
			// ItemViewHolder与View是绑定在一起的，并且随着View被固定下来，当需要再次使用这个View的时候可以直接取出来
			view.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) view.getTag();
		}

		// 当前位置、所在组的索引 和 第一次出现的位置
		int section = getSectionForPosition(position);
		int currentPosition = position;
		// Only the first row of a group shows the header. The GONE branch matters because recycled
		// views keep their last visibility.
		int existPosition = getPositionForSection(section);
		// 组内第一个条目显示组名，其余隐藏
		if (currentPosition == existPosition) {
			itemViewHolder.titleView.setVisibility(View.VISIBLE);
			itemViewHolder.titleView.setText(item.getSortKey());
		} else {
			itemViewHolder.titleView.setVisibility(View.GONE);
		}

		// 设置item中的内容
		if (activity.dbHelper.existsByName(item.name)) {
			// Both branches are set, because a recycled row may still show another contact's
			// marker.
			itemViewHolder.valueView.setVisibility(View.VISIBLE);
		} else {
			itemViewHolder.valueView.setVisibility(View.GONE);
		}
		itemViewHolder.detailView.setText(((ContactInfo) contacts.get(position)).name);
		// Keeps the row's ContactInfo on the name view so it can be read back from the view.
		itemViewHolder.detailView.setTag(item);
		return view;

	}

}

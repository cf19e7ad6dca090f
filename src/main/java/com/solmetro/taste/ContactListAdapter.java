/*
 * Feeds the phone-book list from a list of ContactInfo and supports jumping by letter. Each row
 * shows a letter header only on the first contact with that sort key, plus a member badge looked
 * up by name. The row's title view carries its ContactInfo as a tag for the click handler.
 */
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
 * 联系人列表适配器
 */
@SuppressWarnings("rawtypes")
class ContactListAdapter extends BaseAdapter implements SectionIndexer {

	final DianhuabenActivity	activity;

	private Context				context	= null;
	/**
	 * Holds the caller's list itself, without copying it, so changes to that list show after
	 * notifyDataSetChanged.
	 */
	private List				items	= null;

	public ContactListAdapter(final DianhuabenActivity activity, final Context context, final List list) {
		this.activity = activity;
		this.context = context;
		this.items = list;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	// 根据参考字符，返回list中该字符第一次出现的列表位置索引
	@Override
	public int getPositionForSection(final int section) {
		// Linear scan from the top, so the result is the first row whose key starts with that
		// letter.
		for (int i = 0; i < getCount(); i++) {
			final char firstChar = ((ContactInfo) items.get(i)).getSortKey().toUpperCase().charAt(0);
			// The section is a char code, e.g. 'B' is 66, which matches keys starting with "B" or
			// "b".
			if (firstChar == section) {
				return i;
			}
		}
		// A return of -1 means no row has that letter; SectionScrollListener checks for this
		// before scrolling.
		return -1;
	}

	@Override
	public int getSectionForPosition(final int position) {
		// Returns the first character of the upper-cased key as its char code.
		return ((ContactInfo) items.get(position)).getSortKey().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ContactInfo contact = (ContactInfo) items.get(position);
		ViewHolder2 holder = null;
		// A recycled row already holds its ViewHolder2, so the findViewById calls run only once
		// per inflated row.
		if (convertView == null) {
			holder = new ViewHolder2(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_dianhuaben, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
			holder.vipView = (TextView) convertView.findViewById(R.id.tv_vip);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		final int section = getSectionForPosition(position);
		// For keys A, A, B, rows 0 and 2 show a header, and row 1 hides its header.
		if (position == getPositionForSection(section)) {
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(contact.getSortKey());
		} else {
			holder.catalogView.setVisibility(View.GONE);
		}
		// The member badge is looked up again on every bind, so it changes as the search thread
		// adds numbers.
		final boolean isVip = activity.helper.existsByName(contact.name);
		if (isVip) {
			holder.vipView.setVisibility(View.VISIBLE);
		} else {
			holder.vipView.setVisibility(View.GONE);
		}
		holder.titleView.setText(((ContactInfo) items.get(position)).name);
		// ContactItemClickListener2 reads this tag to know which contact was tapped.
		holder.titleView.setTag(contact);
		return convertView;
	}
}

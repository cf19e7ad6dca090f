/*
 * Adapts a list of groups, each itself a list of Contact objects, to an expandable list view.
 * Group rows show a numbered heading, and child rows show each contact's url field. Both row kinds
 * reuse recycled views through a holder kept in the view's tag, so a layout is inflated only when
 * no convertView is passed in.
 */
package com.solmetro.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solmetro.taste.R;

import java.util.List;

public class ContactExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Raw list whose elements must each be a List of Contact; any other element type fails with
	 * ClassCastException in the child methods.
	 */
	List groups;
	private LayoutInflater inflater = null;
	Context context;

	public ContactExpandableAdapter(Context context, List groups) {
		this.groups = groups;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public Contact getChildAt(int groupPosition, int childPosition) {
		return (Contact) ((List) groups.get(groupPosition))
				.get(childPosition);
	}
	public List getGroupItems(int groupPosition){
		return (List) groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildAt(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are just positions, so an item's id changes when items before it are added or
		// removed; hasStableIds reports this as false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder _viewHolder =null;
		final Contact _oitem = (Contact) ((List) groups.get(groupPosition))
				.get(childPosition);
		// A new row inflates the layout and stores its views in a holder on the tag; a recycled
		// row reads that holder back instead of looking the views up again.
		if (convertView == null) {
			_viewHolder = new ChildViewHolder(this);
			convertView = inflater.inflate(R.layout.elv_childitemlayout, null);
			_viewHolder.avatarView = (RoundCornerImageView) convertView
					.findViewById(R.id.riv_elvchild_touxiang);
			_viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_elvchild_zhanghao);
			convertView.setTag(_viewHolder);
		}else{
			_viewHolder = (ChildViewHolder) convertView.getTag();
		}
		_viewHolder.nameView.setText(_oitem.getUrl());
		// Attaches the Contact itself to the name view, so code that holds only the view can get
		// the row's contact back.
		_viewHolder.nameView.setTag(_oitem);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupItems(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder _viewHolder =null;
		if (convertView == null) {
			_viewHolder = new GroupViewHolder(this);
			convertView = inflater.inflate(R.layout.elv_grouplayout, null);
			_viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_elvgrouptitle);
			convertView.setTag(_viewHolder);
		}else{
			_viewHolder = (GroupViewHolder) convertView.getTag();
		}
		// Headings are numbered from 1: group position 0 shows "分组 1", position 1 shows "分组 2".
		_viewHolder.titleView.setText("分组 "+String.valueOf(groupPosition+1));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}

/*
 * List adapter that shows each Tag2 of the level list as one text row from lv_item_text. The Tag2
 * is stored in the label's tag so that UserLevelItemClickListener can read it back. Row views are
 * recycled through a UserLevelViewHolder kept in the row's tag.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.Tag2;

import java.util.List;

class UserLevelAdapter extends BaseAdapter
{

    final SelectUserLevelActivity activity;
    List items;

    UserLevelAdapter(SelectUserLevelActivity activity, List list)
    {
        super();
        this.activity = activity;
        items = list;
    }

    @Override
    public int getCount()
    {
        // The list's size is read on each call, so the list must not be null.
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView;
        UserLevelViewHolder holder;
        // Only a newly inflated row gets a new holder; a recycled row reuses the holder set on it
        // earlier.
        if(convertView == null)
        {
            holder = new UserLevelViewHolder(this);
            rowView = LayoutInflater.from(activity).inflate(R.layout.lv_item_text, null);
            holder.label = (TextView)rowView.findViewById(R.id.tv_lvitem_route);
            rowView.setTag(holder);
        } else
        {
            holder = (UserLevelViewHolder)convertView.getTag();
            rowView = convertView;
        }
        holder.label.setText(((Tag2)items.get(position)).getLabel());
        holder.label.setTag(items.get(position));
        return rowView;
    }
}

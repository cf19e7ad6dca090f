/*
 * Spinner adapter over a list of Choice objects. Each row shows a Choice's title and keeps the
 * Choice in the label's tag for handlers that read the selection from the view.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class StyleSpinnerAdapter extends BaseAdapter
{

    final SeleteStoreActivity activity;
    List items;
    /**
     * Taken from the list's size at construction, so items added later are not counted.
     */
    int count;
    private LayoutInflater inflater;

    StyleSpinnerAdapter(SeleteStoreActivity activity, Context context, List list)
    {
        super();
        this.activity = activity;
        items = null;
        items = list;
        count = list.size();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position rather than the Choice.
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
        // A new row is inflated on every call, and convertView is not used.
        View rowView = inflater.inflate(R.layout.spnner2_item_layout, null);
        TextView styleText = (TextView)rowView.findViewById(R.id.tv_showfoodstyle);
        styleText.setTag(items.get(position));
        styleText.setText(((Choice)items.get(position)).getTitle());
        return rowView;
    }
}

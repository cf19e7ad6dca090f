/*
 * Spinner adapter that shows each AreaInfo of a list as one row with its name. The AreaInfo itself
 * is stored as the label's tag, so selection handlers such as AreaSelectedListener can read it
 * back from the row view.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class AreaSpinnerAdapter extends BaseAdapter
{

    final SeleteStoreActivity activity;
    List items;
    /**
     * Taken from the list's size at construction, so items added to the list later are not counted
     * by getCount.
     */
    int count;
    private LayoutInflater inflater;

    AreaSpinnerAdapter(SeleteStoreActivity storeActivity, Context context, List list)
    {
        super();
        activity = storeActivity;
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
        // Returns the position, not the AreaInfo; handlers read the item from the label's tag
        // instead.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        // A new row is inflated on every call and the offered recycled view is not used.
        View rowView = inflater.inflate(R.layout.spnner2_item_layout, null);
        TextView label = (TextView)rowView.findViewById(R.id.tv_showfoodstyle);
        label.setTag(items.get(i));
        label.setText(((AreaInfo)items.get(i)).getName());
        return rowView;
    }
}

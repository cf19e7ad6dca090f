/*
 * Spinner adapter over a fixed String array. Each row inflates spnner2_item_layout and shows the
 * string, and also stores the string as the label's tag so a selection handler can read it from
 * the view.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class StringSpinnerAdapter extends BaseAdapter
{

    final SeleteStoreActivity activity;
    String items[];
    int count;
    private LayoutInflater inflater;

    StringSpinnerAdapter(SeleteStoreActivity storeActivity, Context context, String as[])
    {
        super();
        activity = storeActivity;
        items = null;
        items = as;
        // The length is read at construction, so the array must not be null.
        count = as.length;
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
        // Rows are inflated anew on every call, and the offered recycled view is not used.
        View rowView = inflater.inflate(R.layout.spnner2_item_layout, null);
        TextView label = (TextView)rowView.findViewById(R.id.tv_showfoodstyle);
        label.setTag(items[i]);
        label.setText(items[i]);
        return rowView;
    }
}

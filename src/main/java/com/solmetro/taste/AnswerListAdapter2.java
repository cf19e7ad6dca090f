/*
 * Adapts the ViewState list held by MyAnswerListActivity into list rows, each showing an entry's
 * description and label. Rows are recycled through an AnswerViewHolder2 kept in the row's tag.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

import java.util.List;

public class AnswerListAdapter2 extends BaseAdapter
{
    final MyAnswerListActivity answerActivity;
    List items;

    /**
     * Keeps a reference to the caller's list, so changes made to it show up after
     * notifyDataSetChanged, as LoadAnswerTask does.
     */
    AnswerListAdapter2(MyAnswerListActivity activity, List list)
    {
        answerActivity = activity;
        items = list;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * Inflates lv_item_myaswerlist only when no recycled row is passed in, and caches its two
     * TextViews in the row tag so later calls skip findViewById.
     */
    public View getView(int position, View view, ViewGroup parent)
    {
        ViewState item;
        AnswerViewHolder2 holder;
        if(view == null)
        {
            holder = new AnswerViewHolder2(answerActivity);
            view = LayoutInflater.from(answerActivity).inflate(R.layout.lv_item_myaswerlist, null);
            holder.dianmingText = (TextView)view.findViewById(R.id.tv_lvitem_dianming);
            holder.dateText = (TextView)view.findViewById(R.id.tv_lvitem_actiondate);
            view.setTag(holder);
        } else
        {
            holder = (AnswerViewHolder2)view.getTag();
        }
        item = (ViewState)items.get(position);
        // Sets both texts on every call, because a recycled row still holds the previous entry's
        // text.
        holder.dianmingText.setText(((ViewState)items.get(position)).getDesc());
        holder.dateText.setText(((ViewState)items.get(position)).getLabel());
        // The first text view's tag carries the ViewState, so code that holds the row view can get
        // the entry back.
        holder.dianmingText.setTag(items.get(position));
        return view;
    }
}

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

    AnswerListAdapter2(MyAnswerListActivity myanswerlistactivity, List list)
    {
        answerActivity = myanswerlistactivity;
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

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ViewState viewstate;
        AnswerViewHolder2 answerviewholder2;
        if(view == null)
        {
            answerviewholder2 = new AnswerViewHolder2(answerActivity);
            view = LayoutInflater.from(answerActivity).inflate(R.layout.lv_item_myaswerlist, null);
            answerviewholder2.dianmingText = (TextView)view.findViewById(R.id.tv_lvitem_dianming);
            answerviewholder2.dateText = (TextView)view.findViewById(R.id.tv_lvitem_actiondate);
            view.setTag(answerviewholder2);
        } else
        {
            answerviewholder2 = (AnswerViewHolder2)view.getTag();
        }
        viewstate = (ViewState)items.get(i);
        answerviewholder2.dianmingText.setText(((ViewState)items.get(i)).getDesc());
        answerviewholder2.dateText.setText(((ViewState)items.get(i)).getLabel());
        answerviewholder2.dianmingText.setTag(items.get(i));
        return view;
    }
}

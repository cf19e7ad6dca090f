/*
 * Binds the activity's call records to list rows: the name shows a record's content, the number
 * shows its nickname, and the time shows its account string. Rows are recycled through a
 * CallRecordHolder kept in the view tag. The name view's tag carries the whole PfMessage, so
 * CallRecordClickListener can read it back on a tap.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 *  话单adapter类
 */
public class CallRecordAdapter2 extends BaseAdapter {

    /**
     * Counts records, while getView reads activity.callRecords; LoadContactsTask builds this
     * adapter with that same list, which keeps the two in step.
     */
    public int getCount() {
        return records.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CallRecordHolder holder;

        if (convertView == null) {
            holder = new CallRecordHolder(activity);
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_phonerecord, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_dianhuaxingming);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_dianhuahaoma);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_dianhuashijian);
            convertView.setTag(holder);
        } else {
            holder = (CallRecordHolder) convertView.getTag();
        }

        holder.nameText.setText(((PfMessage) activity.callRecords.get(position)).getContent());
        holder.nameText.setTag(activity.callRecords.get(position));
        // Numbers shorter than 4 characters show a fixed unknown-number label instead.
        if(((PfMessage) activity.callRecords.get(position)).getNickname().length()<4){
        	holder.numberText.setText("未知号码");
        } else {
        	holder.numberText.setText(((PfMessage) activity.callRecords.get(position)).getNickname());
        }
        int state = ((PfMessage) activity.callRecords.get(position)).getState();
        if(state == 0 || state == 1){
        	// States 0 and 1 keep only the last space-separated token, such as the time after a
        	// date, and add a day prefix; a string with no space is kept whole.
        	String tempdate[] = ((PfMessage) activity.callRecords.get(position)).getAccount().split(" ");
        	String temptime = tempdate[tempdate.length - 1];
        	String showdate = "";
        	if(state == 0){
        		showdate = "今天"+"   "+temptime;
        	} else {
        		showdate = "昨天"+"   "+temptime;
        	}
            holder.timeText.setText(showdate);
        } else {
        	holder.timeText.setText(((PfMessage) activity.callRecords.get(position)).getAccount());
        }
        return convertView;
    }

    List records;
    final NetPhoneCallActivity activity;

    CallRecordAdapter2(NetPhoneCallActivity a, List list)
    {
        super();
        activity = a;
        records = list;
    }
}

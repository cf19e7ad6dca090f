/*
 * Feeds the call log list: each row shows a PfMessage's name, its number (or 未知号码), a relative or
 * full time, a direction icon and an avatar letter. getView inflates a row once, caches its
 * widgets in a CallLogViewHolder kept as the view tag, and rebinds them when the row is reused.
 * The name view's tag is set to the row's PfMessage so CallLogItemClickListener can get the record
 * back from the tapped view. The row count comes from the list passed in, while row data is read
 * from owner.callRecords, so both must hold the same records in the same order.
 */
package com.solmetro.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.taste.PfMessage;
import com.solmetro.taste.R;

import java.util.List;

/**
 * 通话记录列表适配器
 */
public class CallLogAdapter extends BaseAdapter
{
    /**
     * PfMessage records; the size of this list is the number of rows.
     */
    List records;
    final PhoneRecordsFragment owner;

    CallLogAdapter(PhoneRecordsFragment dialFragment, List list)
    {
        super();
        owner = dialFragment;
        records = list;
    }

    /**
     * 获取条目总数
     */
    @Override
    public int getCount()
    {
        return records.size();
    }

    /**
     * Always returns null; the click listener reads the record from the name view's tag instead.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    /**
     * The id is simply the row position.
     */
    @Override
    public long getItemId(int position)
    {
        return (long) position;
    }

    /**
     * 形成条目视图
     */
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        CallLogViewHolder holder;
        // Inflate and look up widgets only for a new row; a recycled row already carries its
        // holder in its tag.
        if (view == null)
        {
            holder = new CallLogViewHolder(owner);
            view = LayoutInflater.from(owner.getActivity()).inflate(R.layout.lv_item_phonerecord, null);

            holder.nameView = (TextView) view.findViewById(R.id.tv_dianhuaxingming);
            holder.numberView = (TextView) view.findViewById(R.id.tv_dianhuahaoma);
            holder.timeView = (TextView) view.findViewById(R.id.tv_dianhuashijian);
            holder.typeIcon = (ImageView) view.findViewById(R.id.tv_type);
            holder.nameFirstView = (TextView) view.findViewById(R.id.tv_name_first);
            view.setTag(holder);
        } else
        {
            holder = (CallLogViewHolder) view.getTag();
        }
        //该条记录中用户的昵称
        holder.nameView.setText(((PfMessage) owner.callRecords.get(position)).getContent());
        // Stores the whole record on the name view so a click on this row can recover it without
        // going through getItem.
        holder.nameView.setTag(owner.callRecords.get(position));
        //号码长度小于4时设置为未知号码 否则为该用户的电话号码
        if (((PfMessage) owner.callRecords.get(position)).getNickname().length() < 4)
            holder.numberView.setText("未知号码");
        else
            holder.numberView.setText(((PfMessage) owner.callRecords.get(position)).getNickname());
        //该用户的通话记录  0今天 1昨天 其余显示完整时间
        int state = ((PfMessage) owner.callRecords.get(position)).getState();

        if (state==0||state==1)
        {
            String time = ((PfMessage) owner.callRecords.get(position)).getAccount();
            // For today or yesterday only the last space-separated token of the time string is
            // kept: "x 10:30" with state 0 is shown as "今天   10:30".
            String[] times = time.split(" ");
            time = times[times.length - 1];
            holder.timeView.setText(state == 0 ? "今天" + "   " + time : "昨天" + "   " + time);
        } else
        {
            //否则显示该记录的完整时间
            holder.timeView.setText(((PfMessage) owner.callRecords.get(position)).getAccount());
        }
        // The direction text picks the icon: 呼入 maps to call_flag2, 呼出 to call_flag3 and 未接 to
        // call_flag1.
        if (((PfMessage) records.get(position)).getLocation().equals("呼入"))
            holder.typeIcon.setImageResource(R.drawable.call_flag2);
        if (((PfMessage) records.get(position)).getLocation().equals("呼出"))
            holder.typeIcon.setImageResource(R.drawable.call_flag3);
        if (((PfMessage) records.get(position)).getLocation().equals("未接"))
            holder.typeIcon.setImageResource(R.drawable.call_flag1);
        //昵称不为空，取出昵称第一个字作为头像上的字，否则取出电话号码的第一个字
        if (((PfMessage) owner.callRecords.get(position)).getContent() != null && ((PfMessage) owner.callRecords.get(position)).getContent().length() > 0)
        {
            holder.nameFirstView.setText(((PfMessage) owner.callRecords.get(position)).getContent().charAt(0) + "");
        } else
        {
            String number = ((PfMessage) owner.callRecords.get(position)).getNickname();
            // With no name, the avatar letter is the number's first character; an empty number
            // gives an empty avatar.
            holder.nameFirstView.setText(number.length() > 0 ? number.charAt(0) + "" : "");
        }
        return view;
    }
}

/*
 * List adapter for MyInvitedPleaseFoodSureActivity that shows one row per ViewState: the store
 * name, the action date and time text, a friend-or-stranger tag, and a date header only on the
 * first row of each date. It reads the list it was given directly, so after that list changes the
 * adapter must be notified or replaced.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

import java.util.List;

public class StartedPfAdapter extends BaseAdapter {
  final MyInvitedPleaseFoodSureActivity activity;
  List items;

  StartedPfAdapter(MyInvitedPleaseFoodSureActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  public int getCount() {
    return items.size();
  }

  public Object getItem(int position) {
    // Returns the position boxed as an Integer, not the ViewState; the row's item can be read from
    // the store-name view's tag.
    return position;
  }

  public long getItemId(int position) {
    return (long) position;
  }

  public View getView(int position, View view, ViewGroup parent) {
    View convertView = view;
    StartedPfViewHolder holder = null;
    if (convertView == null) {
      holder = new StartedPfViewHolder(activity);
      convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_mystartedpf, null);
      holder.storeName = (TextView) convertView.findViewById(R.id.tv_lvitem_mystartedstorename);
      holder.storeAddress = (TextView) convertView.findViewById(R.id.tv_lvitem_mystartedstoreaddress);
      holder.actionDate = (TextView) convertView.findViewById(R.id.tv_lvitem_mystartedactinodate);
      holder.friendTag = (TextView) convertView.findViewById(R.id.tv_lvitem_mystartedfriend);
      holder.dateText = (TextView) convertView.findViewById(R.id.tv_lvitem_mystarteddate);
      holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.ll_lvitem_mystartedtime);
      convertView.setTag(holder);
    } else {
      holder = (StartedPfViewHolder) convertView.getTag();
    }
    holder.storeName.setText(((ViewState) items.get(position)).getDesc());
    // The row's ViewState is kept on the store-name view so it can be read back from that view.
    holder.storeName.setTag(items.get(position));
    holder.actionDate.setText(((ViewState) items.get(position)).getLabel()
        + ((ViewState) items.get(position)).getTag());
    // A getMisses value of 1 marks a friend and 0 a stranger. Any other value sets no text, so a
    // recycled row keeps its previous tag.
    if (((ViewState) items.get(position)).getMisses() == 1) {
      holder.friendTag.setText("好友");
      // Friends get a red-orange tag, and strangers a mid-gray of 153,153,153.
      holder.friendTag.setTextColor(Color.rgb(255, 99, 71));
    } else if (((ViewState) items.get(position)).getMisses() == 0) {
      holder.friendTag.setText("陌生人");
      holder.friendTag.setTextColor(Color.rgb(153, 153, 153));
    }
    // show the date header only for the first item of each date
    if (position == 0 || !((ViewState) items.get(position)).getPrefix().equals(
        ((ViewState) items.get(position - 1)).getPrefix())) {
      // position == 0 is tested first, so index -1 is never read. Grouping works only if equal
      // prefixes are adjacent; LoadStartedListTask sorts by date first.
      holder.timeLayout.setVisibility(View.VISIBLE);
    } else {
      holder.timeLayout.setVisibility(View.GONE);
    }
    // The date text is set on every row, even when its header is hidden, so a recycled row never
    // shows a stale date once the header becomes visible.
    holder.dateText.setText(((ViewState) items.get(position)).getPrefix());
    return convertView;
  }
}

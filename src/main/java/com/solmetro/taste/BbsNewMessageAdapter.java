/*
 * List adapter that renders BBSNewMessageActivity's messages list. It reads the activity's list on
 * every call instead of holding its own copy, so the activity must notify the adapter after
 * changing that list. Each row shows one ArticleComment: the commenter's image through the
 * activity's image loader, the nickname, the formatted comment time, the article text and the
 * comment text.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.ArticleComment;

class BbsNewMessageAdapter extends BaseAdapter {
  final BBSNewMessageActivity activity;

  BbsNewMessageAdapter(BBSNewMessageActivity activity2) {
    activity = activity2;
  }

  public int getCount() {
    return activity.messages.size();
  }

  public Object getItem(int position) {
    return activity.messages.get(position);
  }

  public long getItemId(int position) {
    return (long) position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    OrderItemViewHolder viewHolder = null;
    // Each entry is cast to ArticleComment, so every element of messages must be one or this
    // throws ClassCastException.
    ArticleComment dataItem = (ArticleComment) activity.messages.get(position);
    // A row's views are looked up once, when it is inflated, and kept in a holder stored as the
    // row's tag; recycled rows read the holder back instead of searching again.
    if (view == null) {
      viewHolder = new OrderItemViewHolder(this);
      view = activity.getLayoutInflater().inflate(R.layout.lv_item_bbsnewmessage, null);
      viewHolder.icon = (ImageView) view.findViewById(R.id.iv_message_userImg);
      viewHolder.titleText = (TextView) view.findViewById(R.id.tv_message_userNick);
      viewHolder.subtitleText = (TextView) view.findViewById(R.id.tv_message_content);
      viewHolder.detailText = (TextView) view.findViewById(R.id.tv_message_time);
      viewHolder.valueText = (TextView) view.findViewById(R.id.tv_message_toText);
      viewHolder.badge = (ImageView) view.findViewById(R.id.iv_message_toImg);
      view.setTag(viewHolder);
    } else {
      viewHolder = (OrderItemViewHolder) view.getTag();
    }
    activity.imageLoader.displayCachedImage(dataItem.commentUrl, viewHolder.icon, false);
    viewHolder.titleText.setText(dataItem.commentUserNick);
    viewHolder.detailText.setText(ChatUtil.formatChatTime(dataItem.commentTime));
    viewHolder.valueText.setText(dataItem.articleContent);
    viewHolder.subtitleText.setText(dataItem.commentContent);
    // The row's ArticleComment is kept on the nickname view so it can be read back from that view
    // later.
    viewHolder.titleText.setTag(dataItem);
    return view;
  }
}

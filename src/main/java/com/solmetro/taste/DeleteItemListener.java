/*
 * Deletes one chat message after the user confirms in a dialog. The row is removed from the
 * database by its remark and title; only if a row was deleted is it also removed from the
 * activity's message list, and the recent-contacts entry is rewritten with whatever message is now
 * last. A toast reports the outcome, and the dialog is dismissed in both cases.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.widget.Toast;

import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.ListItem;
import com.solmetro.classes.RecentContactsDbHelper;

class DeleteItemListener implements DialogInterface.OnClickListener {
    final FriendTalkActivity activity;
    private final ListItem item;

    DeleteItemListener(FriendTalkActivity activity, ListItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String ret = "删除";
        FriendChatDb dbHelper = new FriendChatDb(activity);
        if (dbHelper.deleteMessage(
                item.getRemark(),
                item.getTitle()) > 0) {
            ret += "成功";
            activity.messages.remove(item);
            activity.chatAdapter.notifyDataSetChanged();
            ListItem last;
            if (activity.messages.size() > 0) {
                last = (ListItem) activity.messages.get(activity.messages.size() - 1);
            } else {
                // An empty list still updates the recent contact, using a blank item with empty
                // remark and title.
                last = new ListItem();
                last.setRemark("");
                last.setTitle("");
            }
            // 只更新最后一条消息
            RecentContactsDbHelper chatdb = new RecentContactsDbHelper(activity);
            chatdb.updateLastMessage(last,
                    activity.app.getUserId(),
                    activity.currentFriendId);
        } else {
            ret += "失败";
        }
        Toast.makeText(activity,
                ret, Toast.LENGTH_SHORT)
                .show();
        dialog.dismiss();
    }
}

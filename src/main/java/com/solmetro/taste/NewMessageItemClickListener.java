/*
 * Opens MoreReplayBBsActivity for a tapped row of BBSNewMessageActivity. The row's nickname view
 * supplies the comment whose article is shown.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.ArticleComment;

class NewMessageItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final BBSNewMessageActivity messageActivity;

    NewMessageItemClickListener(BBSNewMessageActivity activity)
    {
        messageActivity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        TextView nickView = (TextView)view.findViewById(R.id.tv_message_userNick);
        // Rows without tv_message_userNick are ignored. Otherwise that view's tag must hold an
        // ArticleComment, whose articleId is passed as bbsId with showType 1.
        if(nickView != null)
        {
            ArticleComment comment = (ArticleComment)nickView.getTag();
            Intent intent = new Intent(messageActivity, com.solmetro.taste.MoreReplayBBsActivity.class);
            intent.putExtra("showType", 1);
            intent.putExtra("bbsId", comment.articleId);
            messageActivity.startActivity(intent);
        }
    }
}

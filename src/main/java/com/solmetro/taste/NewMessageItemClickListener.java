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

    NewMessageItemClickListener(BBSNewMessageActivity bbsnewmessageactivity)
    {
        messageActivity = bbsnewmessageactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        TextView textview = (TextView)view.findViewById(R.id.tv_message_userNick);
        if(textview != null)
        {
            ArticleComment articlecomment = (ArticleComment)textview.getTag();
            Intent intent = new Intent(messageActivity, com.solmetro.taste.MoreReplayBBsActivity.class);
            intent.putExtra("showType", 1);
            intent.putExtra("bbsId", articlecomment.articleId);
            messageActivity.startActivity(intent);
        }
    }
}

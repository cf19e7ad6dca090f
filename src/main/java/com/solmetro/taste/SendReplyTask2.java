/*
 * Posts the reply box text as a reply to the post or to a selected comment, then reloads and sorts
 * that post's comments. The constructor captures and clears the text. sendReply builds the reply,
 * waits for a location fix and posts it. handleSendResult restores the text on failure or rebinds
 * on success. Results are 1 for sent, 0 for a failed post and 2 for no location.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.ArticleComment;
import com.solmetro.classes.UserInfo;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class SendReplyTask2 extends AsyncTask
{

  public SendReplyTask2(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.content = "";
    this.activity = moreReplayBBsActivity;
    // This reads the view, so the task has to be constructed on the UI thread before execute.
    this.content = moreReplayBBsActivity.replyEdit.getText().toString();
    moreReplayBBsActivity.replyEdit.setText("");
  }

  protected Integer sendReply(Void params[])
  {
    ApiClient client = new ApiClient();
    int replyType;
    int targetPersonId;
    String targetTitle;
    String targetName;
    // True targets the post (reply type 0) using its type, title and brand. False targets
    // currentComment (type 1) using its index, address and url as set by MoreReplayClickListener.
    if(this.activity.hintCleared)
    {
      replyType = 0;
      targetPersonId = this.activity.bbsInfo.getType();
      targetTitle = this.activity.bbsInfo.getTitle();
      targetName = this.activity.bbsInfo.getBrand();
    } else
    {
      replyType = 1;
      targetPersonId = this.activity.currentComment.getIndex();
      targetTitle = this.activity.currentComment.getAddress();
      targetName = this.activity.currentComment.getUrl();
    }
    UserInfo reply = new UserInfo();
    reply.setAddress(targetTitle);
    reply.setNickname(content);
    // The timestamp is split on its space into date and time parts, the pair ReplyDateComparator
    // joins again. The format must contain a space, or reading the second part throws.
    String dateTime[] = activity.fullDateFormat.format(new Date()).split(" ");
    reply.setName(dateTime[0]);
    reply.setAvatar(dateTime[1]);
    reply.setUrl(activity.tasteApp.getNickname());
    reply.setKind(activity.tasteApp.getUserSex());
    reply.setRemark(targetName);
    reply.setLevel(targetPersonId);
    reply.setNote(activity.tasteApp.getUserPicUrl());
    reply.setIndex(activity.tasteApp.getUserId());
    reply.setRank(replyType);
    boolean added = false;
    // This is a budget in milliseconds. Each poll without a fix sleeps 1000 ms and subtracts 1000,
    // so up to 11 polls run, at 10000, 9000 and so on down to 0.
    int remaining = 10000;
    double d = 0.0D;
    double d1 = 0.0D;
    activity.tasteApp.startLocation();
    // Wait up to ten seconds for a location fix before posting
    while(remaining >= 0)
    {
      d = activity.tasteApp.getLatitude();
      d1 = activity.tasteApp.getLongitude();
      // A zero latitude or longitude counts as no fix yet.
      if(d == 0.0D || d1 == 0.0D)
      {
        try
        {
          Thread.sleep(1000L);
          remaining -= 1000;
        }
        catch(Exception exception)
        {
          exception.printStackTrace();
        }
        continue;
      }
      reply.setLocation(new double[] {
          d, d1
      });
      added = client.addReplay(reply);
      break;
    }
    Integer integer;
    // Both still zero means no fix was obtained and nothing was posted.
    if(d == 0.0D && d1 == 0.0D)
    {
      integer = Integer.valueOf(2);
    } else
    if(added)
    {
      List list = (new ServiceClient()).getNearlyReplayBBsById(reply.getAddress(), (new StringBuilder(String.valueOf(d))).toString(), (new StringBuilder(String.valueOf(d1))).toString());
      if(list != null)
        Collections.sort(list, activity.commentComparator);
      // The cached reviews are replaced only when the reply belongs to the shown post and the
      // reload returned at least one item; sales gets the new count.
      if(activity.bbsInfo.getTitle().equals(reply.getAddress()) && list != null && list.size() > 0)
      {
        activity.bbsInfo.setSales(list.size());
        activity.bbsInfo.setReviews(list);
      }
      // currentComment is passed only for a comment reply; a post reply passes null.
      ArticleComment.sendComment(activity.bbsInfo, activity.hintCleared ? null : activity.currentComment, activity.tasteApp.getUserId(), activity.tasteApp.getUserPicUrl(), activity.tasteApp.getNickname(), null, null, content);
      integer = Integer.valueOf(1);
    } else
    {
      integer = Integer.valueOf(0);
    }
    return integer;
  }

  protected void handleSendResult(Integer integer)
  {
    if(integer.intValue() == 0)
    {
      // On both failure codes the captured text goes back into the box so it can be sent again.
      activity.replyEdit.setText(content);
      ChatUtil.showSlowNetworkToast(activity);
    } else
    if(integer.intValue() == 2)
    {
      activity.replyEdit.setText(content);
      Toast.makeText(activity, "\u5B9A\u4F4D\u4E0D\u6210\u529F", Toast.LENGTH_SHORT).show();
    } else
    {
      // The list updated in the background is copied to comments and drawn here on the UI thread.
      activity.comments = activity.bbsInfo.getReviews();
      activity.bindData();
    }
  }

  protected Object doInBackground(Object params[])
  {
    return sendReply((Void[])params);
  }

  protected void onPostExecute(Object result)
  {
    handleSendResult((Integer)result);
  }

  final MoreReplayBBsActivity activity;
  private String content;
}

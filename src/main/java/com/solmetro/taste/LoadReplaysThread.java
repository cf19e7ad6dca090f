/*
 * Loads a post and its comments on a background thread into fields of MoreReplayBBsActivity and
 * reports through its uiHandler: 0 means failure and 1 means data is ready. The post is fetched by
 * id only when the activity holds none. The comments are then sorted with the activity's
 * comparator and attached to the post. The current user's like and report status are stored as the
 * width and height flags.
 */
package com.solmetro.taste;

import java.util.Collections;

class LoadReplaysThread extends Thread
{

  LoadReplaysThread(MoreReplayBBsActivity moreReplayBBsActivity, String s)
  {
    this.activity = moreReplayBBsActivity;
    this.topicId = s;
  }

  public void run()
  {
    ServiceClient client = new ServiceClient();
    // A bbsInfo already set on the activity is reused, so only the id path calls the server for
    // the post.
    if(this.activity.bbsInfo == null)
      this.activity.bbsInfo = client.getBbsInfoById(this.topicId);
    if(this.activity.bbsInfo == null)
    {
      this.activity.uiHandler.sendEmptyMessage(0);
      return;
    }
    this.activity.dynamicImages = this.activity.bbsInfo.getItems();
    // Coordinates are sent as decimal strings of the application's stored latitude and longitude.
    this.activity.comments = client.getNearlyReplayBBsById(this.activity.bbsInfo.getTitle(), (new StringBuilder(String.valueOf(this.activity.tasteApp.getLatitude()))).toString(), (new StringBuilder(String.valueOf(this.activity.tasteApp.getLongitude()))).toString());
    if(this.activity.comments == null)
      this.activity.uiHandler.sendEmptyMessage(0);
    if(this.activity.comments != null)
      Collections.sort(this.activity.comments, this.activity.commentComparator);
    this.activity.bbsInfo.setReviews(this.activity.comments);
    if(client.getIsBbsZan(this.activity.bbsInfo.getTitle(), (new StringBuilder(String.valueOf(this.activity.tasteApp.getUserId()))).toString()))
      this.activity.bbsInfo.setWidth(1);
    if(client.isReported(this.activity.bbsInfo.getTitle(), (new StringBuilder(String.valueOf(this.activity.tasteApp.getUserId()))).toString()))
      this.activity.bbsInfo.setHeight(1);
    this.activity.uiHandler.sendEmptyMessage(1);
  }

  final MoreReplayBBsActivity activity;
  String topicId;
}

/*
 * One click handler shared by the views of the post detail screen, which dispatches on view id.
 * The like, reply, report and comment-reply actions first require a signed-in user (user id -1
 * means none) and otherwise show a login toast. The other ids open the author's profile or the
 * photo viewer, close the screen, send the reply through SendReplyTask2, switch between the face
 * panel and the keyboard, or show a share toast. The hintCleared flag set here tells
 * SendReplyTask2 whether a reply targets the post or a comment.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solmetro.classes.Product;
import com.solmetro.classes.ToastUtil;
import com.solmetro.classes.UserInfo;

class MoreReplayClickListener
  implements android.view.View.OnClickListener
{

  MoreReplayClickListener(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  public void onClick(View view)
  {
    if(view.getId() == R.id.ll_lvitem_friendcircle_zan)
    {
      if(this.activity.tasteApp.getUserId() == -1)
      {
        ChatUtil.showLoginRequiredToast(this.activity);
        return;
      }
      // The tag carries the post id, which LikeTask2 sends and compares with bbsInfo's title.
      String s1 = view.getTag().toString();
      (new LikeTask2(this.activity)).execute(new String[] {
        s1
      });
      return;
    }
    if(view.getId() == R.id.ll_lvItem_Replay)
    {
      if(this.activity.tasteApp.getUserId() == -1)
      {
        ChatUtil.showLoginRequiredToast(this.activity);
        return;
      }
      // True marks a reply to the post itself, so SendReplyTask2 takes its target from bbsInfo.
      this.activity.hintCleared = true;
      this.activity.addReplyLayout.setVisibility(View.VISIBLE);
      this.activity.replyEdit.setHint("");
      this.activity.replyEdit.requestFocus();
      ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.replyEdit, InputMethodManager.SHOW_FORCED);
      return;
    }
    if(view.getId() == R.id.iv_friendDynamic_Img)
    {
      Intent intent = new Intent(this.activity, PersonDetailInfoActivity.class);
      // bbsInfo's type holds the author's person id, passed on as the personId extra.
      intent.putExtra("personId", this.activity.bbsInfo.getType());
      this.activity.startActivity(intent);
      return;
    }
    if(view.getId() == R.id.ll_lvItem_Report)
    {
      if(this.activity.tasteApp.getUserId() == -1)
      {
        ChatUtil.showLoginRequiredToast(this.activity);
        return;
      }
      String s = view.getTag().toString();
      if(s != null)
      {
        // An empty tag means the item belongs to someone else, so it can only be reported
        if("".equals(s))
        {
          // For reports, the target id is kept on the tag of the report text view inside the
          // clicked layout, not on the layout itself.
          s = view.findViewById(R.id.tv_lvitem_friendcircle_report).getTag().toString();
          this.activity.showConfirmDialog(s, "\u4E3E\u62A5");
          return;
        } else
        {
          // A non-empty tag is passed as the target id with the other action label, which
          // ReportOrDeleteListener2 maps to DeleteReplyTask.
          this.activity.showConfirmDialog(s, "\u5220\u9664");
          return;
        }
      }
    } else
    {
      if(view.getId() == R.id.ll_reply)
      {
        if(this.activity.tasteApp.getUserId() == -1)
        {
          ChatUtil.showLoginRequiredToast(this.activity);
          return;
        }
        // False marks a reply to one comment; that comment is kept in currentComment for
        // SendReplyTask2.
        this.activity.hintCleared = false;
        UserInfo comment = (UserInfo)view.getTag();
        this.activity.currentComment = comment;
        this.activity.addReplyLayout.setVisibility(View.VISIBLE);
        // The hint appends the comment's url field, which SendReplyTask2 fills with the poster's
        // nickname.
        this.activity.replyEdit.setHint((new StringBuilder("\u56DE\u590D:")).append(comment.getUrl()).toString());
        this.activity.replyEdit.requestFocus();
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.replyEdit, InputMethodManager.SHOW_FORCED);
        int editLocation[] = new int[2];
        int viewLocation[] = new int[2];
        this.activity.replyEdit.getLocationOnScreen(editLocation);
        view.getLocationOnScreen(viewLocation);
        // Scrolls so the tapped comment sits 10 px above the reply box. Example: scrollY 300, edit
        // top 900, view top 700, height 80 gives 900-90-700 = 110, so the target is 300-110 = 190.
        // A negative target is clamped to 0.
        int i = this.activity.contentScroll.getScrollY() - (editLocation[1] - (view.getHeight() + 10) - viewLocation[1]);
        if(i < 0)
          i = 0;
        this.activity.contentScroll.smoothScrollTo(0, i);
        this.activity.listenKeyboardLayout(view);
        return;
      }
      if(view.getId() == -1)
      {
        // Views with no id carry an Object[] tag of {Integer index, Product}. The Product is
        // stored on the application before ShowPhotoActivity opens at that index.
        Object tag[] = (Object[])view.getTag();
        int j = ((Integer)tag[0]).intValue();
        Product product = (Product)tag[1];
        this.activity.tasteApp.setGroupInfo(product);
        this.activity.startActivity((new Intent(this.activity, ShowPhotoActivity.class)).putExtra("currentIndex", j));
        return;
      }
      if(view.getId() == R.id.iv_morereplay_fanhui)
      {
        this.activity.finishWithResult();
        return;
      }
      if(view.getId() == R.id.tv_replaySend)
      {
        // Empty text sends nothing and leaves the reply box open.
        if(this.activity.replyEdit.getText().toString() != null && !"".equals(this.activity.replyEdit.getText().toString()))
        {
          (new SendReplyTask2(this.activity)).execute(new Void[0]);
          this.activity.addReplyLayout.setVisibility(View.GONE);
          ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
          return;
        }
      } else
      {
        if(view.getId() == R.id.iv_face)
        {
          InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          // Toggles between the two inputs: a visible face panel is hidden and the keyboard
          // reopened; otherwise the panel is shown and the keyboard hidden.
          if(this.activity.faceViewPager.isShown())
          {
            this.activity.faceViewPager.setVisibility(View.GONE);
            imm.showSoftInput(this.activity.replyEdit, InputMethodManager.SHOW_FORCED);
            return;
          } else
          {
            this.activity.faceViewPager.setVisibility(View.VISIBLE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return;
          }
        }
        if(view.getId() == R.id.et_replayContent)
        {
          // Tapping the text field hides the face panel.
          this.activity.faceViewPager.setVisibility(View.GONE);
          return;
        }
        if(view.getId() == R.id.ll_lvItem_Share)
          ToastUtil.showToast(this.activity, "\u6682\u65F6\u65E0\u6CD5\u5206\u4EAB");
        else
          return;
      }
    }
  }

  final MoreReplayBBsActivity activity;
}

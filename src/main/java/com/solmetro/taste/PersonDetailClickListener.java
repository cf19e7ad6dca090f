/*
 * Routes each click on the person detail screen by view id to one action: closing the screen,
 * sending a friend request, opening a chat, showing photos, calling, reporting, opening the
 * premium exchange or listing the person's posts. Most branches first reject a signed-in user
 * acting on themselves, or a user id of -1, which is reported as not logged in. Data then goes to
 * the next screen through setters on the shared app object before that screen starts.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.solmetro.classes.Contact;
import com.solmetro.classes.FilterOption;
import com.solmetro.classes.ToastUtil;
import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.OutgoingCallActivity;

class PersonDetailClickListener implements View.OnClickListener
{
    /**
     * Package-visible so that ReportSubmitListener can reach the activity through this listener.
     */
    final PersonDetailInfoActivity activity;
    
    PersonDetailClickListener(PersonDetailInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.iv_detailInfo_back)
        {
            activity.finish();
        }
        else if (v.getId() == R.id.iv_detailInfo_Add)
        {
            // 添加好友
            if (activity.app.getUserId() == -1)
            {
                ToastUtil.showToast(activity, "未登录");
            }
            else if (activity.app.getUserId() == activity.personInfo.getUserId())
            {
                ToastUtil.showToast(activity, "不能添加自己为好友");
            }
            else
            {
                FriendRequestTask requestTask = new FriendRequestTask(activity);
                requestTask.execute();
            }
        }
        else if (v.getId() == R.id.PTalk)
        {
            // Here the self check runs before the login check, the reverse of the add-friend
            // branch.
            if (activity.personId == activity.app.getUserId())
            {
                ToastUtil.showToast(activity, "不能和自己聊天");
            }
            else if (activity.app.getUserId() == -1)
            {
                ToastUtil.showToast(activity, "请登录");
            }
            else
            {
                Intent intent = new Intent(activity, FriendTalkActivity.class);
                String showTypeKey = FriendTalkActivity.showTypeKey;
                // A friend's chat opens with only the current list id set. A non-friend first gets
                // a local contact row, created on first use, which becomes the current friend, and
                // the intent marks the chat as a non-friend one.
                if (activity.isFriend)
                {
                    activity.app.setCurrentListId(activity.personInfo
                            .getUserId());
                    activity.startActivity(intent);
                }
                else
                {
                    Contact info = activity.friendManager
                            .getFriend(activity.personInfo.getUserId(), activity.app.getUserId());
                    if (info == null)
                    {
                        // The new contact is stored under the signed-in user: setId takes that
                        // user's id, the url field takes the profile nickname, the title takes the
                        // account nickname and the address takes the signature, with status 1.
                        info = new Contact();
                        info.setUserId(activity.personInfo.getUserId());
                        if (activity.personInfo.getProfile() != null)
                        {
                            info.setUrl(activity.personInfo.getProfile().getNickName());
                        }
                        info.setTitle(activity.personInfo.getNickName());
                        info.setAddress(activity.personInfo.getSignature());
                        info.setId(activity.app.getUserId());
                        info.setStatus(1);
                        activity.friendManager.insertContact(info,
                                activity.app.getUserId());
                    }
                    activity.app.setCurrentFriend(info);
                    intent.putExtra(showTypeKey, false);
                    intent.putExtra("isFriend", 0);
                    activity.startActivity(intent);
                }
            }
        }
        else if ((v.getId() == R.id.tv_personPhoto1)
                || (v.getId() == R.id.tv_personPhoto2)
                || (v.getId() == R.id.tv_personPhoto3))
        {
            // The photo screen reads the list from the app object, so it must be set before
            // startActivity.
            activity.app.setPhotoList(activity.photos);
            String nickName = "";
            if (activity.personInfo.getProfile() != null)
            {
                nickName = activity.personInfo.getProfile().getNickName();
            }
            Intent intent = new Intent(activity, UserPhotoActivity.class)
                    .putExtra("currentUserId", activity.personInfo.getUserId());
            intent.putExtra("userNick", nickName);
            activity.startActivity(intent);
        }
        else if (v.getId() == R.id.ll_personinfo_tel)
        {
            if (activity.app.getUserId() == activity.personId)
            {
                Toast.makeText(activity, "不能和自己打电话", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (!(activity.isFriendConfirmed || activity.isFriend))
            {
                Toast.makeText(activity, "对方设置了陌生人免打扰模式", Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                ContactInfo contact = new ContactInfo();
                contact.contactId = "0";
                if (activity.personInfo.getProfile() != null)
                {
                    contact.name = activity.personInfo.getProfile().getNickName();
                }
                contact.label = activity.personInfo.getNickName();
                // The contact's label, which is the account nickname, is also used as the number
                // to dial.
                activity.app.setCallContact(contact);
                activity.app.setDialNumber(contact.label);
                // The login check comes after the call contact is stored, so those setters run
                // even for a signed-out user.
                if (activity.app.getUserId() == -1)
                {
                    ChatUtil.showLoginRequiredToast(activity);
                }
                else if (org.obvelia.sipua.ui.x.c(0))
                {
                    String account = contact.label;
                    if (activity.isFriend)
                        DialselectActivity.startLogin(
                                activity.getParent(), account, 1);
                    else
                        DialselectActivity.startLogin(
                                activity.getParent(), account, 0);
                }
                else
                {
                    Intent intent = new Intent(activity,
                            OutgoingCallActivity.class);
                    if (!activity.isFriend)
                    {
                        intent.putExtra("showType", 0);
                    }
                    activity.startActivity(intent);
                }
            }
        }
        else if (v.getId() == R.id.ll_personinfo_report)
        {
            if (activity.personId == activity.app.getUserId())
            {
                ToastUtil.showToast(activity, "不能举报自己");
            }
            else
            {
                // The dialog is kept on the activity, and its result goes to ReportSubmitListener.
                activity.helper = new CommentDialog(activity);
                activity.helper.setCallback(new ReportSubmitListener(this));
                activity.helper.show();
                Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                // The layout params are read, widened to the display width and written back after
                // show().
                WindowManager.LayoutParams p = activity.helper.getWindow()
                        .getAttributes();
                p.width = d.getWidth(); // 宽度设置为屏幕
                activity.helper.getWindow().setAttributes(p);     //设置生效
            }
        }
        else if (v.getId() == R.id.ll_person_svip)
        {
            Intent intent = new Intent(activity, ExchangeActivity.class);
            // The exchange screen reads its offer from the app's push store: a premium membership
            // option with value 1500 and hint vip, marked visible and selected.
            FilterOption option = new FilterOption();
            option.subtitle = "积分兑换高级会员";
            option.title = "兑换高级会员";
            option.value = "1500";
            option.hint = "vip";
            option.visible = 1;
            option.selected = 1;
            activity.app.setPushStore(option);
            activity.startActivity(intent);
        }
        else if (v.getId() == R.id.ll_person_yyq)
        {
            if (activity.app.getUserId() == -1)
            {
                ChatUtil.showLoginRequiredToast(activity);
            }
            else
            {
                // The UserImg extra carries the person's signature. Both extras stay empty strings
                // when personInfo, or its profile, is null.
                String userImgUrl = "";
                if (activity.personInfo != null)
                {
                    userImgUrl = activity.personInfo.getSignature();
                }
                String userNick = "";
                if (activity.personInfo != null
                        && activity.personInfo.getProfile() != null)
                {
                    userNick = activity.personInfo.getProfile().getNickName();
                }
                Intent intent = new Intent(activity,
                        MyNearlyBBSListActivity.class)
                        .putExtra("currentUserId", activity.personId)
                        .putExtra("UserNick", userNick)
                        .putExtra("UserImg", userImgUrl);
                activity.startActivity(intent);
            }
        }
    }
    
}

/*
 * Sends taps in the personal center to their actions by view id: a popup, a dialog, or starting
 * another activity, some of them for a result. Many entries first check network availability,
 * login state or both, and a blocked entry shows a toast instead. A user id of -1 is the
 * logged-out state.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.FilterOption;

class MenuClickListener implements View.OnClickListener {

	final GerenzhongxinActivity activity;

	MenuClickListener(GerenzhongxinActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_gerenshezhi: {
			
			// The popup is placed at x equal to the container width minus the popup width, so a
			// 720 pixel layout with a 300 pixel popup gives 420.
			activity.showPopup(
					activity.recommendLayout.getWidth()
							- activity.popupWindow.getWidth(), 0);
			
			break;
		}
		case R.id.iv_gerenzhaopian: {
			
			  // The avatar dialog opens only with a network connection; otherwise a slow-network
			  // toast is shown.
			  if (activity.app.isNetworkAvailable()) { 
				  //点击相机直接选择
				  activity.showAvatarDialog(); 
			  } else {
				  ChatUtil.showSlowNetworkToast(activity); }
			 
			
			break;
		}
		case R.id.tv_gerenzhanghao: {
			
			Intent intent = new Intent(activity, LoginActivity.class);
			// Request code 1 marks the login result for the activity's result callback.
			activity.startActivityForResult(intent, 1);
			break;
		}
		case R.id.tv_gerencompleteinfo:// 完善资料界面
			
			// The thread loads the user info if needed and, once it is present, posts message 1 to
			// the activity's handler.
			Thread thread = new WaitForUserInfoThread(activity);
			thread.start();

			break;

		case R.id.tv_gerenUpgradeVIP:// 升级VIP会员
			
			Intent intentgerenupgradevip = new Intent(activity,
					ExchangeActivity.class);
			FilterOption filterOption1 = new FilterOption();
			filterOption1.subtitle = "积分兑换高级会员";
			filterOption1.title = "兑换高级会员";
			filterOption1.value = "1500";
			filterOption1.hint = "vip";
			filterOption1.visible = 1;
			filterOption1.selected = 1;
			// The exchange option is passed through the app object instead of the intent, and it
			// is stored before ExchangeActivity starts.
			activity.app.setPushStore(filterOption1);
			activity.startActivity(intentgerenupgradevip);
			break;
		case R.id.ll_geren_wodeshoucang:// 我的收藏
			
			if (activity.app.isNetworkAvailable()) {
				Intent intentshoucang = new Intent(activity,
						ShoucangListActivity.class);
				activity.startActivity(intentshoucang);

			} else {
				ChatUtil.showSlowNetworkToast(activity);
			}
			break;
		case R.id.ll_geren_myorders:// 我的订单
			
			if (activity.app.isNetworkAvailable()) {

				// Orders need both a network connection and a login; the points and push entries
				// below check only the login.
				if (activity.app.getUserId() == -1) {
					// 说明没有登录，或者登陆了，没有获取到UserId,提醒用户登录
					Toast.makeText(activity, "请先登录", 1000).show();
				} else {
					Intent intentdingdan = new Intent(activity,
							MyOrdersActivity.class);
					activity.startActivity(intentdingdan);
				}
			} else {
				ChatUtil.showSlowNetworkToast(activity);
			}

			break;
		case R.id.ll_geren_message:// 积分
			
			// 首先判断用户是否已经登录，也就是判断是个存储过用户名和密码，并且能正常显示过用户所有信息的用户；
			if (activity.app.getUserId() == -1) {
				Toast.makeText(activity, "请先登录", 1000).show();
			} else {
				Intent intentmessage = new Intent(activity,
						ScoreMarketActivity.class);
				activity.startActivity(intentmessage);
			}
			break;
		case R.id.ll_geren_message1:// 我的推送
			
			// 首先判断用户是否已经登录，也就是判断是个存储过用户名和密码，并且能正常显示过用户所有信息的用户；
			if (activity.app.getUserId() == -1) {
				Toast.makeText(activity, "请先登录", 1000).show();
			} else {
				Intent intentmessage1 = new Intent(activity,
						MyPushMessageActivity.class);
				activity.startActivity(intentmessage1);
			}
			break;
		case R.id.ll_geren_register:
			// Registration is offered only while logged out, and then only with a network
			// connection.
			if(activity.app.getUserId()==-1){
				//用户没有登录
				if(activity.app.isNetworkAvailable()){
					//用户已经联网
					Intent intentregister = new Intent(activity, RegisterActivity.class);
					activity.startActivityForResult(intentregister, 103);
				}else {
					ChatUtil.showSlowNetworkToast(activity); 
				}
			}else {
				//用户已经登录
				Toast.makeText(activity, "已经登录，不能重复注册", 1000).show();
			}
			break;

		case R.id.ll_gerenseekpf:
			
			Intent intentgerenseekpf = new Intent(activity,
					SeekArroundPFActivity.class);
			activity.startActivity(intentgerenseekpf);
			break;

		case R.id.ll_gerenyuefanyaoqing:
			
			Intent intentgerenyaoqing = new Intent(activity,
					YaoqingPfActivity.class);
			activity.startActivity(intentgerenyaoqing);
			break;

		case R.id.ll_gerensinashare:
			if (activity.app.isNetworkAvailable()) {

				// The share fields are static on the application class, and they are set before
				// the share window starts.
				GoodTasteApplication.appName = "有友";
				GoodTasteApplication.promoText = "搜美食，点外卖，全年电话免费打还有3G流量送哦!快下载试试吧！";
				GoodTasteApplication.downloadUrl = "http://files.example/share/114-01.png";
				Intent intent = new Intent(activity,
						SelectSharePopupWindow.class);
				// Request code 105 identifies the share window's result.
				activity.startActivityForResult(intent, 105);

			} else {
				ChatUtil.showSlowNetworkToast(activity);
			}
			break;
		case R.id.ll_gerenyue_mystartpf:
			Intent intentmyStartPF = new Intent(activity,	MyStartedPFActivity.class);
			activity.startActivity(intentmyStartPF);
			break;
		}
	}

}

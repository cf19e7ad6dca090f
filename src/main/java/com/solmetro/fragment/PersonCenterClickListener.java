/*
 * Routes taps in the personal center to other screens through the owning PersonCenterFragment,
 * reading login state and network availability from its app field. Two entries start screens for a
 * result: login with request code 1 and the share picker with 105. Their outcomes come back
 * through the fragment's onActivityResult. The complete-info icon instead starts a
 * UserInfoWaitThread. The upgrade entry hands a FilterOption to the exchange screen through the
 * application's push store before starting it.
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.FilterOption;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.ExchangeActivity;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.LoginActivity;
import com.solmetro.taste.MyOrdersActivity;
import com.solmetro.taste.MyPushMessageActivity;
import com.solmetro.taste.MyStartedPFActivity;
import com.solmetro.taste.MyShareWifiActivity;
import com.solmetro.taste.R;
import com.solmetro.taste.RegisterActivity;
import com.solmetro.taste.ScoreMarketActivity;
import com.solmetro.taste.SeekArroundPFActivity;
import com.solmetro.taste.SelectSharePopupWindow;
import com.solmetro.taste.ShoucangListActivity;
import com.solmetro.taste.UnreadMessageActivity;
import com.solmetro.taste.UserPhotoActivity;
import com.solmetro.taste.YaoqingPfActivity;

/**
 * One listener for every clickable view in the personal center, dispatched by view id. Guards
 * differ by entry: some need login (user id -1 means logged out), some only need the network,
 * and the seek, started and invite entries have no guard.
 */
class PersonCenterClickListener implements View.OnClickListener {
	/**
	 * Owning fragment. It supplies the app object, the host activity and every activity launch
	 * made here.
	 */
	private final PersonCenterFragment fragment;

	PersonCenterClickListener(PersonCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_gerencompleteinfo:
			// Work is handed to a thread given the fragment, so this branch opens no screen
			// directly.
			new UserInfoWaitThread(this.fragment).start();
			break;
		case R.id.tv_gerenzhanghao:
			// Only a logged-out tap opens login; a logged-in tap on the account name does nothing.
			// On RESULT_OK, request code 1 makes the fragment refresh its views and send the
			// device id to PushSmsService.
			if (this.fragment.app.getUserId() == -1) {
				Intent intent = new Intent(this.fragment.getActivity(),
						LoginActivity.class);
				this.fragment.startActivityForResult(intent,
						1);
			}
			break;

		case R.id.tv_gerenUpgradeVIP: {
			Intent intent = new Intent(this.fragment.getActivity(), ExchangeActivity.class);
			// The item for the exchange screen goes on the application object, not into the intent
			// extras. It is stored before the activity is launched.
			FilterOption ad = new FilterOption();
			ad.subtitle = "积分兑换高级会员";
			ad.title = "兑换高级会员";
			ad.value = "1500";
			ad.hint = "vip";
			ad.visible = 1;
			ad.selected = 1;
			this.fragment.app.setPushStore(ad);
			this.fragment.startActivity(intent);
			break;
		}
		case R.id.iv_gerenzhaopian:
			// Changing the avatar needs the network; showAvatarPicker also checks login.
			if (this.fragment.app.isNetworkAvailable()) {
				this.fragment.showAvatarPicker();
			} else {
				ChatUtil.showSlowNetworkToast(fragment.getActivity());
			}
			break;
		
		case R.id.ll_gerenMyPhoto:
			if (this.fragment.app.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(fragment.getActivity());
			} else {
				// The current user id goes in the currentUserId extra, so the photo screen opens
				// for this user.
				this.fragment.startActivity(new Intent(this.fragment.getActivity(),
						UserPhotoActivity.class).putExtra("currentUserId",
						this.fragment.app.getUserId()));
			}
			break;
		case R.id.ll_geren_wodeshoucang:// 我的收藏
			if (this.fragment.app.isNetworkAvailable()) {
				Intent intent = new Intent(this.fragment.getActivity(),
						ShoucangListActivity.class);
				this.fragment.startActivity(intent);
			} else {
				ChatUtil.showSlowNetworkToast(fragment.getActivity());
			}
			break;
		case R.id.ll_gerenwifi: {
			if (this.fragment.app.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(fragment.getActivity());
			} else {
				Intent intent = new Intent(this.fragment.getActivity(),
						MyShareWifiActivity.class);
				this.fragment.startActivity(intent);
			}
			break;
		}
		case R.id.ll_gerenunread: {
			if (this.fragment.app.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(fragment.getActivity());
			} else {
				Intent intent = new Intent(this.fragment.getActivity(),
						UnreadMessageActivity.class);
				this.fragment.startActivity(intent);
			}
			break;
		}
		case R.id.ll_gerensinashare: {
			if (fragment.app.isNetworkAvailable()) {
				// Share texts are placed in static fields of GoodTasteApplication before the
				// picker opens. Request code 105 returns the share type and result to the
				// fragment. There, a result of 0 leads to a reward request, or to a toast when
				// logged out.
				GoodTasteApplication.appName = "有友";
				GoodTasteApplication.promoText = "找美女，约帅哥，全年电话免费打还有3G流量送哦!快下载试试吧！";
				GoodTasteApplication.downloadUrl = "http://files.example/114-01.png";
				Intent intentShare = new Intent(this.fragment.getActivity(),
						SelectSharePopupWindow.class);
				this.fragment.startActivityForResult(intentShare, 105);
			} else {
				ChatUtil.showSlowNetworkToast(fragment.getActivity());
			}
			break;
		}
	
		case R.id.ll_geren_myorders:// 我的订单
			if (this.fragment.app.getUserId() != -1) {
				Intent intent = new Intent(this.fragment.getActivity(),
						MyOrdersActivity.class);
				this.fragment.startActivity(intent);
			} else {
				// Same login check as the branches above that use ChatUtil, but this one shows a
				// literal toast message.
				Toast.makeText(this.fragment.getActivity(), "请先登录", 1000).show();
			}
			break;
		case R.id.ll_geren_message: {
			if (fragment.app.getUserId() == -1) {
				Toast.makeText(this.fragment.getActivity(), "请先登录", 1000).show();
			} else {
				Intent intent = new Intent(this.fragment.getActivity(),
						ScoreMarketActivity.class);
				this.fragment.startActivity(intent);
			}
		}
			break;
		case R.id.ll_geren_message1: {
			if (fragment.app.getUserId() == -1) {
				Toast.makeText(this.fragment.getActivity(), "请先登录", 1000).show();
			} else {
				Intent intent = new Intent(this.fragment.getActivity(),
						MyPushMessageActivity.class);
				this.fragment.startActivity(intent);
			}
		}
			break;
		case R.id.ll_geren_register:// 免费注册
			// Registration is offered only to logged-out users with the network available. Request code
			// 103 starts the profile sync and login on return.
			if (this.fragment.app.getUserId() != -1) {
				Toast.makeText(this.fragment.getActivity(), "已经登录，不能重复注册",
						1000).show();
			} else {
				if (fragment.app.isNetworkAvailable()) {
					Intent intent = new Intent(this.fragment.getActivity(),
							RegisterActivity.class);
					this.fragment.startActivityForResult(intent, 103);
				} else {
					ChatUtil.showSlowNetworkToast(fragment.getActivity());
				}
			}
			break;

		// This entry and the two below have no login or network guard, so they open in any state.
		case R.id.ll_gerenseekpf: {
			Intent intent = new Intent(this.fragment.getActivity(),
					SeekArroundPFActivity.class);
			this.fragment.startActivity(intent);
			break;
		}
		case R.id.ll_gerenyue_mystartpf: { // 我发起的
			Intent intent = new Intent(this.fragment.getActivity(),
					MyStartedPFActivity.class);
			this.fragment.startActivity(intent);
			break;
		}
		case R.id.ll_gerenyuefanyaoqing: { // 约饭邀请
			Intent intent = new Intent(this.fragment.getActivity(),
					YaoqingPfActivity.class);
			this.fragment.startActivity(intent);
			break;
		}
		}
	}
}

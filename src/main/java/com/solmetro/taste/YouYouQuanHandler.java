/*
 * Applies the nearby-posts screen's UI updates on this Handler's thread, chosen by msg.what. Codes
 * -1, 10, 11 and 13 call refreshList.d() and e() and set whether more data exists. Code 2 redraws
 * and may cache the list, codes 14 and 15 report saving, and unknown codes are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ToastUtil;

import java.util.List;

class YouYouQuanHandler extends Handler {
	final YouYouQuanActivity activity;

	YouYouQuanHandler(YouYouQuanActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -1:
			activity.refreshList.d();
			activity.refreshList.e();
			activity.refreshList.setHasMoreData(false);
			break;
		case 1:
			// Code 1 restarts loading from offset 0 on a new thread.
			activity.offset = 0;
			new Thread(new NearbyListLoadRunnable(activity)).start();
			break;
		case 2:
			activity.adapter.notifyDataSetChanged();
			boolean isCache = false;
			Object tag = msg.obj;
			// obj counts as a cache flag only when it is a Boolean true. In that case the list is
			// saved, after the stored posts are cleared if a location refresh is running.
			if (tag != null && tag instanceof Boolean) {
				isCache = (Boolean) msg.obj;
			}
			if (isCache) {
				if (activity.isLocating) {
					activity.getDataHelper().clearNearlyBbs();
				}
				activity.getDataHelper().saveNearlyBbs(activity.dataList);
			}
			break;
		case 10:
			activity.refreshList.d();
			activity.refreshList.e();
			activity.refreshList.setHasMoreData(false);
			ChatUtil.showSlowNetworkToast(activity);
			break;
		case 11:
			activity.refreshList.d();
			activity.refreshList.e();
			activity.refreshList.setHasMoreData(true);
			activity.adapter.notifyDataSetChanged();
			break;
		case 13:
			activity.refreshList.d();
			activity.refreshList.e();
			activity.refreshList.setHasMoreData(false);
			activity.adapter.notifyDataSetChanged();
			List list = (List) msg.obj;
			// Code 13 starts ListSyncRunnable only when obj carries a list.
			if (list != null)
				new Thread(new ListSyncRunnable(activity,list)).start();
			break;
		case 14:
			ToastUtil.showToast(activity, "保存成功,路径为" + FileStorage.getSaveDir()
					+ "下");

			break;
		case 15:
			ToastUtil.showToast(activity, "保存不成功");

			break;
		default:
			break;
		}

	}

}

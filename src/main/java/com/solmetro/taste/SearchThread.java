/*
 * Background request that reports the user's own nearby entry and fetches results. It builds a
 * DdpRecord from the current date and time, the app's profile and location, and the sex, target
 * and age range saved under "ddp_info". It then calls updateNearlyDdp with defaultShowType, a
 * counter that starts a fresh list at 1 and grows by one after each non-empty reply. The reply
 * goes into the static resultList and is appended to items. messageHandler then gets 0 on failure,
 * 1 for an empty reply that marks the end of data, and 2 when items grew.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmetro.classes.DdpRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

class SearchThread extends Thread {
	final DuiDuiPengResultListActivity activity;
	
	SearchThread(final DuiDuiPengResultListActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void run() {
		DdpRecord record = new DdpRecord();
		// 实例化日期格式化形式
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// 设置为当前时间
		record.date = dateFormat.format(new Date());
		// 实例化时间格式化形式
		dateFormat = new SimpleDateFormat("HH:mm:ss");
		// 获得时间
		String curTime = dateFormat.format(new Date());
		// 获取配置文件属性值
		SharedPreferences sp = activity.app.getSharedPreferences(
				"ddp_info", Context.MODE_PRIVATE);
		// An unsaved sex reads as 0, and an unsaved target or age range reads as an empty string.
		int sex = sp.getInt("ddp_sex", 0);
		// 记录信息
		record.sex = sex;
		record.time = curTime;
		record.isOpen = 1;
		record.nick = activity.app.getNickname();
		record.url = activity.app.getUserPicUrl();
		record.userId = activity.app.getUserId();
		// 设置位置
		record.position = new double[] { activity.app.getLatitude(),
				activity.app.getLongitude() };
		record.birthday = activity.app.getBirthday();
		record.id = "";
		record.target = sp.getString("NearLyDDP_Target", "");
		record.ageArea = sp.getString("NearLyDDP_AgeArea", "");
		// 向服务器更新信息
		DuiDuiPengResultListActivity.resultList = new ApiClient().updateNearlyDdp(record,
				activity.defaultShowType);
		// 请求失败，直接返回
		if (DuiDuiPengResultListActivity.resultList == null) {
			activity.messageHandler
					.sendEmptyMessage(0);
			return;
		} else {

			// showType 1 sends the reply through saveNearbyList once and then resets, so later
			// pages skip that step.
			if (activity.showType == 1) {
				DuiDuiPengResultListActivity.resultList = GoodTasteApplication
						.saveNearbyList(DuiDuiPengResultListActivity.resultList, true);
				activity.showType = 0;
			}
			// 刷新
			if (activity.defaultShowType == 1) {
				// 清空数组后重新添加 避免重复
				activity.items.clear();
			}
			// 返回结果为空代表已经拿完所有数据
			if (DuiDuiPengResultListActivity.resultList.size() == 0) {
				activity.messageHandler.sendEmptyMessage(1);
			} else {
				activity.defaultShowType++;
				// 添加到集合
				activity.items.addAll(DuiDuiPengResultListActivity.resultList);
				activity.messageHandler.sendEmptyMessage(2);
			}
		}
	}
}

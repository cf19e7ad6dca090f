/*
 * Starts a payment for the clicked pay mode using the order items and postcode held by the
 * AppActivityManager singleton and the store in the app's map config. The row's FeedItem2 tag
 * picks the branch by category title. Each branch records a pay type in the app and a status in
 * the manager. It then either starts an Alipay payment whose callback finishes the activity, or
 * stores a FilterOption and opens ExchangeActivity with request code 101.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.AlipayPayment;
import com.solmetro.classes.FeedItem2;
import com.solmetro.classes.FilterOption;
import com.solmetro.classes.NoteInfo;

class PayModeItemClickListener implements AdapterView.OnItemClickListener {
	final SelectPayModeActivity activity;
	
	PayModeItemClickListener(SelectPayModeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView item = (TextView) view.findViewById(R.id.tv_lvitem_dianming);
		FeedItem2 feed = (FeedItem2) item.getTag();
		if (feed.getCategory().getTitle().equals("支付宝")) {
			NoteInfo info = new NoteInfo();
			activity.app.setPayType(0);
			AppActivityManager manager = AppActivityManager.getInstance();
			manager.setStatus(0);
			info.address = manager.getPostcode();
			info.phone = activity.app.getMapConfig().getPhone();
			info.name = activity.app.getMapConfig().getStoreName();
			for (int i = 0; i < manager.getItems().size(); i++) {
				info.remark = info.remark + "," + manager.getItems().get(i).getAccount().getName();
			}
			info.remark = info.remark.substring(1, info.remark.length());
			AlipayPayment payment = new AlipayPayment(activity, info);
			payment.setCallback(new PayModeItemCallback(this));
			payment.pay();
		} else if (feed.getCategory().getTitle().equals("积分支付")) {
			FilterOption filter = new FilterOption();
			activity.app.setPayType(1);
			AppActivityManager manager = AppActivityManager.getInstance();
			manager.setStatus(1);
			filter.title = activity.app.getMapConfig().getStoreName();
			String ctitle = "";
			for (int i = 0; i < manager.getItems().size(); i++) {
				// Names are joined behind a leading comma that substring(1) removes. An empty item
				// list leaves ctitle empty, and substring(1) then throws.
				ctitle = ctitle + "," + manager.getItems().get(i).getAccount().getName();
			}
			filter.subtitle = ctitle.substring(1, ctitle.length());
			String pp = manager.getPostcode();
			// Cuts at the first dot and appends "0" as text, never parsing the number: "12.5"
			// becomes "12", then "120".
			if (pp.indexOf(".") > 0) {
				pp = pp.substring(0, pp.indexOf("."));
			}
			pp = pp + "0";
			filter.value = pp;
			filter.visible = 1;
			filter.hint = activity.app.getMapConfig().getPhone();
			filter.selected = 3;
			activity.app.setPushStore(filter);
			Intent intent = new Intent(activity, ExchangeActivity.class);
			activity.startActivityForResult(intent, 101);
		}
	}
}

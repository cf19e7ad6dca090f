/*
 * Starts a payment for the clicked pay mode. The FeedItem2 tagged on the row picks the branch by
 * its category title. One branch builds a NoteInfo and starts an Alipay payment whose callback
 * finishes the activity. The other builds a FilterOption, stores it in the app and opens
 * ExchangeActivity with request code 101.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.AlipayPayment;
import com.solmetro.classes.Customer;
import com.solmetro.classes.FeedItem2;
import com.solmetro.classes.FilterOption;
import com.solmetro.classes.NoteInfo;

class PayModeDetailClickListener implements AdapterView.OnItemClickListener {
	final SelectPayModeActivity activity;
	
	PayModeDetailClickListener(SelectPayModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same two branches as PayModeItemClickListener, but every value comes from app.getBannerInfo().
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView item = (TextView) view.findViewById(R.id.tv_lvitem_dianming);
		FeedItem2 feed = (FeedItem2) item.getTag();
		if (feed.getCategory().getTitle().equals("支付宝")) {
			NoteInfo info = new NoteInfo();
			activity.app.setPayType(0);
			Customer customer = activity.app.getBannerInfo();
			info.address = customer.getAddress();
			info.phone = customer.getTag();
			info.name = customer.getCode();
			for (int i = 0; i < customer.getItems().size(); i++) {
				info.remark = info.remark + "," + ((ShopItem) customer.getItems().get(i)).getName();
			}
			info.remark = info.remark.substring(1, info.remark.length());
			AlipayPayment payment = new AlipayPayment(activity, info);
			payment.setCallback(new PayModeDetailCallback(this));
			payment.pay();
		} else if (feed.getCategory().getTitle().equals("积分支付")) {
			FilterOption filter = new FilterOption();
			activity.app.setPayType(1);
			Customer customer = activity.app.getBannerInfo();
			filter.title = customer.getCode();
			String ctitle = "";
			for (int i = 0; i < customer.getItems().size(); i++) {
				// Each name is prefixed with a comma, so substring(1) drops the leading one. With
				// no items ctitle stays empty and substring(1) throws.
				ctitle = ctitle + "," + ((ShopItem) customer.getItems().get(i)).getName();
			}
			filter.subtitle = ctitle.substring(1, ctitle.length());
			String pp = customer.getAddress();
			// Keeps the part before the first dot, then parses it and multiplies by ten: "12.5"
			// becomes "12", then "120". A dot at index 0 is not cut, so ".5" reaches
			// Integer.valueOf whole.
			if (pp.indexOf(".") > 0) {
				pp = pp.substring(0, pp.indexOf("."));
			}
			filter.value = Integer.valueOf(pp) * 10 + "";
			filter.tag = customer;
			filter.visible = 1;
			filter.hint = customer.getTag();
			filter.selected = 4;
			activity.app.setPushStore(filter);
			Intent intent = new Intent(activity, ExchangeActivity.class);
			activity.startActivityForResult(intent, 101);
		}
	}
}

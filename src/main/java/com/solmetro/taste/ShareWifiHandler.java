/*
 * Handles shared wifi events on the handler's thread. LoadShareWifiThread sends 0 for a failed
 * load and 1 after replacing wifiList, and ReportWifiThread sends 2 or 3 for the report result.
 * Any other code is ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solmetro.classes.ToastUtil;

/**
 * Handler that updates the shared wifi list UI.
 */
class ShareWifiHandler extends Handler {
	final MyShareWifiActivity activity;

	ShareWifiHandler(MyShareWifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A failed load shows a toast and still calls d and e on the refresh list, leaving the
		// adapter's data unchanged.
		if (msg.what == 0) {
			ToastUtil.showToast(this.activity, "网络异常");
			this.activity.refreshList.d();
			this.activity.refreshList.e();
			return;
		}
		if (1 == msg.what) {
			// An empty list shows the placeholder text; either way the list is refreshed.
			if (this.activity.wifiList.size() == 0) {
				ShareWifiHandler.this.activity.noWifiText.setVisibility(View.VISIBLE);
				this.activity.adapter.notifyDataSetChanged();
			} else {
				ShareWifiHandler.this.activity.noWifiText.setVisibility(View.GONE);
				this.activity.adapter.notifyDataSetChanged();
			}
			// Both the empty and non-empty cases reach these calls.
			this.activity.refreshList.d();
			this.activity.refreshList.e();
			return;
		}
		// Report results only show a toast, and the list is not reloaded afterward.
		if (2 == msg.what) {
			ToastUtil.showToast(this.activity, "提交成功");
			return;
		}
		if (3 == msg.what) {
			ToastUtil.showToast(this.activity, "操作失败");
			return;
		}
	}
}

/*
 * Reports one post in the background. doInBackground sends the post id from ids[0] with the
 * current user id. On success it marks every matching post in dataList as reported and adds one to
 * its report count. onPostExecute then redraws the list and shows a success toast, or shows the
 * network error toast on failure.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.LinkItem;
import com.solmetro.classes.Product;

import java.util.List;

/**
 * 举报状态
 */
class ReportDynamicTask extends AsyncTask<String, Void, Boolean> {
	final YouYouQuanActivity activity;
	ReportDynamicTask(YouYouQuanActivity youYouQuanActivity){
		this.activity=youYouQuanActivity;
	}
		/**
		 * 按照参数设置文章将其举报
		 * @param ids 文章ID
		 * @return true 成功举报一篇文章
		 */
		@Override
		protected Boolean doInBackground(String... ids) {
			boolean result = false;
			ApiClient client = new ApiClient();

			LinkItem linkItem = new LinkItem();
			linkItem.setAddress(ids[0]);// 文章id
			linkItem.setIndex(activity.app.getUserId());// 当前用户id
			result = client.reportBbs(linkItem);
			if(result) {
				// 修改当前的举报状态
				for (Product product : (List<Product>) activity.dataList) {
					if (ids[0].equals(product.getTitle())) {
						// Height 1 makes the adapter show the reported icon and drop the report
						// listener.
						product.setHeight(1);
						product.setQuantity(product.getQuantity()+1);
					}
				}
			}
			return result;
		}

		/**
		 * 如果举报失败，给用户 一个提示
		 * @param result
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			if (!result) {// 举报失败
				ChatUtil.showNetworkErrorToast(activity);
			} else {
				activity.adapter.notifyDataSetChanged();
				Toast.makeText(activity, "举报成功", Toast.LENGTH_SHORT).show();
			}
		}
	}

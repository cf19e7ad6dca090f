/*
 * Deletes a post on the server in the background and, on success, removes it from the activity's
 * list, redraws the list and deletes the locally stored copy. The id passed to execute() is kept
 * in deletedId so the UI-thread step can find the matching entry.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DeleteCommentTask extends AsyncTask<String, Void, Boolean> {

	final YouYouQuanActivity activity;

	private String deletedId = "";
	
	DeleteCommentTask(YouYouQuanActivity activity){
		this.activity = activity;
	}

	protected Boolean deleteInBackground(String... ids) {
		deletedId = ids[0];
		ApiClient client = new ApiClient();
		if(client.delNearlyBbs(ids[0])){
			return true;
		}else{
			return false;
		}
	}

	protected void onDeleted(Boolean result) {
		if(!result){
			ChatUtil.showNetworkErrorToast(activity);
		}else{
			List<Product> items = new ArrayList<Product>();
			Iterator<Product> iterator = ((List<Product>) activity.dataList).iterator();
			while(iterator.hasNext()){
				Product product = iterator.next();
				// A Product matches when its title equals the deleted id, and only the first match
				// is removed because of the break.
				if(product.getTitle().equals(deletedId)){
					items.add(product);
					break;
				}
			}
			activity.dataList.removeAll(items);
			activity.adapter.notifyDataSetChanged();
			activity.getDataHelper().deleteNearlyBbs(deletedId);
		}
		
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return this.deleteInBackground(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		this.onDeleted(result);
	}
	
}

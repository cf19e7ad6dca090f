/*
 * Deletes the selected orders through the service in the background, then removes the deleted ones
 * from the activity's lists and leaves select mode. onPreExecute copies the enabled Customer
 * entries on the UI thread. doInBackground calls deleteOrder once per copied entry and records
 * which calls returned true. onPostExecute removes only those recorded entries and refreshes both
 * fragments.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.solmetro.classes.Customer;

class DeleteOrdersTask extends AsyncTask<Void, Integer, Boolean> {
	final MyOrdersActivity activity;
	/**
	 * Filled on the UI thread in onPreExecute; doInBackground reads these copies rather than the
	 * activity's lists.
	 */
	private final List<Customer> storesPending = new ArrayList<Customer>();
	private final List<Customer> takeAwayPending = new ArrayList<Customer>();
	/**
	 * Filled in doInBackground with only the entries whose deleteOrder call returned true, so an
	 * entry whose call failed stays in the activity's list after onPostExecute.
	 */
	private final List<Customer> storesDeleted = new ArrayList<Customer>();
	private final List<Customer> takeAwayDeleted = new ArrayList<Customer>();
	
	DeleteOrdersTask(MyOrdersActivity activity){
		this.activity = activity;
	}

    @Override
    protected void onPreExecute() {
        for (Customer c : activity.storesOrders) {
            if (c.isEnabled()) {
                storesPending.add(c);
            }
        }
        for (Customer c : activity.takeAwayOrders) {
            if (c.isEnabled()) {
                takeAwayPending.add(c);
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
    	boolean deleted = true;
        ServiceClient apiClient = new ServiceClient();
        
        Customer item;
        for (int i = 0; i < storesPending.size(); i++) {
			item = storesPending.get(i);
			// The value passed as the order to delete is the entry's getTotal.
			boolean ret = apiClient.deleteOrder(item.getTotal());
			if (ret) {
				storesDeleted.add(item);
			}
		}
        
        for (int i = 0; i < takeAwayPending.size(); i++) {
			item = takeAwayPending.get(i);
			boolean ret = apiClient.deleteOrder(item.getTotal());
			if (ret) {
				takeAwayDeleted.add(item);
			}
		}
        
        // Per-item outcomes are carried only by the two deleted lists, not by this returned flag.
        return deleted;
    }

    @Override
    protected void onPostExecute(Boolean result) {
    	// removeAll runs on the UI thread after the background loop has finished filling the
    	// deleted lists.
    	activity.storesOrders.removeAll(storesDeleted);
    	activity.takeAwayOrders.removeAll(takeAwayDeleted);
    	showDeleteResult(result);
    }
    
    protected void showDeleteResult(Boolean result){
    	if(result){
			// The select mode, the delete bar and both fragments are reset only when
			// storesOrdersFragment exists; takeAwayFragment is then used without a check of its
			// own.
			if(activity.storesOrdersFragment != null){
				Toast.makeText(activity, "删除成功", 1000).show();
		    	activity.storesOrdersFragment.setSelectMode(false);
		    	activity.takeAwayFragment.setSelectMode(false);
		    	activity.deleteLayout.setVisibility(View.GONE);
		    	activity.deleteText.setVisibility(View.VISIBLE);
		    	activity.storesOrdersFragment.notifyDataSetChanged();
		    	activity.takeAwayFragment.notifyDataSetChanged();
			}
		}
    }
}

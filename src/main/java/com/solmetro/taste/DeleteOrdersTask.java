package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.Customer;

/**
 * Deletes every enabled order in both lists, using getTotal() as the id. Only orders the server
 * confirms are removed locally.
 */
class DeleteOrdersTask extends AsyncTask<Void, Integer, Boolean> {
	final MyOrdersActivity activity;
	
	DeleteOrdersTask(MyOrdersActivity activity){
		this.activity = activity;
	}

    @Override
    protected Boolean doInBackground(Void... params) {
    	// The result is always true. A failed delete shows only as an order left in its list.
    	boolean deleted = true;
        ServiceClient apiClient = new ServiceClient();
        
        Customer item;
        for (int i = 0; i < activity.storesOrders.size(); i++) {
			item = activity.storesOrders.get(i);
			if (item.isEnabled()) {
				boolean ret = apiClient.deleteOrder(item.getTotal());
				if (ret) {
					activity.storesOrders.remove(i);
					// After a removal the next order shifts into slot i, so i is stepped back to
					// avoid skipping it.
					i--;
				}
			}
		}
        
        for (int i = 0; i < activity.takeAwayOrders.size(); i++) {
			item = activity.takeAwayOrders.get(i);
			if (item.isEnabled()) {
				boolean ret = apiClient.deleteOrder(item.getTotal());
				if (ret) {
					activity.takeAwayOrders.remove(i);
					i--;
				}
			}
		}
        
        return deleted;
    }

    @Override
    protected void onPostExecute(Boolean result) {
    	showDeleteResult(result);
    }
    
    protected void showDeleteResult(Boolean result){
    	if(result){
			// The UI is reset only when the stores fragment exists.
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

/*
 * Loads the user's orders while a spinner blocks the screen. The background step fetches the store
 * orders through ServiceClient and the take-away data as text through ApiClient. The UI step
 * replaces both activity lists, computes each store order's total, sorts both lists and sets up
 * the pager. The dialog is shown in the constructor and dismissed in showOrders whatever the
 * result.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.solmetro.classes.Customer;
import com.solmetro.classes.ApiClient;

import java.util.Collections;
import java.util.List;

class LoadOrdersTask extends AsyncTask<Void, Integer, Integer> {
	final MyOrdersActivity activity;
	ProgressDialog progressDialog;
	List<Customer> fetchedOrders;
	/**
	 * The take-away response is kept as text and parsed by the activity in onPostExecute unless it
	 * is empty.
	 */
	String takeAwayData;
	
	LoadOrdersTask(MyOrdersActivity activity){
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("请稍等");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

    @Override
    protected Integer doInBackground(Void... params) {
    	Integer result = 0;
    	List<Customer> orders = null;

		ServiceClient apiClient = new ServiceClient();

		orders = apiClient.getMyOrders(activity.app.getUserId());
		
		String data = ApiClient.getRequest("GetMyorderListByUserIdWM", activity.app.getUserId()+"");
		fetchedOrders = orders;
		takeAwayData = data;

		// Only the store order fetch decides success; the take-away request does not affect the
		// result.
		if (orders != null) {
			result = 1;
		}
		return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
		// Both lists are cleared first, so a reload replaces their contents rather than appending
		// to them.
		activity.storesOrders.clear();
		activity.takeAwayOrders.clear();
		if(!"".equals(takeAwayData)) {
        	activity.parseOrders(takeAwayData);
        }
		if (fetchedOrders != null) {
			activity.storesOrders.addAll(fetchedOrders);
		}
		activity.storesOrdersFragment.notifyDataSetChanged();
		activity.takeAwayFragment.notifyDataSetChanged();
    	showOrders(result);
    }
    
    protected void showOrders(Integer result){
    	progressDialog.dismiss();
        // storesCount and takeAwayCount take the slider bar's height and width, and offset is half
        // the width. For example, a bar 720 wide and 6 high gives a slider image 360 wide and 6
        // high.
        activity.storesCount = activity.sliderLayout.getHeight();
        activity.takeAwayCount = activity.sliderLayout.getWidth();
        activity.offset = activity.takeAwayCount / 2;

        activity.sliderImage.setLayoutParams(new LinearLayout.LayoutParams(activity.offset, activity.storesCount));
        if((activity.storesOrders == null && activity.takeAwayOrders == null) ||
        ((activity.storesOrders.size() == 0) && (activity.takeAwayOrders.size() == 0))){
        	activity.noFindImage.setVisibility(View.VISIBLE);
        	activity.showDataLayout.setVisibility(View.GONE);
        }else{
        	activity.noFindImage.setVisibility(View.GONE);
        	activity.showDataLayout.setVisibility(View.VISIBLE);
        }
        
        if(result != 0){
        	// Each store order's total is the sum of its items' getPhone values parsed as doubles,
        	// stored as text in address. For example, items of 12.5 and 7.5 give 20.0. A value
        	// that is not a number makes Double.valueOf throw.
        	for(int i=0; i<activity.storesOrders.size(); i++){
    			Customer item = activity.storesOrders.get(i);
    			double total = 0;
    			for(int k=0; k<item.getItems().size(); k++){
    				total = total + Double.valueOf(((ShopItem) item.getItems().get(k)).getPhone());
    			}
    			item.setAddress(total+"");
    		}
        	// Both lists are sorted with the same comparator.
        	Collections.sort(activity.storesOrders, activity.takeAwayOrdersComparator);
    		Collections.sort(activity.takeAwayOrders, activity.takeAwayOrdersComparator);
            activity.storesOrdersFragment.notifyDataSetChanged();
            activity.takeAwayFragment.notifyDataSetChanged();
            activity.ordersPager.setOnPageChangeListener(new PagerMarginListener(LoadOrdersTask.this));
    		activity.ordersPager.setCurrentItem(0);
        }else{
        	ChatUtil.showNetworkErrorToast(activity);
        }
    }
}

/*
 * Reloads the apply list in the background and swaps it into the activity on the UI thread.
 * doInBackground fetches two server lists into the activity's pfList and friendList, sorts each
 * newest first, and wraps them as kind 0 and kind 1 rows. It then fills each row's age, expiry
 * flag and weekday text, and moves expired rows after the rest. onPostExecute ends the
 * pull-to-refresh, replaces the activity's rows only on success, then creates the adapter before
 * starting reverse geocoding for every row.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.View;

import com.solmetro.classes.PleaseFoodItem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class ApplyListLoadTask extends AsyncTask<Void, Void, Integer>
{
	final MyApplypfListActivity activity;
	private final List<ApplyItemHolder> loadedItems=new ArrayList<ApplyItemHolder>();
	
	ApplyListLoadTask(MyApplypfListActivity ac)
	{
		activity=ac;
	}

	@Override
	protected Integer doInBackground(Void... params) 
	{
		// Rows are built in a separate list that replaces the shown rows on the UI thread.
		ServiceClient client=new ServiceClient(ServerConfig.serviceUrl);
		activity.pfList=client.getAnswerListByUserId(activity.application.getUserId());
		activity.friendList=client.getAnswerListSureByUserId(activity.application.getUserId());
	    // If either list is missing the task returns 0; the shown rows are then left as they were
	    // and a network error toast appears.
	    if(activity.pfList==null || activity.friendList==null){return 0;}
        //按照时间进行排序
	    Collections.sort(activity.pfList, new ApplyTimeComparator(this)); 
		for(PleaseFoodItem pf: (List<PleaseFoodItem>) activity.pfList)
		{
			ApplyItemHolder aih=new ApplyItemHolder(activity);
			// Kind 0 rows carry a PleaseFoodItem in friendInfo and kind 1 rows carry a
			// PleaseFoodItem in ownInfo. The adapter and the click listener branch on this
			// value.
			aih.kind=0;
			aih.friendInfo=pf;
			loadedItems.add(aih);
		}
		
		Collections.sort(activity.friendList, new ApplyTimeComparator(this)); 
		for(PleaseFoodItem pfc: (List<PleaseFoodItem>) activity.friendList)
		{
			ApplyItemHolder aih=new ApplyItemHolder(activity);
			aih.kind=1;
			aih.ownInfo=pfc;
			loadedItems.add(aih);
		}
		
		//计算年龄和是否过期
		Date today=new Date(System.currentTimeMillis());
		for(ApplyItemHolder aih: loadedItems)
		{
			if(aih.kind==0)
			{
				// Each row has its own try, so a bad date in one row leaves that row's later
				// fields unset and the loop moves on to the next row.
				try {
					Date dt=Yuding.dateFormat.parse(aih.friendInfo.getNick());
					long daysPerson=activity.application.daysBetween(dt, today);
					aih.state=(int)((double)daysPerson/365.25);
					Date placeOrderDate=Yuding.dateFormat.parse(aih.friendInfo.getMeetingType());
					// The expiry check receives the meeting-type date joined to the birth value by
					// a space, plus today formatted with Yuding.dateTimeFormat.
					aih.checked=activity.isExpired(aih.friendInfo.getMeetingType()+" "+aih.friendInfo.getBirth(), Yuding.dateTimeFormat.format(today));
					// tel is overwritten with the weekday of the parsed meeting-type date, which
					// the adapter then shows.
					aih.friendInfo.setTel(ToastHelper.formatWeekday(placeOrderDate));
					
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				try {
				    Date dt=Yuding.dateFormat.parse(aih.ownInfo.getNick());
			        long daysPerson=activity.application.daysBetween(dt, today);
				    aih.state=(int)((double)daysPerson/365.25);
				    Date placeOrderDate=Yuding.dateFormat.parse(aih.ownInfo.getMeetingType());
				    aih.checked=activity.isExpired(aih.ownInfo.getMeetingType()+" "+aih.ownInfo.getBirth(), Yuding.dateTimeFormat.format(today));
				    aih.ownInfo.setTel(ToastHelper.formatWeekday(placeOrderDate));
					
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Collections.sort is stable, so rows with the same expiry state keep their time order and
		// kind order.
		Collections.sort(loadedItems, new OverdueFirstComparator(this));
		return 1;
	}
	
	@Override
	protected void onPostExecute(Integer result)
	{
		updateApplyList(result);
	}
	
	protected void updateApplyList(Integer result)
	{
		// The refresh indicator is stopped first, whatever the result.
		activity.refreshList.onRefreshComplete();
		if(result==1){activity.applyItems.clear(); activity.applyItems.addAll(loadedItems);}
		if(activity.applyItems.isEmpty()){activity.emptyImage.setVisibility(View.VISIBLE);}
		else{activity.emptyImage.setVisibility(View.GONE);}
		if(result==0){ChatUtil.showNetworkErrorToast(activity);}
		else
		{
			activity.applyAdapter=new ApplyListAdapter(activity, activity.applyItems);
			activity.listView.setAdapter(activity.applyAdapter);
			//地址解析
			for(int i=0; i<activity.applyItems.size(); i++)
			{
				ApplyItemHolder aih=(ApplyItemHolder)activity.applyItems.get(i);
				// Only the last row passes true to geocodeAddress; with no rows, no lookup starts.
				if(i==activity.applyItems.size()-1){activity.geocodeAddress(aih, true);}
				else{activity.geocodeAddress(aih, false);}
			}
		}
	}
}

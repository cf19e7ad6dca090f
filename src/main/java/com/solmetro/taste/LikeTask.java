/*
 * Sends a like for the activity's food in the background and toasts the outcome. doInBackground
 * calls requestLike, and onPostExecute passes its reply string to showLikeResult.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * 点赞异步任务
 */
class LikeTask extends AsyncTask {

	final FoodInfoActivity activity;
	
	LikeTask(FoodInfoActivity foodInfoActivity) {
		activity = foodInfoActivity;
	}
	
	protected String requestLike(Integer ... params){
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		String response = client.actionLikeFood(activity.food.getId());
		
		return response;
	}
	
	protected void showLikeResult(String result){
		// Only the reply "1" counts as success; null or any other reply shows the failure toast.
		if ("1".equals(result)) {
            Toast.makeText(activity, "点赞成功~", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "点赞不成功~", Toast.LENGTH_SHORT).show();
        }
	}
	@Override
	protected Object doInBackground(Object... params) {
		return requestLike((Integer[])params);
	}
	
	@Override
    protected void onPostExecute(Object result){
        showLikeResult((String)result);
    }


}

/*
 * Submits the current order. The constructor shows a progress spinner, and the background step
 * turns every ordered dish into parallel JSON entries and posts them with the order details
 * through ApiClient.submitDianCan. The UI step then closes the spinner, toasts the server's text
 * and offers either the next-step choice or a retry. The mode string travels with the task so that
 * RetrySubmitListener2 can repeat the same submission.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.FriendSyncTask;
import com.solmetro.classes.QueryOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitOrderTask2 extends AsyncTask<Void, Void, String> {
	final Yixuan activity;
	ProgressDialog progress;
	/**
	 * Passed unchanged to submitDianCan; PayModeListener uses "0" for pay-at-shop submissions.
	 */
	String mode = "0";
	
	public SubmitOrderTask2(Yixuan activity,String mode){
		this.activity = activity;
		this.progress = new ProgressDialog(activity);
		progress.setMessage("正在上传信息");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.setCanceledOnTouchOutside(false);
		// The spinner appears when the task is constructed, before execute(), and stays until
		// onUploaded dismisses it.
		progress.show();
		this.mode = mode;
	}

	protected String uploadOrder(Void... params) {
		// foods and chooses grow together, so index k in one always matches index k in the other.
		JSONArray foods = new JSONArray();
		JSONArray chooses = new JSONArray();
		for (int i = 0; i < activity.orderManager.getItems().size(); i++) {
			JSONObject Foods = new JSONObject();
			JSONObject Choose = new JSONObject();
			ShopItem product = activity
					.orderManager.getItems().get(i).getAccount();
			CartItem cart = activity.orderManager.getItems().get(i)
					.getRecord();
			int num = activity.orderManager.getItems().get(i)
					.getStatus();
			try {
				// Keys are filled from the getters exactly as they are paired here; the getter
				// names do not match the key names.
				Foods.put("Foods_Id", product.getId());
				Foods.put(
						"Foods_BeloneStores_Id",
						activity.app.getMapConfig().getType());
				
				Foods.put("Foods_Name", product.getName());
				Foods.put("Foods_Indroduce",
						product.getAddress());
				Foods.put("Foods_Recommend_Num",
						product.getRating());
				Foods.put("Foods_Price", product.getPhone());
				Foods.put("Foods_Img_Url", product.getPicture());
				Foods.put("Foods_Belonefoodstyle_Id",
						product.getCapacity());
				Foods.put("Foods_Procedure", product.getNotes());
				Foods.put("Foods_StyleId", product.getPrice());
				Foods.put("Foods_Belonecombo_Id", product.getDiscount());
				Foods.put("Foods_Isbest", product.getRank());
				Foods.put("Foods_Isdiscount", product.getScore());
				Foods.put("Foods_IsRecommend", product.getWidth());
				Foods.put("Foods_Isnew", product.getHeight());
				Foods.put("Foods_Make_Time",
						product.getDescription());
				
				Choose.put("Choosfood_Menu_Id", cart.getStatus());
				Choose.put("Choosfood_Food_Id", cart.getQuantity());
				Choose.put("Choosfood_La_ID", cart.getPrice());
				Choose.put("Choosfood_Sa_ID", cart.getSales());
				Choose.put("Choosfood_Xa_ID", cart.getSortOrder());
				Choose.put("Choosfood_Ta_ID", cart.getStock());
				// getCity() must contain a space. Text before the first space becomes the date and
				// the rest becomes the time, so "A B C" gives "A" and "B C"; with no space,
				// substring throws.
				Choose.put("Choosfood_Choose_Date", 
						activity.orderManager.getCity().substring(
								0,
								activity.orderManager.getCity()
										.indexOf(" ")));
				Choose.put("Choosfood_Choose_Time", 
						activity.orderManager.getCity()
						.substring(activity.orderManager
								.getCity().indexOf(" ") + 1, activity.orderManager.getCity().length()));
				// An entry is added once per unit, so a count of 3 puts three identical copies in
				// each array and a count of 0 puts none.
				for (int j = 0; j < num; j++) {
					foods.put(Foods);
					chooses.put(Choose);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// A JSON failure stops the whole submission and returns null.
				return null;
			}
		}
		// The returned "未登录" text lacks the success phrase, so it leads to the retry dialog.
		if(activity.app.getUserId()==-1){
			return "未登录";
		}
		String userName = null;
		QueryOptions selectedOption = activity.app.getReplyInfo();
		if(selectedOption != null){
			userName = selectedOption.getLabel();
		}
		ApiClient api = new ApiClient();
		String czsj = activity.orderManager.getPostcode();
        // The string is cut at the first dot only when the dot is past index 0, and then a "0" is
        // appended: "12.5" gives "120" and "7" gives "70".
        if(czsj.indexOf(".")>0){
        	czsj = czsj.substring(0, czsj.indexOf("."));
        }
        String xdsj = czsj+"0";
		String result = api.submitDianCan(foods, chooses, activity
				.app.getUserId(), activity.orderManager
				.getSettings().getType(), activity.orderManager
				.getZone(),mode,activity.app.isTakeaway(),userName,
				activity.orderManager.getStreet(),activity.orderManager.getCountry(),
				activity.app.getPayOrderId(),activity.orderManager.getStatus(),xdsj);
		return result;

	}

	protected void onUploaded(String result) {
		progress.dismiss();
		Toast.makeText(activity, result, Toast.LENGTH_LONG)
				.show();
		// Counts as success when the phrase appears anywhere in the text; other text goes to the
		// retry dialog.
		if (result.indexOf("订餐完成")>= 0){
			// On success, FriendSyncTask starts alongside the choice dialog handled by
			// ResultChoiceListener.
			new FriendSyncTask(activity,null).execute();
			new AlertDialog.Builder(activity)
					.setTitle("选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(
							new String[] { "查看我的订单", "返回餐厅列表" },
							0, new ResultChoiceListener(this))
							.setNegativeButton("取消", null)
							.show(); 
			}else {
			// Any other text offers a retry through RetrySubmitListener2 or lets the user leave
			// through CancelSubmitListener.
			new AlertDialog.Builder(activity)
					.setTitle("提交出错").setMessage("提交过程出现错误，是否重新提交？")
					.setPositiveButton("是",
							new RetrySubmitListener2(this))
					.setNegativeButton("否",
							new CancelSubmitListener(this))
					.show();
		}		
	}

	@Override
	protected String doInBackground(Void... params) {
		return this.uploadOrder(params);
	}

	@Override
	protected void onPostExecute(String result) {
		this.onUploaded(result);
	}
	
}

/*
 * Submits the current cart as an order. The constructor shows a progress dialog, and
 * doInBackground turns each cart item into parallel food and chosen-dish JSON arrays and sends
 * them with the order details. showSubmitResult then closes the dialog and offers either a retry
 * or the next-step choice.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.FriendSyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitOrderTask extends AsyncTask<Void, Void, String> {
	final TakeAwayInfoActivity activity;
	ProgressDialog progressDialog;
	/**
	 * Passed unchanged to the server call, and reused by RetrySubmitListener when it builds a
	 * replacement task.
	 */
	String memberId = "0";
	public SubmitOrderTask(TakeAwayInfoActivity fromActivity, String memberIdValue) 
	{
		this.activity = fromActivity;
		progressDialog = new ProgressDialog(fromActivity);
		progressDialog.setMessage("正在上传信息");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		// The dialog is shown at construction, so each attempt builds a new task, and
		// showSubmitResult is what closes the dialog.
		progressDialog.show();
		
		memberId = memberIdValue;
	}
	
	protected String doInBackground(Void... params)
	{
		JSONArray orderFoods = new JSONArray();
		JSONArray formDishes = new JSONArray();
		for(int i=0; i<activity.orderSubmitter.getItems().size(); i++)
		{
			JSONObject orderFood = new JSONObject();
			JSONObject formDish = new JSONObject();
			ShopItem menu = activity.orderSubmitter.getItems().get(i).getAccount();
			CartItem chooseFood = activity.orderSubmitter.getItems().get(i).getRecord();
			int count = activity.orderSubmitter.getItems().get(i).getStatus();
			try {
				//创建订单对象
				orderFood.put("Foods_Id", menu.getId());
				orderFood.put("Foods_BeloneStores_Id", activity.app.getMapConfig().getType());
				orderFood.put("Foods_Name", menu.getName());
				orderFood.put("Foods_Indroduce", menu.getAddress());
				orderFood.put("Foods_Recommend_Num", menu.getRating());
				orderFood.put("Foods_Price", menu.getPhone());
				orderFood.put("Foods_Img_Url", menu.getPicture());
				orderFood.put("Foods_Belonefoodstyle_Id", menu.getCapacity());
				orderFood.put("Foods_Procedure", menu.getNotes());
				orderFood.put("Foods_StyleId", menu.getPrice());
				orderFood.put("Foods_Belonecombo_Id", menu.getDiscount());
				orderFood.put("Foods_Isbest", menu.getRank());
				orderFood.put("Foods_Isdiscount", menu.getScore());
				orderFood.put("Foods_IsRecommend", menu.getWidth());
				orderFood.put("Foods_Isnew", menu.getHeight());
				orderFood.put("Foods_Make_Time", menu.getDescription());
				
				//填充已点菜品
				formDish.put("Choosfood_Menu_Id", chooseFood.getStatus());
				formDish.put("Choosfood_Food_Id", chooseFood.getQuantity());
				formDish.put("Choosfood_La_ID", chooseFood.getPrice());
				formDish.put("Choosfood_Sa_ID", chooseFood.getSales());
				formDish.put("Choosfood_Xa_ID", chooseFood.getSortOrder());
				formDish.put("Choosfood_Ta_ID", chooseFood.getStock());
				
				// getCity() is split at its first space into a date and a time; for "a b" the date
				// is "a" and the time is "b". A value with no space makes substring throw
				// StringIndexOutOfBoundsException, which this catch does not handle.
				formDish.put("Choosfood_Choose_Date", activity.orderSubmitter.getCity().substring(0, activity.orderSubmitter.getCity().indexOf(" ")));
				formDish.put("Choosfood_Choose_Time", activity.orderSubmitter.getCity().substring(activity.orderSubmitter.getCity().indexOf(" ")+1, activity.orderSubmitter.getCity().length()));
				
				//根据每份菜的份数，确定每份菜被添加次数
				for(int j=0; j<count;j++ )
				{
					orderFoods.put(orderFood);//添加进去
					formDishes.put(formDish);
				}
			} catch (JSONException e) {
				// A JSONException abandons the whole submission and hands null to onPostExecute.
				e.printStackTrace();
				return null;
			}
			
		}
		//向服务端发送请求
		String ret="";
		// The login check runs after the arrays are built; when no user is logged in (id -1),
		// nothing is sent.
		if(activity.app.getUserId()==-1)
		{
			return "未登录";
		}
		else
		{
			String dt = activity.orderSubmitter.getPostcode();
			// getPostcode is cut before its first "." only when that dot is past index 0, and then
			// "0" is appended: "12.5" becomes "120", "7" becomes "70" and ".5" becomes ".50".
			if(dt.indexOf(".")>0)
				dt = dt.substring(0, dt.indexOf("."));
			dt=dt+"0";
			ApiClient client = new ApiClient();
			ret = client.submitDianCan(orderFoods, formDishes, activity.app.getUserId(),activity.orderSubmitter.getSettings().getType(), activity.orderSubmitter.getZone(), memberId, activity.app.isTakeaway(), activity.peopleCountText.getText().toString(), activity.orderSubmitter.getStreet(), activity.orderSubmitter.getCountry(), activity.app.getPayOrderId(), activity.orderSubmitter.getStatus(), dt);
		}
		return ret;
	}
	protected void showSubmitResult(String result)
	{
		progressDialog.dismiss();
		Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
		// The result is always shown in the toast first. Only an empty string then opens the retry
		// prompt; anything else opens the choice dialog with item 0 preselected.
		if ("".equals(result)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提交出错").setMessage("提交过程出现错误，是否重新提交？")
					.setPositiveButton("是", new RetrySubmitListener(this))
					.setNegativeButton("否", new DismissDialogListener(this));
			builder.show();
		} else {

			new FriendSyncTask(activity, null).execute();
			String[] items = new String[] { "查看我的订单", "返回餐厅列表" };
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("选择")
			.setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(items, 0, new OrderChoiceListener(this))
			.setNegativeButton("取消", null);
			builder.show();
		}
	}

	@Override
	protected void onPostExecute(String result)
	{
		showSubmitResult(result);
	}
}

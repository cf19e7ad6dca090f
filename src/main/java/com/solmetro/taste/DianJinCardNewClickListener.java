/*
 * Handles clicks on the newer card screen. Pay checks the login, then reads the shown total and
 * starts a payment carrying that amount. The five card tabs move the pager to pages 0 to 4, and
 * the help link opens a dialog with usage text.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.AlipayPayment;
import com.solmetro.classes.NoteInfo;

class DianJinCardNewClickListener
  implements View.OnClickListener
{
	final DianJinCard_NewActivity activity;

	DianJinCardNewClickListener(DianJinCard_NewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.iv_dianjincard_back)
		{
			activity.finish();
		}
		else if (view.getId() == R.id.tv_dianJinCard_Pay)
		{
			// A user id of -1 means not logged in, so the login dialog is shown instead of paying.
			if (activity.app.getUserId() == -1){
				activity.showDialog();
			}else{
				// A total of exactly "0" means nothing was chosen, so a centred toast appears and
				// no payment starts.
				if("0".equals(DianJinCard_NewActivity.totalView.getText().toString().trim())){
					Toast toast=Toast.makeText(activity, "尚未选择点金卡", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				
				}else{
					String price = DianJinCard_NewActivity.totalView.getText().toString().trim();
					// The amount is kept on the activity because the recharge request that runs
					// later reads it from statusText.
					activity.statusText=price;
					NoteInfo card = new NoteInfo();
					card.name="代金券";
					card.remark=price+"元代金券";
					card.address=price;
					card.phone="123";
					AlipayPayment payment = new AlipayPayment(activity,card);
					payment.setCallback(new SyncStartListener(this));
		        	payment.pay();
				}
			}
		}
		else if(view.getId()==R.id.ll_dianJinCard_5){
			activity.pager.setCurrentItem(0);
		}else if(view.getId()==R.id.ll_dianJinCard_10){
			activity.pager.setCurrentItem(1);
		}else if(view.getId()==R.id.ll_dianJinCard_20){
			activity.pager.setCurrentItem(2);
		}else if(view.getId()==R.id.ll_dianJinCard_50){
			activity.pager.setCurrentItem(3);
		}else if(view.getId()==R.id.ll_dianJinCard_100){
			activity.pager.setCurrentItem(4);
		}else if(view.getId()==R.id.tv_dianjincard_useinfo){
			new AlertDialog.Builder(activity).setTitle("使用说明").setMessage(activity.getString(R.string.dianjincarduseinfo)).setPositiveButton("确定", null).show();
		}
	}
}

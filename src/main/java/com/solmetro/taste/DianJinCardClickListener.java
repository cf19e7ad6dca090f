/*
 * Handles clicks on the older card screen. Back closes the screen, plus and minus change one slot
 * of the shared counts array, and pay stores a note in the app and opens the payment screen. After
 * each count change the activity recomputes its totals before the adapter redraws.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class DianJinCardClickListener
  implements View.OnClickListener
{
	final DianJinCardActivity activity;

	DianJinCardClickListener(DianJinCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.iv_dianjincard_back)
		{
			activity.finish();
		}
		else if (view.getId() == R.id.tv_clickPay)
		{
			// A user id of -1 means no one is logged in, so the login dialog is shown instead.
			if (activity.app.getUserId() == -1)
				activity.showDialog();
			else{
				int selected = 0;
				for (int c : activity.counts)
					selected += c;
				// With counts {0,2,0,0,1} the sum is 3 and payment goes ahead; if every count is
				// zero the click returns silently.
				if (selected == 0)
					return;
				String price = activity.moneyView.getText().toString().trim();	
				com.solmetro.classes.NoteInfo card = new com.solmetro.classes.NoteInfo();
				card.name="代金券";
				card.remark=price+"元代金券";
				card.address=price;
				card.phone="123";
				activity.app.setMessageStore(card);
				Intent intent= new Intent(activity, PaymentActivity.class);
		        activity.startActivity(intent);
		      }
		}
		else if(view.getId()==R.id.iv_reduce){
			int index =(Integer)view.getTag();
			// Counts never drop below zero, so minus on a zero row does nothing.
			if(activity.counts[index]>0){
				activity.counts[index]=activity.counts[index]-1;
				activity.updateTotals();
				activity.cardAdapter.notifyDataSetChanged();
			}
		}else if(view.getId()==R.id.iv_add){
			int index=(Integer)view.getTag();
			activity.counts[index]=activity.counts[index]+1;
			activity.updateTotals();
			activity.cardAdapter.notifyDataSetChanged();
		}
	}
}

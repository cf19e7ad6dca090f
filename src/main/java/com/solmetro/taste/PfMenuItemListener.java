/*
 * Handles picks from the popup item menu for one row view whose tag holds a ViewState. Positions 0
 * to 3 run the same actions as the long-press dialog: open FaqiyuefanActivity, delete, show the
 * unconfirmed list and show the confirmed list. Position 4 asks for confirmation before
 * SendLocationTask messages the confirmed responders. The popup is dismissed after every pick.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.ViewState;

class PfMenuItemListener implements AdapterView.OnItemClickListener {
	final MyPfActivity activity;
	private final View itemView;
	
	PfMenuItemListener(MyPfActivity pfActivity, View view) {
		activity = pfActivity;
		itemView = view;
	}
	
	/**
	 * The positive button gets LocationConfirmListener and the negative button gets
	 * CancelDismissListener; nothing is sent unless the positive button is pressed.
	 */
	private void confirmSendLocation(ViewState state) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("此操作会发送你的位置到约饭人的手机上。");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new LocationConfirmListener(this, state));
		builder.setNegativeButton("取消", new CancelDismissListener(this));
		builder.create().show();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tag is read before the branch, so each position acts on the same ViewState.
		ViewState viewState = (ViewState) itemView.getTag();
		
		if(position == 1) {
			for(int i = 0; i < activity.dataList.size(); i++) {
				if(viewState.getIndex() == ((ViewState)activity.dataList.get(i)).getIndex()) {
					activity.dataList.remove(i);
					new OrderStatusTask(activity).execute(new Integer[]{viewState.getIndex()});
					activity.adapterHolder.notifyDataSetChanged();
				}
			}
		}
		else if(position == 0) {
			activity.app.setProfileInfo(viewState);
			Intent intent = new Intent(activity, FaqiyuefanActivity.class);
			activity.startActivity(intent);
		}
		else if(position == 2) {
			activity.app.setProfileInfo(viewState);
			(new UnconfirmedListTask(activity)).execute(new Integer[]{viewState.getIndex()});
		} 
		else if(position == 3) {
			activity.app.setProfileInfo(viewState);
			(new ConfirmedListTask(activity)).execute(new Integer[]{viewState.getIndex()});
		}
		else if(position == 4) {
			confirmSendLocation(viewState);
		}
		// Runs after every branch, including a position with no action.
		activity.popupWindow.dismiss();
	}
}

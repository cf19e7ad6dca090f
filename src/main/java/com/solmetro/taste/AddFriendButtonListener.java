/*
 * Opens the friend-search dialog when the add-friend view is tapped. The dialog is stored in the
 * activity's findDialog field and gets a CitySelectedListener bound to the same activity. Other
 * view ids do nothing.
 */
package com.solmetro.taste;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;

class AddFriendButtonListener implements View.OnClickListener
{
	final MyFriendListActivity activity;
	
	AddFriendButtonListener(MyFriendListActivity ac)
	{
		activity=ac;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.tv_friendlist_addfriend:
			activity.findDialog = new FindFriendDialog(activity, R.style.findFriendDialog, activity.application, new CitySelectedListener(activity));
			activity.findDialog.show();
			
		    WindowManager windowManager = activity.getWindowManager();
		    Display display = windowManager.getDefaultDisplay();
		    // The window attributes are changed after show(). On a 1080x1920 display the dialog
		    // becomes 972 wide and 1536 high.
		    WindowManager.LayoutParams lp = activity.findDialog.getWindow().getAttributes();
		    lp.width = (int)(display.getWidth() * 0.9); // 宽度
		    lp.height = (int) (display.getHeight() * 0.8);
		    activity.findDialog.getWindow().setAttributes(lp);      	    	
	    	activity.findDialog.setCanceledOnTouchOutside(false);
			break;
			default:
				break;
		}
	}
}

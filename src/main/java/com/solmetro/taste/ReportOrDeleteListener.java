/*
 * Runs the action picked in a confirm dialog against one post. "举报" starts ReportDynamicTask and
 * "删除" starts DeleteCommentTask, each with the target id; any other action only closes the dialog.
 * The pressed button is not checked.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class ReportOrDeleteListener implements DialogInterface.OnClickListener {

	final YouYouQuanActivity activity;

	private final String targetId;
	private final String action;
	
	ReportOrDeleteListener(YouYouQuanActivity activity,final String action,final String targetId){
		this.activity = activity;
		this.action = action;
		this.targetId = targetId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if("举报".equals(action)){
			new ReportDynamicTask(activity).execute(new String[]{targetId});
		}
		if ("删除".equals(action)) {
			new DeleteCommentTask(activity).execute(new String[]{targetId});
		}
		
		dialog.dismiss();
	}
}

/*
 * Opens the person detail screen for a tapped avatar, whose tag is the ApplyItemHolder set by
 * ApplyListAdapter. Kind 0 rows take the id from friendInfo.getSex() and any other kind from
 * ownInfo.getSex(); the id is passed as the "personId" extra.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class ApplyItemClickListener2 implements View.OnClickListener
{
	final ApplyListAdapter owner;
	
	ApplyItemClickListener2(ApplyListAdapter owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view) 
	{
		ApplyItemHolder aih=(ApplyItemHolder)view.getTag();
		int iPersonId=0;
		if(aih.kind==0){iPersonId=aih.friendInfo.getSex();}
		else{iPersonId=aih.ownInfo.getSex();}
		Intent intent = new Intent(owner.activity, PersonDetailInfoActivity.class);
    	intent.putExtra("personId",iPersonId); 
    	owner.activity.startActivity(intent);
	}

}

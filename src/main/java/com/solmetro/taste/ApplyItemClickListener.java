/*
 * Opens PfInfoActivity for a tapped row of MyApplypfListActivity, reading the row's
 * ApplyItemHolder from the tag of its user image view. The holder's kind picks friendInfo (kind 0)
 * or ownInfo (any other kind). That item's distance and person number fill the extras.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ApplyItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final MyApplypfListActivity applyActivity;

    ApplyItemClickListener(MyApplypfListActivity activity)
    {
        applyActivity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Requires the row's iv_seekItem_userImg view to carry an ApplyItemHolder as its tag.
        ApplyItemHolder holder = (ApplyItemHolder)view.findViewById(R.id.iv_seekItem_userImg).getTag();
        Intent intent = new Intent(applyActivity, com.solmetro.taste.PfInfoActivity.class);
        // isChange carries the chosen item's distance. For a kind other than 0 or 1 it is left
        // unset, although the code below still reads ownInfo.
        if(holder.kind == 0)
            intent.putExtra("isChange", holder.friendInfo.getDistance());
        else
        if(holder.kind == 1)
            intent.putExtra("isChange", holder.ownInfo.getDistance());
        // Kind 0 with distance 1 gives show type 1. It is the only case started for a result
        // (request code 100), and it records the person number in the activity's targetNum first.
        // Kind 0 with any other distance gives type 2. For any other kind, an ownInfo distance of
        // 1 gives type 3 and anything else gives type 2.
        if(holder.kind == 0)
            if(holder.friendInfo.getDistance() == 1)
            {
                intent.putExtra("pfinfo_showtype", 1);
                intent.putExtra("friendPf_id", holder.friendInfo.getPepoleNum());
                applyActivity.targetNum = holder.friendInfo.getPepoleNum();
                applyActivity.startActivityForResult(intent, 100);
                return;
            } else
            {
                intent.putExtra("pfinfo_showtype", 2);
                intent.putExtra("friendPf_id", holder.friendInfo.getPepoleNum());
            }
        else
        if(holder.ownInfo.getDistance() == 1)
        {
            intent.putExtra("pfinfo_showtype", 3);
            intent.putExtra("friendPf_id", holder.ownInfo.getPepoleNum());
        } else
        {
            intent.putExtra("pfinfo_showtype", 2);
            intent.putExtra("friendPf_id", holder.ownInfo.getPepoleNum());
        }
        applyActivity.startActivity(intent);
    }
}

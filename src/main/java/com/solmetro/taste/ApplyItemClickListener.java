package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ApplyItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final MyApplypfListActivity applyActivity;

    ApplyItemClickListener(MyApplypfListActivity myapplypflistactivity)
    {
        applyActivity = myapplypflistactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        ApplyItemHolder applyitemholder = (ApplyItemHolder)view.findViewById(R.id.iv_seekItem_userImg).getTag();
        Intent intent = new Intent(applyActivity, com.solmetro.taste.PfInfoActivity.class);
        if(applyitemholder.kind == 0)
            intent.putExtra("isChange", applyitemholder.friendInfo.getDistance());
        else
        if(applyitemholder.kind == 1)
            intent.putExtra("isChange", applyitemholder.ownInfo.getDistance());
        if(applyitemholder.kind == 0)
            if(applyitemholder.friendInfo.getDistance() == 1)
            {
                intent.putExtra("pfinfo_showtype", 1);
                intent.putExtra("friendPf_id", applyitemholder.friendInfo.getPepoleNum());
                applyActivity.targetNum = applyitemholder.friendInfo.getPepoleNum();
                applyActivity.startActivityForResult(intent, 100);
                return;
            } else
            {
                intent.putExtra("pfinfo_showtype", 2);
                intent.putExtra("friendPf_id", applyitemholder.friendInfo.getPepoleNum());
            }
        else
        if(applyitemholder.ownInfo.getDistance() == 1)
        {
            intent.putExtra("pfinfo_showtype", 3);
            intent.putExtra("friendPf_id", applyitemholder.ownInfo.getPepoleNum());
        } else
        {
            intent.putExtra("pfinfo_showtype", 2);
            intent.putExtra("friendPf_id", applyitemholder.ownInfo.getPepoleNum());
        }
        applyActivity.startActivity(intent);
    }
}

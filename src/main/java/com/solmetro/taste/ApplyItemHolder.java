/*
 * Per-row state for the apply list of MyApplypfListActivity. ApplyItemClickListener reads kind to
 * choose friendInfo (0) or ownInfo.
 */
package com.solmetro.taste;

import com.solmetro.classes.PleaseFoodItem;

class ApplyItemHolder
{
    final MyApplypfListActivity applyActivity;
    int kind;
    PleaseFoodItem ownInfo;
    PleaseFoodItem friendInfo;
    UserInfo pfDetail;
    int state;
    boolean checked;

    /**
     * Starts as kind 0, with no items or detail, state 0 and unchecked.
     */
    ApplyItemHolder(MyApplypfListActivity activity)
    {
        applyActivity = activity;
        kind = 0;
        ownInfo = null;
        friendInfo = null;
        pfDetail = null;
        state = 0;
        checked = false;
    }
}

/*
 * Holds the two TextViews of one answer row, so AnswerListAdapter2 can rebind a recycled row from
 * its tag.
 */
package com.solmetro.taste;

import android.widget.TextView;

class AnswerViewHolder2
{

    public TextView dianmingText;
    public TextView dateText;
    final MyAnswerListActivity answerActivity;

    AnswerViewHolder2(MyAnswerListActivity activity)
    {
        answerActivity = activity;
    }
}

/*
 * Closes MyAnswerListActivity by calling finish on it whenever the view it is attached to is
 * clicked.
 */
package com.solmetro.taste;

import android.view.View;

class AnswerListBackListener
    implements android.view.View.OnClickListener
{
    final MyAnswerListActivity answerActivity;

    AnswerListBackListener(MyAnswerListActivity activity)
    {
        answerActivity = activity;
    }

    public void onClick(View view)
    {
        answerActivity.finish();
    }
}

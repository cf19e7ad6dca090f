/*
 * Keeps a level row's label so that a recycled row can be refilled without another findViewById.
 */
package com.solmetro.taste;

import android.widget.TextView;

class UserLevelViewHolder
{

    final UserLevelAdapter adapter;
    TextView label;

    UserLevelViewHolder(UserLevelAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}

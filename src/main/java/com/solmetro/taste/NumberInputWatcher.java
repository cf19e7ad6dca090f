/*
 * Keeps the dial input's font size fitted to its length and refilters contacts on each edit. It
 * shares state with the activity: scrollPosition holds the previous text length, and scrollOffset
 * holds the working size in pixels. DialpadClickListener sets searching on delete, so a shrinking
 * text may grow its font back.
 */
package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

class NumberInputWatcher
    implements TextWatcher
{

    public void afterTextChanged(Editable editable)
    {
        activity.filterContacts();
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        if(!"".equals(activity.numberInput.getText().toString().trim()))
            return;
        // Runs only while the input is still empty; for example, a 720 px wide screen gives 45 px.
        activity.scrollOffset = (float)activity.app.getScreenWidth() * 0.0625F;
        activity.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scrollOffset);
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        String s = activity.numberInput.getText().toString().trim();
        int l = activity.numberInput.getLineCount();
        if(!"".equals(s))
        {
            activity.scrollOffset = activity.numberInput.getTextSize();
            if(l > 1)
            {
                // Text that wraps to a second line shrinks by (n-1)/n, where n is the previous
                // length: 12 characters at 48 px become 44 px.
                activity.scrollOffset = ((float)(activity.scrollPosition + -1) / (float)activity.scrollPosition) * activity.numberInput.getTextSize();
                activity.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scrollOffset);
            } else
            if(activity.numberInput.getText().toString().length() < activity.scrollPosition && activity.scrollOffset < 80F && activity.searching)
            {
                // Reaching this branch needs a length of at least 1 and below scrollPosition, so
                // the divisor is at least 1. Growth is capped at 80 px.
                activity.scrollOffset = ((float)activity.scrollPosition / (float)(activity.scrollPosition + -1)) * activity.numberInput.getTextSize();
                if(activity.scrollOffset > 80F)
                    activity.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80F);
                else
                    activity.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scrollOffset);
                activity.searching = false;
            }
        } else
        {
            // This overload uses scaled-pixel units, unlike the pixel sizes above.
            activity.numberInput.setTextSize(30F);
        }
        activity.scrollPosition = activity.numberInput.getText().toString().length();
        float f = activity.numberInput.getTextSize();
        System.out.println(f);
    }

    final NetPhoneCallActivity activity;

    NumberInputWatcher(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}

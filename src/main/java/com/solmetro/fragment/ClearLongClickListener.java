/*
 * Long-pressing the attached view empties the fragment's number input, which makes
 * NumberInputWatcher refilter the contacts.
 */
package com.solmetro.fragment;

import android.view.View;

class ClearLongClickListener implements View.OnLongClickListener
{
    final PhoneRecordsFragment owner;

    ClearLongClickListener(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

    /**
     * 长按时，输入数字的文本框置空
     */
    @Override
    public boolean onLongClick(View view)
    {
        // Skips setText on an already empty field so no text-change callbacks fire.
        if (!owner.numberInput.getText().toString().equals(""))
        {
            owner.numberInput.setText("");
        }
        // Returning true consumes the long press, so a normal click is not delivered as well.
        return true;
    }
}

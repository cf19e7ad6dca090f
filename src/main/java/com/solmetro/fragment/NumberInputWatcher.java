/*
 * Keeps the number input's font size in step with its length and refilters contacts after every
 * change. beforeTextChanged resets the size when the field is empty. onTextChanged shrinks or
 * grows the size using the previous length kept in owner.pageIndex. afterTextChanged calls
 * filterContacts.
 */
package com.solmetro.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

class NumberInputWatcher implements TextWatcher
{
    final PhoneRecordsFragment owner;

    NumberInputWatcher(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        //输入的电话号码改变时，过滤同步联系人
        owner.filterContacts();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        if ("".equals(owner.numberInput.getText().toString().trim()))
        {
            // When the field is empty, the size restarts at one sixteenth of the screen width; for
            // example, 640 gives 40.
            owner.lastY = owner.app.getScreenWidth() * 0.0625F;
            owner.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.lastY);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        String s = owner.numberInput.getText().toString().trim();
        int line = owner.numberInput.getLineCount();
        if (!"".equals(s))
        {
            // lastY starts as the current size in pixels and changes the view only in the two
            // branches below.
            owner.lastY = owner.numberInput.getTextSize();
            if (line > 1)
            {
                // Wrapped text shrinks the font by (n-1)/n for previous length n: with n = 10, 40
                // px becomes 36 px; this repeats on each change while the text still spans more
                // than one line.
                owner.lastY = (float) (owner.pageIndex - 1) / owner.pageIndex * owner.numberInput.getTextSize();
                owner.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.lastY);
            } else if (owner.numberInput.getText().toString().length() < owner.pageIndex && owner.lastY < 80F
                    && owner.ready)
            {
                // Growth happens once after a bt_del press sets ready, when the text got shorter
                // and the size is under 80 px: n = 10 turns 36 px into 40 px, and any result above
                // 80 is clamped to 80.
                owner.lastY = (float) owner.pageIndex / (owner.pageIndex - 1) * owner.numberInput.getTextSize();
                if (owner.lastY > 80F)
                    owner.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80F);
                else
                    owner.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.lastY);
                owner.ready = false;
            }
        } else
        {
            // Empty or whitespace-only text falls back to 30 in the default unit of
            // setTextSize(float), scaled pixels, not the pixel unit used elsewhere.
            owner.numberInput.setTextSize(30F);
        }
        // Records the untrimmed length for the next change's ratio.
        owner.pageIndex = owner.numberInput.getText().toString().length();
    }
}

/*
 * Watches the chat input box. Non-empty text swaps the face icon for the send button, and empty
 * text swaps them back; typing also records a cursor position.
 */
package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class InputWatcher
  implements TextWatcher
{
  final FriendTalkActivity activity;
  private int cursorPos = 0;
  
  InputWatcher(FriendTalkActivity activity)
  {
    this.activity = activity;
  }
  
  public void afterTextChanged(Editable editable)
  {
    Log.i("input1", activity.messageInput.getText().toString());
    if (editable.length() != 0)
    {
      activity.findViewById(R.id.iv_face).setVisibility(View.GONE);
      activity.findViewById(R.id.tv_send).setVisibility(View.VISIBLE);
      return;
    }
    activity.findViewById(R.id.iv_face).setVisibility(View.VISIBLE);
    activity.findViewById(R.id.tv_send).setVisibility(View.GONE);
  }
  
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    if (!FriendTalkActivity.isLoading) {
      // Typing 3 characters at index 5 stores 8, the position just after them. Changes made while
      // isLoading is set are ignored.
      this.cursorPos = (start + count);
    }
  }
}

/*
 * Jumps the contact list to the first entry under a tapped index letter, using the activity's
 * contact adapter to turn the letter into a list position.
 */
package com.solmetro.taste;

import com.solmetro.classes.StringCallback;

class AddFriendLetterListener implements StringCallback {
  final AddFriendActivity activity;

  AddFriendLetterListener(AddFriendActivity activity) {
    this.activity = activity;
  }

  public void onReceive(String letter) {
    if(this.activity.contactAdapter != null) {
      // Only the first character is used. An empty string would make charAt throw.
      int position = this.activity.contactAdapter.getPositionForSection(letter.charAt(0));
      // A position of -1 leaves the list where it is.
      if(position != -1) {
        this.activity.contactList.setSelection(position);
      }
    }

  }
}

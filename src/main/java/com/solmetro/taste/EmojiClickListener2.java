/*
 * Emoji picker click handler that appends the tapped emoji to the activity's reply editor, as the
 * emoji's name text overlaid with the matching drawable.
 */
package com.solmetro.taste;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

class EmojiClickListener2 implements View.OnClickListener {
  final MyNearlyBBSListActivity activity;

  EmojiClickListener2(MyNearlyBBSListActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    String key = (String) ((ImageView) view).getTag();
    // The reflective field lookup throws if no drawable field has the tag's name; the empty catch
    // then leaves the editor unchanged.
    try {
      // the view's tag is the name of the drawable resource field
      Bitmap bmp = BitmapFactory
          .decodeResource(this.activity.getResources(), Integer.parseInt(
              DrawableIds.class.getDeclaredField(key).get(null).toString()));
      ImageSpan span = new ImageSpan(this.activity, bmp);
      SpannableString spannable = new SpannableString(key);
      // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span covers the whole key, so the inserted name
      // text displays as the image.
      spannable.setSpan(span, 0, key.length(), 33);
      this.activity.replyEdit.append(spannable);
    } catch (Exception e) {
    }
  }
}

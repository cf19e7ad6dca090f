/*
 * Inserts a chosen face icon into the activity's message box when a face button is tapped. The
 * button's tag names a static field of DrawableIds; reflection reads that field's value as a
 * drawable resource id, and the decoded bitmap becomes an ImageSpan over the tag text, so the box
 * shows the icon while its text holds the name.
 */
package com.solmetro.taste;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

class FaceInsertListener implements View.OnClickListener {
    final FriendTalkActivity activity;

    FaceInsertListener(FriendTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String faceText = (String) ((ImageView) v).getTag();
        try {
            Field f = DrawableIds.class.getDeclaredField(faceText);
            // The field must be static because it is read with a null target; any failure, such as
            // an unknown name, is caught below and the box stays unchanged.
            int drawableId = Integer.parseInt(f.get(null).toString());
            Bitmap bitmap = BitmapFactory.decodeResource(
                    activity.getResources(), drawableId);
            ImageSpan span = new ImageSpan(activity, bitmap);
            SpannableString spanText = new SpannableString(faceText);
            spanText.setSpan(span, 0, faceText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // append the icon to the message box
            int index = activity.messageInput.getSelectionStart();// 获取光标所在位置
            Editable edit = activity.messageInput.getEditableText();// 获取EditText的文字
            // A cursor of -1, as when there is no selection, or one at the very end appends
            // instead of inserting.
            if (index < 0 || index >= edit.length()) {
                edit.append(spanText);
            } else {
                edit.insert(index, spanText);// 光标所在位置插入文字
            }
        } catch (Exception e) {
        }
    }
}

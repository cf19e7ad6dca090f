/*
 * Inserts an emoticon into the reply input. The tapped ImageView's tag names a field of
 * DrawableIds whose value is the resource id, and that image is drawn over the name's text through
 * an ImageSpan.
 */
package com.solmetro.taste;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

class EmojiClickListener implements View.OnClickListener{
	final YouYouQuanActivity activity;

	EmojiClickListener(YouYouQuanActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ImageView iv = (ImageView) v;
		String emotion = (String) iv.getTag();
		Bitmap bitmap = null;
		String id = "";
		// Any failure, such as a tag that names no field, leaves the input unchanged because the
		// exception is swallowed.
		try {
			id = DrawableIds.class.getDeclaredField(emotion).get(null).toString();
			// 通过反射按表情名取得资源ID
			bitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(id));
			ImageSpan imageSpan = new ImageSpan(activity, bitmap);
			SpannableString spannableString = new SpannableString(emotion);

			spannableString.setSpan(imageSpan, 0, emotion.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			activity.replyInput.append(spannableString);
		} catch (Exception e) {
		}

	}
}

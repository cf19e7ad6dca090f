package com.solmetro.classes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.solmetro.taste.DrawableIds;

/**
 * Click listener of the face (emoji) cells that ChatUtil.setupFacePager wires up. The clicked
 * cell's tag is a face name: it names the DrawableIds field holding the icon, and it is the text
 * inserted at the cursor of the edit box, drawn as that icon. An unknown name inserts nothing.
 */
public class FaceClickListener implements View.OnClickListener {

	private final Activity activity;
	private final EditText editText;

	public FaceClickListener(Activity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		String faceName = (String) ((ImageView) v).getTag();
		try {
			int drawableId = DrawableIds.class.getDeclaredField(faceName).getInt(null);
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);
			SpannableString spanText = new SpannableString(faceName);
			spanText.setSpan(new ImageSpan(activity, bitmap), 0, faceName.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			int index = editText.getSelectionStart();
			Editable edit = editText.getEditableText();
			if (index < 0 || index >= edit.length()) {
				edit.append(spanText);
			} else {
				edit.insert(index, spanText);
			}
		} catch (Exception e) {
		}
	}
}

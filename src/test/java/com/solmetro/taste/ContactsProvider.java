package com.solmetro.taste;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The device's address book, which the host provides: its phone numbers (one row each, ordered by
 * contact), all of them through Phone.CONTENT_URI or those of one number through its filter path.
 * No contact has a photo.
 */
public class ContactsProvider extends ContentProvider {

	/** Contact id, name, number. */
	static final Object[][] PHONES = { { 1L, "阿杰", "138 0000 0002" }, { 2L, "王五", "139-1234-5678" },
			{ 3L, "李四", "13600001111" }, { 3L, "李四", "020-81380388" } };

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		boolean phones = uri.getPath().startsWith("/data/phones");
		String filter = uri.getPath().startsWith("/data/phones/filter/") ? uri.getLastPathSegment() : null;
		MatrixCursor cursor = new MatrixCursor(projection != null ? projection
				: new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER });
		if (uri.getPath().endsWith("/" + Contacts.Photo.CONTENT_DIRECTORY)) {
			cursor.newRow().add(Contacts.Photo.PHOTO, photo());
		}
		for (Object[] phone : PHONES) {
			if (phones && (filter == null || DianhuabenActivity.normalizePhone((String) phone[2]).equals(filter))) {
				MatrixCursor.RowBuilder row = cursor.newRow();
				row.add(Phone.CONTACT_ID, phone[0]).add(Phone.DISPLAY_NAME, phone[1]).add(Phone.NUMBER, phone[2]);
			}
		}
		return cursor;
	}

	private byte[] photo() {
		try (InputStream in = getContext().getResources().openRawResource(R.drawable.peoplephoto)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}

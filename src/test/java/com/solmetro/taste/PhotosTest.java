package com.solmetro.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * My album from page 3 ("我的相册"): photos from the camera or picked in the gallery are uploaded,
 * my photos are viewed full size and deleted. The device plays the camera (it writes the picture
 * where the app asked) and the gallery (a MediaStore provider of picture files). The tests share
 * one backend stand-in, so each signs in as its own user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PhotosTest {

	@Test
	public void aPhotoFromTheCameraIsUploadedToMyAlbum() throws Exception {
		ActivityController<UserPhotoActivity> controller = album("13800000001");
		UserPhotoActivity album = controller.get();
		assertEquals("我的相册", ((TextView) album.findViewById(R.id.tv_userPhoto_title)).getText().toString());
		assertEquals(1, tiles(album).size());

		picker(album, R.id.item_popupwindows_camera);
		Intent capture = shadowOf(album).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// the camera writes the picture to the file of the scanned entry that the app's output names
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		picture(new File(Gallery.path(output)), 40, 30);
		controller.pause();
		shadowOf(album).receiveResult(capture, Activity.RESULT_OK, null);
		controller.resume();
		List<ImageView> tiles = waitForTiles(album, 2);
		assertEquals(40, bitmap(tiles.get(0)).getWidth());

		album.findViewById(R.id.tv_userPhoto_UpLoad).performClick();
		waitForToast("上传成功1张图片");
		JSONArray mine = TestApp.backend.data.getJSONArray("photos");
		JSONObject photo = mine.getJSONObject(mine.length() - 1);
		assertEquals(1001, photo.getInt("Picture_Belone_User_id"));
		JSONObject file = TestApp.backend.find("files", "name", photo.getString("Picture_Content"));
		assertTrue(file.getString("content").length() > 0);

		// the grid now shows the stored photo, loaded back from the stand-in
		for (int i = 0; i < 100 && album.photos.isEmpty(); i++) {
			Screen.settle(100);
		}
		Screen.settle(1000);
		assertEquals(photo.getString("Picture_Content"), album.photos.get(0).getDate());
		assertEquals(40, bitmap(waitForTiles(album, 2).get(0)).getWidth());
	}

	@Test
	public void picturesPickedInTheGalleryArePreviewedAndUploaded() throws Exception {
		ActivityController<UserPhotoActivity> controller = album("13800000003");
		UserPhotoActivity album = controller.get();
		String dcim = Environment.getExternalStorageDirectory() + "/DCIM/";
		gallery(dcim + "Camera/a.jpg", 30, 20);
		gallery(dcim + "Camera/b.jpg", 20, 30);
		gallery(dcim + "Screenshots/c.jpg", 10, 10);

		picker(album, R.id.item_popupwindows_Photo);
		controller.pause();
		SelectAlbumActivity folders = Robolectric.buildActivity(SelectAlbumActivity.class, Screen.waitForStart(album))
				.setup().get();
		assertEquals(2, folders.gridView.getAdapter().getCount());
		View camera = folders.gridView.getAdapter().getView(1, null, folders.gridView);
		assertEquals("Camera(2)", ((TextView) ((ViewGroup) camera).getChildAt(1)).getText().toString());
		folders.gridView.performItemClick(camera, 1, 1);
		assertTrue(folders.isFinishing());

		// newest first: b, then a
		MultiplePhotoActivity pick = Robolectric.buildActivity(MultiplePhotoActivity.class, Screen.waitForStart(folders))
				.setup().get();
		assertEquals(2, pick.photoGrid.getAdapter().getCount());
		pick.photoGrid.getAdapter().getView(0, null, pick.photoGrid).performClick();
		pick.photoGrid.getAdapter().getView(1, null, pick.photoGrid).performClick();
		assertEquals("完成(2)", pick.confirmButton.getText().toString());
		pick.confirmButton.performClick();
		assertTrue(pick.isFinishing());
		controller.resume();
		List<ImageView> tiles = waitForTiles(album, 3);

		// the first picked picture previewed, deleted there, and the choice kept
		tiles.get(0).performClick();
		controller.pause();
		Intent preview = shadowOf(album).getNextStartedActivity();
		assertEquals(0, preview.getIntExtra("ID", -1));
		PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, preview).setup().get();
		assertEquals(2, photos.pagerAdapter.getCount());
		photos.findViewById(R.id.photo_bt_del).performClick();
		assertEquals(1, photos.pagerAdapter.getCount());
		photos.findViewById(R.id.photo_bt_enter).performClick();
		assertTrue(photos.isFinishing());
		controller.resume();
		tiles = waitForTiles(album, 2);
		assertEquals(30, bitmap(tiles.get(0)).getWidth());

		album.findViewById(R.id.tv_userPhoto_UpLoad).performClick();
		waitForToast("上传成功1张图片");
		assertEquals(1, photosOf(1003));
	}

	@Test
	public void myPhotosAreViewedFullSizeAndDeleted() throws Exception {
		UserPhotoActivity album = album("13800000002").get();
		List<ImageView> tiles = waitForTiles(album, 3);
		// the older photo first
		assertEquals(64, bitmap(tiles.get(0)).getWidth());
		assertEquals(48, bitmap(tiles.get(1)).getWidth());

		tiles.get(0).performClick();
		ListView menu = (ListView) album.popupWindow.getContentView();
		assertEquals("查看", menu.getAdapter().getItem(0));
		assertEquals("删除", menu.getAdapter().getItem(1));
		menu.performItemClick(null, 0, 0);
		assertFalse(album.popupWindow.isShowing());
		Intent show = shadowOf(album).getNextStartedActivity();
		assertEquals(0, show.getIntExtra("currentIndex", -1));
		ActivityController<ShowPhotoActivity> opened = Robolectric.buildActivity(ShowPhotoActivity.class, show).setup();
		ShowPhotoActivity viewer = opened.get();
		assertEquals(64, bitmap(shown(viewer, 0)).getWidth());
		// turned to the next photo, and the device turned sideways; a tap on it closes the viewer
		((android.support.v4.view.ViewPager) viewer.findViewById(R.id.vp_showPhoto)).setCurrentItem(1);
		assertEquals(48, bitmap(shown(viewer, 1)).getWidth());
		viewer = opened.recreate().get();
		assertEquals(1, ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.vp_showPhoto)).getCurrentItem());
		assertEquals(48, bitmap(shown(viewer, 1)).getWidth());
		shown(viewer, 1).performClick();
		assertTrue(viewer.isFinishing());

		tiles.get(1).performClick();
		((ListView) album.popupWindow.getContentView()).performItemClick(null, 1, 1);
		tiles = waitForTiles(album, 2);
		assertEquals(1, photosOf(1002));
		assertNull(TestApp.backend.find("photos", "_id", 2));
		assertNull(TestApp.backend.find("files", "name", "photo_2.jpg"));
	}

	@Test
	public void anUploadWantsAPictureAndTheAlbumHoldsNineAtMost() throws Exception {
		ActivityController<UserPhotoActivity> controller = album("13800000004");
		UserPhotoActivity album = controller.get();
		album.findViewById(R.id.tv_userPhoto_UpLoad).performClick();
		assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
		assertFalse(TestApp.backend.calls().contains("ActionUploadImageToPhotos"));

		for (int i = 0; i < 10; i++) {
			gallery(Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + i + ".jpg", 10, 10);
		}
		picker(album, R.id.item_popupwindows_Photo);
		controller.pause();
		SelectAlbumActivity folders = Robolectric.buildActivity(SelectAlbumActivity.class, Screen.waitForStart(album))
				.setup().get();
		folders.gridView.performItemClick(null, 0, 0);
		MultiplePhotoActivity pick = Robolectric.buildActivity(MultiplePhotoActivity.class, Screen.waitForStart(folders))
				.setup().get();
		for (int i = 0; i < 10; i++) {
			pick.photoGrid.getAdapter().getView(i, null, pick.photoGrid).performClick();
		}
		Screen.settle(0);
		assertEquals("最多上传9张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("完成(9)", pick.confirmButton.getText().toString());
		pick.confirmButton.performClick();
		controller.resume();
		// nine picked photos and no add tile
		List<ImageView> tiles = waitForTiles(album, 9);
		assertNotNull(bitmap(tiles.get(8)));
		// leaving the album drops the photos not uploaded
		album.findViewById(R.id.iv_userPhoto_back).performClick();
		assertTrue(album.isFinishing());
		controller.pause().stop().destroy();
		assertEquals(0, com.solmetro.util.PhotoCache.paths.size());
	}

	/**
	 * Nothing in the app starts the image editor: it is started as the manifest declares it, with
	 * the picture's path.
	 */
	@Test
	public void theImageEditorHandsBackThePictureWithItsTextOrUnchanged() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the app runs, on its main screen
		Robolectric.buildActivity(GoodTasteMainActivity.class).setup();
		Screen.settle(1000);
		String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/dish.jpg";
		picture(new File(path), 60, 40);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class).putExtra("path", path);

		EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, start).setup().get();
		((TextView) editor.findViewById(R.id.et_editContent)).setText("好吃");
		editor.findViewById(R.id.tv_finish).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		String edited = shadowOf(editor).getResultIntent().getStringExtra("path");
		assertTrue(edited.contains("/UU/Cache/") && edited.endsWith("/startPF2.jpg"));
		assertEquals(60, android.graphics.BitmapFactory.decodeFile(edited).getWidth());

		editor = Robolectric.buildActivity(EditImageActivity.class, start).setup().get();
		editor.findViewById(R.id.tv_skip).performClick();
		assertEquals(path, shadowOf(editor).getResultIntent().getStringExtra("path"));

		// a picture that is not there closes the editor
		start.putExtra("path", path + ".gone");
		assertTrue(Robolectric.buildActivity(EditImageActivity.class, start).create().get().isFinishing());
	}

	// ---- helpers

	/** Signs in, opens page 3's "我的相册" and lets its photos load. */
	private static ActivityController<UserPhotoActivity> album(String account) throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		// the device's SD card, where the camera and the app keep pictures
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GoodTasteMainActivity main = Robolectric.buildActivity(GoodTasteMainActivity.class).setup().get();
		Screen.settle(1000);
		Screen.signIn(main, account, "123456");
		main.tabButton3.performClick();
		Screen.settle(0);
		main.personCenterFragment.getView().findViewById(R.id.ll_gerenMyPhoto).performClick();
		ActivityController<UserPhotoActivity> controller = Robolectric.buildActivity(UserPhotoActivity.class,
				Screen.waitForStart(main)).setup();
		Screen.settle(1000);
		return controller;
	}

	/** The album's tiles in grid order: stored photos, picked photos, the add tile. */
	private static List<ImageView> tiles(UserPhotoActivity album) {
		List<ImageView> out = new ArrayList<ImageView>();
		LinearLayout rows = (LinearLayout) album.findViewById(R.id.ll_showAllPhoto);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				out.add((ImageView) row.getChildAt(j));
			}
		}
		return out;
	}

	private static List<ImageView> waitForTiles(UserPhotoActivity album, int count) throws Exception {
		for (int i = 0; i < 100 && tiles(album).size() != count; i++) {
			Screen.settle(100);
		}
		assertEquals(count, tiles(album).size());
		return tiles(album);
	}

	/** Taps the add tile and the picker's button. */
	private static void picker(UserPhotoActivity album, int button) {
		List<ImageView> tiles = tiles(album);
		tiles.get(tiles.size() - 1).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(button).performClick();
	}

	/** The photo of the viewer's page. */
	private static ImageView shown(ShowPhotoActivity viewer, int page) throws Exception {
		for (int i = 0; i < 100 && ShowPhotoActivity.photoAdapter.getItem(page).getView() == null; i++) {
			Screen.settle(100);
		}
		return (ImageView) ShowPhotoActivity.photoAdapter.getItem(page).getView().findViewById(R.id.iv_showPhoto);
	}

	private static int photosOf(int userId) throws Exception {
		int count = 0;
		JSONArray photos = TestApp.backend.data.getJSONArray("photos");
		for (int i = 0; i < photos.length(); i++) {
			if (photos.getJSONObject(i).getInt("Picture_Belone_User_id") == userId) {
				count++;
			}
		}
		return count;
	}

	/** A picture on the device, as the gallery lists it. */
	private static void gallery(String path, int width, int height) throws Exception {
		picture(new File(path), width, height);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, path);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/** The picture a view shows once it is loaded. */
	private static Bitmap bitmap(ImageView view) throws Exception {
		for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
			Screen.settle(100);
		}
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** A picture file as the camera or the gallery holds it. */
	private static void picture(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void waitForToast(String text) throws Exception {
		for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Screen.settle(100);
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The device's pictures (MediaStore images): rows put in by insert or by the scan of a file
	 * (as the camera's output is scanned), read back by query, newest first.
	 */
	public static class Gallery extends ContentProvider {

		static final String[] COLUMNS = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		static final List<Object[]> rows = new ArrayList<Object[]>();

		/** The file of a picture's entry. */
		static String path(Uri uri) {
			Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			cursor.moveToFirst();
			return cursor.getString(0);
		}

		@Override
		public boolean onCreate() {
			rows.clear();
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = rows.size() - 1; i >= 0; i--) {
				Object[] row = rows.get(i);
				if (uri.getLastPathSegment().equals(String.valueOf(row[0])) || uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
					Object[] values = new Object[projection.length];
					for (int j = 0; j < projection.length; j++) {
						values[j] = row[java.util.Arrays.asList(COLUMNS).indexOf(projection[j])];
					}
					cursor.addRow(values);
				}
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			File file = new File(values.getAsString(MediaStore.Images.Media.DATA));
			rows.add(new Object[] { rows.size() + 1, file.getPath(), file.getParent().hashCode(),
					file.getParentFile().getName() });
			return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(rows.size()));
		}

		@Override
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, arg);
			android.os.Bundle out = new android.os.Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
			return out;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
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
}

/*
 * A screen shows the logged-in user's favorites. With no user (id -1) it shows a toast and
 * finishes at once. Otherwise it shows the data area and starts loading if the network is up, or
 * shows an empty image if it is not. start2 marks loaded and runs FavoriteLoadTask, so onResume
 * retries only while nothing has been loaded and the network is available. A menu item toggles the
 * adapter's select mode, and a RESULT_OK reply to request 100 closes this screen with RESULT_OK as
 * well.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.DishListAdapter;
import com.solmetro.receiver.SyncTask;

import java.util.List;

public class ShoucangListActivity extends Activity implements SyncTask {

	ListView favoriteList;
	TextView deleteButton;
	LinearLayout deleteBar;
	private TextView confirmDeleteButton, cancelDeleteButton;
	private ImageButton backButton;
	private FavoriteActionClickListener clickListener;
	GoodTasteApplication app;
	List favorites;
	List selectedFavorites;
	DishListAdapter favoriteAdapter;
	private boolean loadingNow = false;
	Dialog loadingDialog;
	LinearLayout dataLayout;
	ImageView emptyImage;
	int showType = 0;
	private boolean loaded = false;

	private void initViews() {
		clickListener = new FavoriteActionClickListener(this);
		dataLayout = (LinearLayout) findViewById(R.id.ll_showData);
		emptyImage = (ImageView) findViewById(R.id.iv_nofind);
		favoriteList = (ListView) findViewById(R.id.lv_soucangliebiao);
		backButton = (ImageButton) findViewById(R.id.ib_soucangfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		deleteButton = (TextView) findViewById(R.id.tv_soucang_delete);
		deleteBar = (LinearLayout) findViewById(R.id.ll_soucang_delete);
		confirmDeleteButton = (TextView) findViewById(R.id.tv_soucang_delete_ok);
		cancelDeleteButton = (TextView) findViewById(R.id.tv_soucang_delete_cancel);
		deleteBar.setVisibility(View.GONE);
		deleteButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		confirmDeleteButton.setOnClickListener(clickListener);
		cancelDeleteButton.setOnClickListener(clickListener);
	}

	/**
	 * CallBack 方法
	 */
	@Override
	public void start2() {
		// The flag is set before the task runs, so onResume will not start a second load even
		// while this one is still going.
		loaded = true;
		FavoriteLoadTask listTask = new FavoriteLoadTask(this);
		listTask.execute();
	}

	@Override
	public boolean isRunning() {
		// This reports whether a load has ever been started, not whether one is still in progress.
		return loaded;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child's success is passed upward and this screen closes, so its own caller also sees
		// RESULT_OK.
		if (100 == requestCode && resultCode==RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) this.getApplication();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shoucang_list);
		// An id of -1 means no one is logged in. initViews is then skipped, so none of the view
		// fields are set.
		if (app.getUserId() == -1) {
			Toast.makeText(this, "你尚未登陆，不能查看", 1000).show();
			finish();
		} else {
			Intent intent = getIntent();
			showType = intent.getIntExtra("showType", 0);
			initViews();
			// 判断联网是否有网络
			if (app.isNetworkAvailable()) {
				dataLayout.setVisibility(View.VISIBLE);
				emptyImage.setVisibility(View.GONE);
				start2();
			} else {
				dataLayout.setVisibility(View.GONE);
				emptyImage.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.muti_select:
			// When select mode is on, the title goes back to 选择 and the delete button is hidden.
			// Otherwise select mode turns on, the list redraws and the delete button gets a
			// FavoriteDeleteClickListener, which replaces the one set in initViews.
			if (favoriteAdapter.isSelectMode()) {
				item.setTitle("选择");
				deleteButton.setVisibility(View.GONE);
				favoriteAdapter.setSelectMode(false);
			} else {

				favoriteAdapter.setSelectMode(true);
				deleteButton.setVisibility(View.VISIBLE);
				favoriteAdapter.notifyDataSetChanged();
				item.setTitle("取消");
				deleteButton.setOnClickListener(new FavoriteDeleteClickListener(
						this));
			}
			break;
		default:
			break;
		}
		// The method returns true for every item, including ids that no case matched.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This covers a start without network: once connectivity returns, the next resume loads
		// the list.
		if (!loaded && app.isNetworkAvailable()) {
			start2();
		}
	}
}

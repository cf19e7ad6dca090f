/*
 * Builds one of three main tabs, chosen by the "arg" string in the fragment's arguments: call
 * records with a dial pad, a friend list, or a pull-to-refresh meal list. onCreateView picks the
 * builder, which inflates the layout, wires listeners and starts an asynchronous load task. Most
 * listeners are small helper classes that keep a reference back to this fragment and read its
 * fields, such as app, numberDisplay and callRecordList. The dial-pad keys and the friend-list
 * header share the fragment's own onClick.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.solmetro.kicall.OutgoingCallActivity;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class MainTabFragment extends Fragment implements View.OnClickListener {

	/**
	 * Set in onCreateView. onResume and the helper listeners read it, so they work only after the
	 * view has been created.
	 */
	GoodTasteApplication app;

	String tabName;// Tab名称
	/**
	 * Phone number used for account lookups by AddFriendTask2 and by the task started in
	 * loadUserInfo.
	 */
	String userAccount;

	/**
	 * Filled by loadCallLog and read row by row by CallRecordAdapter.
	 */
	List callRecordList;
	List friends;
	List friendList;
	List restaurantList;

	ListView callRecordListView;// 通话记录列表

	ExpandableListView friendListView;// 好友列表
	ListView restaurantListView;
	private TextView addFriendText, otherText;
	private ImageButton dialButton;// 拨号按钮
	TextView numberDisplay;// 电话号码显示框
	private TableLayout dialpadLayout;// 拨号键盘
	private ImageView hideDialpadText;// 电话簿和隐藏键盘文本显示
	private Button buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive,
			buttonSix, buttonSeven, buttonEight, buttonNine, buttonZero;
	private ImageView buttonCall, buttonDel;
	private FindFriendDialog findFriendDialog;

	public MainTabFragment() {
	}

	private View createCallRecordsView(LayoutInflater inflater,
			ViewGroup container) {
		View callRecordsView = null;
		callRecordsView = inflater.inflate(R.layout.phonerecords, container,
				false);
		callRecordListView = (ListView) callRecordsView
				.findViewById(R.id.lv_dianhuajilu);
		numberDisplay = (TextView) callRecordsView
				.findViewById(R.id.et_dianhuajiluhaoma);

		hideDialpadText = (ImageView) callRecordsView
				.findViewById(R.id.tv_dianhuajiluyinchang);
		dialpadLayout = (TableLayout) callRecordsView
				.findViewById(R.id.gl_dianhuabohao);
		// Keys are looked up inside callRecordsView, so they can only be bound after the layout is
		// inflated.
		bindDialpadButtons(callRecordsView);
		dialButton = (ImageButton) callRecordsView.findViewById(R.id.et_QuickCall);

		dialButton.setOnClickListener(new CallButtonClickListener(this));

		callRecordListView
				.setOnItemClickListener(new CallRecordItemClickListener(this));
		hideDialpadText.setOnClickListener(new PhoneBookClickListener(this));

		// The load task runs asynchronously, so the view is returned before its data arrives.
		final LoadGoodsTask loadGoodsTask = new LoadGoodsTask(this);
		loadGoodsTask.execute(new Void[0]);
		return callRecordsView;
	}

	final void loadCallLog() {
		// Queries the whole system call log with no projection, selection or sort order, so the
		// provider's default order applies.
		Cursor cursor = getActivity().getContentResolver().query(
				CallLog.Calls.CONTENT_URI, null, null, null, null);
		try {
		// An empty log returns early: the finally block still closes the cursor, but the list is
		// not reversed.
		if (!cursor.moveToFirst()) {
			return;
		}
		do {
			PfMessage callRecord = new PfMessage();
			String nmuber = cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.NUMBER));
			callRecord.setNickname(nmuber);
			// TYPE is parsed, but the switch has only a default branch, so every call type is
			// recorded the same way.
			int type = Integer.parseInt(cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.TYPE)));
			switch (type) {

			default:
				// DATE is epoch milliseconds, formatted with the pattern below in the device's
				// default time zone.
				long lmj = Long.parseLong(cursor.getString(cursor
						.getColumnIndexOrThrow(CallLog.Calls.DATE)));
				SimpleDateFormat sfd = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date date = new Date(lmj);
				callRecord.setCallTime(sfd.format(date));
				callRecord.setAccount(cursor.getString(cursor
						.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)));
				cursor.getString(cursor
						.getColumnIndexOrThrow(CallLog.Calls.DURATION));
				// Records are appended, so entries already in callRecordList stay in front of
				// them.
				callRecordList.add(callRecord);
			}

		} while (cursor.moveToNext());
		} finally {
			cursor.close();
		}
		// The whole list is reversed, earlier entries included: rows read as A, B, C end up as C,
		// B, A.
		Collections.reverse(callRecordList);
	}

	/**
	 * All twelve keys route to this fragment's onClick, which tells them apart by view id.
	 */
	private void bindDialpadButtons(View callRecordsView) {
		buttonOne = (Button) callRecordsView.findViewById(R.id.bt_one);
		buttonTwo = (Button) callRecordsView.findViewById(R.id.bt_two);
		buttonThree = (Button) callRecordsView.findViewById(R.id.bt_three);
		buttonFour = (Button) callRecordsView.findViewById(R.id.bt_four);
		buttonFive = (Button) callRecordsView.findViewById(R.id.bt_five);
		buttonSix = (Button) callRecordsView.findViewById(R.id.bt_six);
		buttonSeven = (Button) callRecordsView.findViewById(R.id.bt_seven);
		buttonEight = (Button) callRecordsView.findViewById(R.id.bt_eight);
		buttonNine = (Button) callRecordsView.findViewById(R.id.bt_nine);
		buttonZero = (Button) callRecordsView.findViewById(R.id.bt_zero);
		buttonCall = (ImageView) callRecordsView.findViewById(R.id.bt_call);
		buttonDel = (ImageView) callRecordsView.findViewById(R.id.bt_del);

		buttonOne.setOnClickListener(this);
		buttonTwo.setOnClickListener(this);
		buttonThree.setOnClickListener(this);
		buttonFour.setOnClickListener(this);
		buttonFive.setOnClickListener(this);
		buttonSix.setOnClickListener(this);
		buttonSeven.setOnClickListener(this);
		buttonEight.setOnClickListener(this);
		buttonNine.setOnClickListener(this);
		buttonZero.setOnClickListener(this);
		buttonDel.setOnClickListener(this);
		buttonCall.setOnClickListener(this);

	}

	private View createFriendsView(LayoutInflater inflater, ViewGroup container) {
		View friendsView = null;
		friendsView = inflater.inflate(R.layout.fragment_friend, container,
				false);
		// The header is inflated separately and added to the expandable list, so the add and other
		// texts scroll with the list.
		View ElvHeaderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.elv_header, null, true);
		friendListView = (ExpandableListView) friendsView
				.findViewById(R.id.elv_friendlist);
		friendListView.addHeaderView(ElvHeaderView);
		addFriendText = (TextView) ElvHeaderView
				.findViewById(R.id.tv_elvheader_tianjia);
		otherText = (TextView) ElvHeaderView
				.findViewById(R.id.tv_elvheader_qita);

		// Friend data loads asynchronously; onResume repeats the same load for a logged-in user.
		final LoadDishesTask loadDishesTask = new LoadDishesTask(this);
		loadDishesTask.execute(new Void[0]);

		addFriendText.setOnClickListener(this);
		otherText.setOnClickListener(this);

		friendListView
				.setOnChildClickListener(new FriendChildClickListener(this));

		return friendsView;
	}

	final void loadUserInfo() {
		// Runs a registration check for userAccount in a background task.
		final CheckRegisterTask checkRegisterTask = new CheckRegisterTask(this,
				userAccount);
		checkRegisterTask.execute(new Void[0]);
	}

	private View createRestaurantsView(LayoutInflater inflater,
			ViewGroup container) {
		View restaurantsView = null;
		restaurantsView = inflater.inflate(R.layout.fragment_wodeyuefan,
				container, false);
		// PullToRefreshListView wraps a plain ListView; the item click listener is set on the
		// inner view returned by getRefreshableView.
		restaurantListView = ((PullToRefreshListView) restaurantsView
				.findViewById(R.id.gv_wodeyuefan)).getRefreshableView();

		final LoadCommentsTask loadCommentsTask = new LoadCommentsTask(this);
		loadCommentsTask.execute(new Void[0]);

		restaurantListView
				.setOnItemClickListener(new RestaurantItemClickListener(this));

		return restaurantsView;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The arguments must carry "arg"; without them getArguments returns null and this line
		// throws.
		tabName = getArguments().getString("arg");
		app = (GoodTasteApplication) getActivity().getApplication();
		View contentView = null;
		// Any tab name other than the three below leaves contentView null, so the fragment shows
		// no view.
		if (tabName.equals("记录")) {
			
			
			contentView = createCallRecordsView(inflater, container);
		} else if (tabName.equals("好友")) {
			contentView = createFriendsView(inflater, container);

		} else if (tabName.equals("约饭")) {
			contentView = createRestaurantsView(inflater, container);
		}

		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.bt_one:
			// Each digit key appends its digit to the current text: "13" followed by key 5 gives
			// "135".
			numberDisplay.setText(numberDisplay.getText().toString() + "1");
			break;

		case R.id.bt_two:
			numberDisplay.setText(numberDisplay.getText().toString() + "2");
			break;

		case R.id.bt_three:
			numberDisplay.setText(numberDisplay.getText().toString() + "3");
			break;

		case R.id.bt_four:
			numberDisplay.setText(numberDisplay.getText().toString() + "4");
			break;

		case R.id.bt_five:
			numberDisplay.setText(numberDisplay.getText().toString() + "5");
			break;

		case R.id.bt_six:
			numberDisplay.setText(numberDisplay.getText().toString() + "6");
			break;

		case R.id.bt_seven:
			numberDisplay.setText(numberDisplay.getText().toString() + "7");
			break;

		case R.id.bt_eight:
			numberDisplay.setText(numberDisplay.getText().toString() + "8");
			break;

		case R.id.bt_nine:
			numberDisplay.setText(numberDisplay.getText().toString() + "9");
			break;

		case R.id.bt_zero:
			numberDisplay.setText(numberDisplay.getText().toString() + "0");
			break;
		case R.id.bt_del:
			// Delete drops one trailing character only when the display is not empty: "135"
			// becomes "13", and an empty display stays empty.
			if (!numberDisplay.getText().toString().equals("")) {
				String delStr = numberDisplay.getText().toString();
				numberDisplay.setText(delStr.substring(0,
						delStr.length() - 1));
			}
			break;
		case R.id.tv_elvheader_qita:
			startActivity(new Intent(getActivity(),
					UnreadMessageActivity.class));
			break;
		case R.id.tv_elvheader_tianjia:
			// A new dialog is created on each tap, and its ResultCallback holds a reference to
			// this fragment.
			findFriendDialog = new FindFriendDialog(getActivity(),
					R.style.findFriendDialog, this.app, new ResultCallback(this));
			findFriendDialog.show();
			break;
		case R.id.bt_call:
			// Same hand-off as CallButtonClickListener: the number is stored on the application
			// before OutgoingCallActivity starts.
			app.setDialNumber(numberDisplay.getText().toString());
			startActivity(new Intent(getActivity(), OutgoingCallActivity.class));

			break;

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads friends on each resume for a logged-in user on the friends tab; tabName and app
		// come from onCreateView, which runs before onResume.
		if (app.isLoggedIn() && tabName.equals("好友")) {
			LoadDishesTask task = new LoadDishesTask(this);
			task.execute(new Void[0]);
			Log.i("FragMent", "onResumeonResumeonResume");
		}
	}
}

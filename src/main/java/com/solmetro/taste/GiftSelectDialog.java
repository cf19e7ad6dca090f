/*
 * Shows a two-page gift picker. onCreate builds a fixed list of 15 gifts, copies per-unit points
 * from the received gifts, then lays them out three per row: nine on the first page and six on the
 * second. Cell taps go to GiftItemClickListener or GiftItemAltClickListener, which keep the one
 * selected gift in selectedGift and selectedView. GiftDialogClickListener drives the count, the
 * total points and confirm. These listeners read and write the package-visible view and selection
 * fields directly, and the confirmed gift goes to the GiftSelectCallback.
 */
package com.solmetro.taste;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GiftSelectDialog extends Dialog {
	private TableLayout giftTable = null;
	Context context;
	/**
	 * Read on confirm without a null check, so setCallback must be called before the dialog is
	 * confirmed.
	 */
	GiftSelectCallback callback = null;
	/**
	 * Rebuilt by loadGifts in onCreate; each element is also the tag of its own cell.
	 */
	private List<com.solmetro.classes.ChatMessage> gifts;
	private List<com.solmetro.classes.ChatMessage> receivedGifts;
	/**
	 * Raw list of the TableRow objects for both pages; its last element is the row currently being
	 * filled.
	 */
	private List rows;
	/**
	 * Copied into each gift's type field as its starting count; confirm later overwrites type with
	 * the chosen count.
	 */
	private int initialCount = 0;

	TextView tab1View;
	TextView tab2View;

	private TextView minusView;
	private TextView plusView;
	/**
	 * Holds the count as decimal text, which the listeners parse back with Integer.valueOf.
	 */
	TextView numberView;
	/**
	 * Shows per-unit points times the count; the listeners rewrite it on every count or selection
	 * change.
	 */
	TextView pointsView;
	private LinearLayout confirmView;
	private TextView okView;
	private TextView cancelView;
	private ViewPager pager;

	private GiftDialogClickListener clickListener;

	private com.solmetro.classes.ChatMessage pendingGift = null;
	/**
	 * Set and cleared together with selectedView by the cell listeners; null means no gift is
	 * selected.
	 */
	com.solmetro.classes.ChatMessage selectedGift = null;
	View selectedView = null;

	/**
	 * receivedGifts must not be null. Each entry needs a gift id (fromId) from 1 to 15.
	 */
	public GiftSelectDialog(Context context, List<com.solmetro.classes.ChatMessage> receivedGifts) {
		super(context);
		this.context = context;
		this.receivedGifts = receivedGifts;
	}

	/**
	 * Builds the fixed list of 15 gifts with gift ids (fromId) 1–15 in list order. The gift with
	 * id n sits at index n-1.
	 */
	private void loadGifts() {
		// Each gift is a ChatMessage used as a record: content holds its name string and iconRes
		// its image.
		gifts = new ArrayList<com.solmetro.classes.ChatMessage>();
		com.solmetro.classes.ChatMessage gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_bell);
		gift.iconRes = R.drawable.gift_bell;

		gift.type = this.initialCount;
		gift.fromId = 1;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_cake);
		gift.iconRes = R.drawable.gift_cake;
		gift.type = this.initialCount;
		gift.fromId = 2;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_camera);
		gift.iconRes = R.drawable.gift_camera;
		gift.type = this.initialCount;
		gift.fromId = 3;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_car);
		gift.iconRes = R.drawable.gift_car;
		gift.type = this.initialCount;
		gift.fromId = 4;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_watermelon);
		gift.iconRes = R.drawable.gift_watermelon;
		gift.type = this.initialCount;
		gift.fromId = 5;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_computer);
		gift.iconRes = R.drawable.gift_computer;
		gift.type = this.initialCount;
		gift.fromId = 6;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_guitar);
		gift.iconRes = R.drawable.gift_guitar;
		gift.type = this.initialCount;
		gift.fromId = 7;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_game);
		gift.iconRes = R.drawable.gift_game;
		gift.type = this.initialCount;
		gift.fromId = 8;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_hamburger);
		gift.iconRes = R.drawable.gift_hamburger;
		gift.type = this.initialCount;
		gift.fromId = 9;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_icecream);
		gift.iconRes = R.drawable.gift_icecream;
		gift.type = this.initialCount;
		gift.fromId = 10;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_mask);
		gift.iconRes = R.drawable.gift_mask;
		gift.type = this.initialCount;
		gift.fromId = 11;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_moto);
		gift.iconRes = R.drawable.gift_moto;
		gift.type = this.initialCount;
		gift.fromId = 12;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_ring);
		gift.iconRes = R.drawable.gift_ring;
		gift.type = this.initialCount;
		gift.fromId = 13;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_room);
		gift.iconRes = R.drawable.gift_room;
		gift.type = this.initialCount;
		gift.fromId = 14;
		gifts.add(gift);

		gift = new com.solmetro.classes.ChatMessage();
		gift.content = context.getResources().getString(R.string.gift_watch);
		gift.iconRes = R.drawable.gift_watch;
		gift.type = this.initialCount;
		gift.fromId = 15;
		gifts.add(gift);
		// copy the points of the received gifts onto the matching entries
		for (com.solmetro.classes.ChatMessage item : receivedGifts) {
			// userId carries the per-unit points here. For example, a received gift with gift id 4
			// writes its points into gifts[3]. An id outside 1–15 throws
			// IndexOutOfBoundsException.
			gifts.get(item.fromId - 1).userId = item.userId;
		}
	}

	/**
	 * Must run after setContentView and loadGifts, since it looks up views in the dialog layout
	 * and reads the gifts list.
	 */
	private void initViews() {
		clickListener = new GiftDialogClickListener(this);
		giftTable = (TableLayout) this.findViewById(R.id.tl_selectgift);
		minusView = (TextView) this.findViewById(R.id.iv_diaselectgift_jian);
		plusView = (TextView) this.findViewById(R.id.iv_diaselectgift_zeng);
		numberView = (TextView) this.findViewById(R.id.tv_diaselectgift_Num);
		pointsView = (TextView) this.findViewById(R.id.tv_diaselectgift_showjf);
		pager = (ViewPager) this.findViewById(R.id.vp_selectgift);
		tab1View = (TextView) this.findViewById(R.id.tv_selectgift_1);
		tab2View = (TextView) this.findViewById(R.id.tv_selectgift_2);
		confirmView = (LinearLayout) this.findViewById(R.id.ll_diaselectgift_ok);

		// The two pages go to the adapter in this order, so pager index 0 is the first table,
		// which GiftPageChangeListener relies on.
		LayoutInflater mLi = getLayoutInflater();
		View firstPage = mLi.inflate(R.layout.layout_selectgift_1, null);
		View secondPage = mLi.inflate(R.layout.layout_selectgift_2, null);
		List<View> tables = new ArrayList<View>();
		tables.add(firstPage);
		tables.add(secondPage);
		pager.setAdapter(new BannerPagerAdapter(tables));
		pager.setOnPageChangeListener(new GiftPageChangeListener(this));
		TableLayout table1 = (TableLayout) firstPage.findViewById(R.id.tl_selectgift1);
		TableLayout table2 = (TableLayout) secondPage.findViewById(R.id.tl_selectgift2);
		rows = new ArrayList<TableRow>();

		// Gifts 0–8 fill the first page. A new row starts whenever i is a multiple of 3, so i = 0,
		// 3 and 6 open three rows of three cells.
		for (int i = 0; i < 9; i++) {
			if (i % 3 == 0) {
				TableRow row = new TableRow(context);
				TableLayout.LayoutParams params = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				table1.addView(row, params);
				rows.add(row);
			}
			TableRow row = (TableRow) rows.get(rows.size() - 1);

			View view = LayoutInflater.from(context).inflate(
					R.layout.layout_dialog_select_gift_item, null);
			ImageView giftView = (ImageView) view
					.findViewById(R.id.iv_dialog_select_gift_item);
			TextView labelView = (TextView) view
					.findViewById(R.id.tv_dialog_select_gift_item);
			giftView.setImageResource(this.gifts.get(i).iconRes);
			// The cell label shows the per-unit points copied from the received gifts.
			labelView.setText(this.gifts.get(i).userId + "积分");
			LinearLayout giftLayout = (LinearLayout) view
					.findViewById(R.id.ll_dialog_select_gift_item);
			// The cell's tag is the gift itself, which the click listener casts back to
			// ChatMessage.
			giftLayout.setTag(gifts.get(i));
			giftLayout.setOnClickListener(new GiftItemClickListener(this));

			// Weight 1 on each cell shares the row width equally among its cells.
			TableRow.LayoutParams param = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
			row.addView(view, param);
		}

		// Gifts 9–14 fill the second page. Since 9 is a multiple of 3, the first pass opens a
		// fresh row in table2, so no page-one row is reused; this gives two rows of three.
		for (int i = 9; i < this.gifts.size(); i++) {
			if (i % 3 == 0) {
				TableRow row = new TableRow(context);
				TableLayout.LayoutParams params = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				table2.addView(row, params);
				rows.add(row);
			}
			TableRow row = (TableRow) rows.get(rows.size() - 1);

			View view = LayoutInflater.from(context).inflate(
					R.layout.layout_dialog_select_gift_item, null);
			ImageView giftView = (ImageView) view
					.findViewById(R.id.iv_dialog_select_gift_item);
			TextView labelView = (TextView) view
					.findViewById(R.id.tv_dialog_select_gift_item);
			giftView.setImageResource(this.gifts.get(i).iconRes);
			labelView.setText(this.gifts.get(i).userId + "积分");

			LinearLayout giftLayout = (LinearLayout) view
					.findViewById(R.id.ll_dialog_select_gift_item);
			giftLayout.setTag(gifts.get(i));
			giftLayout.setOnClickListener(new GiftItemAltClickListener(this));
			TableRow.LayoutParams param = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
			row.addView(view, param);
		}
		cancelView = (TextView) this.findViewById(R.id.tv_diaselectgift_cancel);
		okView = (TextView) this.findViewById(R.id.tv_diaselectgift_ok);
		// One shared GiftDialogClickListener serves cancel, minus, plus and confirm, telling them
		// apart by view id.
		cancelView.setOnClickListener(clickListener);
		minusView.setOnClickListener(clickListener);
		plusView.setOnClickListener(clickListener);
		// The confirm listener goes on confirmView because its id, not okView's, is the one
		// GiftDialogClickListener matches for confirm.
		confirmView.setOnClickListener(clickListener);

	}

	public void setCallback(
			final GiftSelectCallback callback) {
		// Must be set before the user can press confirm.
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView. loadGifts must run before
		// initViews because each cell reads its gift's icon and points.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_select_gift);
		this.loadGifts();
		this.initViews();
	}
}

/*
 * Feeds a list of Attribute entries into a list view, choosing one of four row layouts for each
 * entry from its kind: 0 picture, 1 audio, 2 text, 3 button. Rows are recycled: a new row gets a
 * holder stored as its tag, and a reused row has its holder read back. Audio rows show download
 * and playback state through the static ReciGuessMeActivity.initialized flag and get a
 * PlayClickListener. Every row tags its title or label view with its entry, so
 * CaicaiItemClickListener can read the entry back.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.Attribute;
import com.solmetro.classes.ImageLoader;

import java.util.List;

/**
 * Adapter for the recipe guess list.
 */
class CaicaiAdapter extends BaseAdapter {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/** The items. */
	List items;

	/** The inflater. */
	LayoutInflater inflater;

	/** The image loader. */
	private ImageLoader imageLoader;

	/**
	 * Creates an adapter bound to the given activity and items.
	 *
	 * @param activity the hosting activity
	 * @param items the data items
	 */
	CaicaiAdapter(ReciGuessMeActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
		// One inflater is created here and reused by every getView call.
		inflater = LayoutInflater.from(activity);
		// One ImageLoader per adapter, used only by picture rows.
		imageLoader = new ImageLoader(activity);
	}

	/** {@inheritDoc} */
	@Override
	public int getCount() {
		// Return item count
		return items.size();
	}

	/** {@inheritDoc} */
	@Override
	public Object getItem(int position) {
		// Return the position
		return position;
	}

	/** {@inheritDoc} */
	@Override
	public long getItemId(int position) {
		// Return the item id
		return position;
	}

	/** {@inheritDoc} */
	@Override
	public int getViewTypeCount() {
		// Return view types
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public int getItemViewType(int position) {
		// Return adapter view type
		return ((Attribute) items.get(position)).getKind();
	}

	/** {@inheritDoc} */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// items is a raw List, so any element that is not an Attribute throws ClassCastException
		// here.
		Attribute entry = (Attribute) items.get(position);
		// Only the holder for this row's kind is assigned. The others stay null and are never
		// read, because the same type picks the case in all three switches.
		CaicaiPicHolder picHolder = null;
		CaicaiAudioHolder audioHolder = null;
		CaicaiTextHolder textHolder = null;
		CaicaiButtonHolder buttonHolder = null;

		// ListView hands back a convertView only from a row of the same view type, so the tag
		// casts below match. A kind outside 0–3 matches no case.
		int type = getItemViewType(position);

		if (convertView == null) {
			switch (type) {

			case 0:
				picHolder = new CaicaiPicHolder(this);
				convertView = inflater.inflate(R.layout.lv_item_caicaipic, null);
				picHolder.picture = (ImageView) convertView.findViewById(R.id.iv_lvitem_caicaipic);
				picHolder.title = (TextView) convertView.findViewById(R.id.tv_lvitem_caicaititle);
				convertView.setTag(picHolder);
				break;

			case 1:
				audioHolder = new CaicaiAudioHolder(this);
				convertView = inflater.inflate(R.layout.lv_item_caicaiwoshishuiluyin, null);
				audioHolder.audioLabel = (TextView) convertView.findViewById(R.id.tv_lvitem_caicailuyin);
				audioHolder.title = (TextView) convertView.findViewById(R.id.tv_lvitem_caicaititle);
				convertView.setTag(audioHolder);
				break;

			case 2:
				textHolder = new CaicaiTextHolder(this);
				convertView = inflater.inflate(R.layout.lv_item_caicaiwoshishuineirong, null);
				textHolder.content = (TextView) convertView.findViewById(R.id.tv_lvitem_caicaiwenzi);
				textHolder.title = (TextView) convertView.findViewById(R.id.tv_lvitem_caicaititle);
				convertView.setTag(textHolder);
				break;

			case 3:
				buttonHolder = new CaicaiButtonHolder(this);
				convertView = inflater.inflate(R.layout.lv_item_caicaibutton, null);
				// Button rows give their label the shared title id, so the item click lookup of
				// tv_lvitem_caicaititle finds a tagged view on every kind of row.
				buttonHolder.label = (TextView) convertView.findViewById(R.id.tv_lvitem_caicaititle);
				convertView.setTag(buttonHolder);
				break;
			}

		} else {
			switch (type) {

			case 0:
				picHolder = (CaicaiPicHolder) convertView.getTag();
				break;

			case 1:
				audioHolder = (CaicaiAudioHolder) convertView.getTag();
				break;

			case 2:
				textHolder = (CaicaiTextHolder) convertView.getTag();
				break;

			case 3:
				buttonHolder = (CaicaiButtonHolder) convertView.getTag();
				break;
			}

		}

		switch (type) {
		case 0:
			// Picture rows load the image named by the entry's name, not its value.
			imageLoader.displayCachedImage(entry.getName(), picHolder.picture, false);
			picHolder.title.setTag(entry);
			break;

		case 1:
			// DownloadCallback sets the value to "DownLoaded" and the name to the file path. Until
			// then the row shows the loading label and gets no click listener. A null value throws
			// NullPointerException here.
			if (entry.getValue().equals("DownLoaded")) {
				// This flag is shared by all rows. PlayClickListener and PlayCompletionListener
				// change it and then call notifyDataSetChanged, which redraws this label.
				if (ReciGuessMeActivity.initialized) {
					audioHolder.audioLabel.setText("正在播放");
				} else {
					audioHolder.audioLabel.setText("点击播放");
				}
				// Each bind attaches a new listener, which replaces the one on a reused view.
				audioHolder.audioLabel.setOnClickListener(new PlayClickListener(this));
			} else {
				audioHolder.audioLabel.setText("加载中");
			}
			audioHolder.title.setTag(entry);
			break;

		case 2:
			textHolder.content.setText(entry.getValue());
			textHolder.title.setTag(entry);
			break;

		case 3:
			// CaicaiLoadTask adds the kind 3 entry with the fetched description as its value.
			// Clicking it opens CantingxinxiActivity.
			buttonHolder.label.setText(entry.getValue());
			buttonHolder.label.setTag(entry);
			break;
		}
		return convertView;
	}

}

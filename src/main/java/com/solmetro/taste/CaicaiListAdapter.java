/*
 * Feeds a ListView from a list of Attribute objects and uses each attribute's kind, 0 to 6, to
 * choose one of seven row layouts and a matching holder class. getView either inflates a new row
 * and keeps its holder in the view tag, or takes the holder back from a recycled row. It then
 * binds the attribute: an image for kind 0 and text for kinds 2 to 6. Each kind stores the
 * Attribute as the tag of one of the row's text views, so anything that reads that tag later gets
 * the row's data.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.Attribute;

import java.util.List;

class CaicaiListAdapter extends BaseAdapter {

	/**
	 * Supplies the inflater's context and is handed to every holder constructor.
	 */
	final CaicaiwoshishuiActivity activity;
	/**
	 * Read by index, and every element is cast to Attribute, so any other element type throws
	 * ClassCastException in getItemViewType or getView.
	 */
	List items;
	LayoutInflater inflater;

	CaicaiListAdapter(CaicaiwoshishuiActivity activity, List items) {
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Seven types for kinds 0 through 6. ListView expects getItemViewType to stay within 0 to 6
	 * and only hands a row back to a position of the same type, which is why the tag casts in
	 * getView can assume the holder class.
	 */
	@Override
	public int getViewTypeCount() {
		return 7;
	}

	@Override
	public int getItemViewType(int position) {
		return ((Attribute) items.get(position)).getKind();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Attribute item = (Attribute) items.get(position);
		int vType = getItemViewType(position);
		OrderItemHolder orderHolder = null;
		TextHolder textHolder = null;
		TextHolder2 textHolder2 = null;
		TextHolder3 textHolder3 = null;
		PhotoViewHolder photoHolder = null;
		RouteListItemHolder routeHolder = null;
		SimpleViewHolder simpleHolder = null;
		// Without a recycled row, the layout for this kind is inflated, its views are looked up
		// once and kept in a holder set as the view's tag, so later reuse skips findViewById.
		if (convertView == null) {

			switch (vType) {
			case 0: {
				orderHolder = new OrderItemHolder(this);
				convertView = inflater.inflate(R.layout.lv_item_caicaipic, null);
				
				orderHolder.icon = (ImageView) convertView
						.findViewById(R.id.iv_lvitem_caicaipic);
				orderHolder.label = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaititle);
				
				convertView.setTag(orderHolder);

				break;
			}

			case 1: {

				simpleHolder = new SimpleViewHolder(this);
				convertView = inflater.inflate(
						R.layout.lv_item_caicaiwoshishuiluyin, null);
				simpleHolder.titleText = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicailuyin);
				simpleHolder.subtitleText = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaititle);

				convertView.setTag(simpleHolder);
				break;
			}
			case 2: {

				photoHolder = new PhotoViewHolder(this);
				convertView = inflater.inflate(
						R.layout.lv_item_caicaiwoshishuineirong, null);
				photoHolder.label = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaiwenzi);
				photoHolder.value = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaititle);

				convertView.setTag(photoHolder);
				break;
			}

			case 3: {
				textHolder2 = new TextHolder2(this);
				convertView = inflater
						.inflate(R.layout.lv_item_caicaibutton, null);
				textHolder2.titleView = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaititle);

				convertView.setTag(textHolder2);
				break;
			}
			case 4: {
				routeHolder = new RouteListItemHolder(this);
				convertView = inflater.inflate(R.layout.lv_item_button2, null);
				;
				routeHolder.label = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaititle);

				convertView.setTag(routeHolder);
				break;
			}
			case 5: {
				textHolder3 = new TextHolder3(this);
				convertView = inflater
						.inflate(R.layout.lv_item_caicaibutton3, null);
				textHolder3.label = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaititle);

				convertView.setTag(textHolder3);
				break;
			}
			// Kind 6 inflates the same layout as kind 5 but uses a different holder class. Because
			// the two kinds are separate view types, a row built for one is never handed back for
			// the other.
			case 6: {
				textHolder = new TextHolder(this);
				convertView = inflater
						.inflate(R.layout.lv_item_caicaibutton3, null);
				textHolder.label = (TextView) convertView
						.findViewById(R.id.tv_lvitem_caicaititle);

				convertView.setTag(textHolder);
				break;
			}
			}

		} else {

			// For a recycled row the tag holds the holder created when that row was inflated, and
			// the matching view type makes the cast line up.
			switch (vType) {
			case 0: {
				orderHolder = (OrderItemHolder) convertView.getTag();
				break;
			}
			case 1: {
				simpleHolder = (SimpleViewHolder) convertView.getTag();
				break;
			}
			case 2: {
				photoHolder = (PhotoViewHolder) convertView.getTag();
				break;
			}

			case 3: {
				textHolder2 = (TextHolder2) convertView.getTag();
				break;
			}

			case 4: {
				routeHolder = (RouteListItemHolder) convertView.getTag();
				break;
			}
			case 5: {
				textHolder3 = (TextHolder3) convertView.getTag();
				break;
			}
			case 6: {
				textHolder = (TextHolder) convertView.getTag();
				break;
			}
			}

		}

		// Binding runs for both new and recycled rows, so every value set here replaces what the
		// row showed for its previous position.
		switch (vType) {
		case 0: {
			// The icon shows the bitmap that CaicaiwoshishuiActivity.decodeScaledBitmap returns
			// for the attribute's name; the label gets only the tag and no text.
			orderHolder.icon.setImageBitmap(CaicaiwoshishuiActivity.decodeScaledBitmap(item.getName()));
			orderHolder.label.setTag(item);
			break;
		}
		case 1: {
			// Kind 1 sets no text, and every bind attaches a new EmptyClickListener to the title
			// view.
			simpleHolder.titleText.setOnClickListener(new EmptyClickListener(this));
			simpleHolder.subtitleText.setTag(item);
			break;
		}

		case 2: {
			photoHolder.label.setText(item.getValue());
			photoHolder.value.setTag(item);
			break;
		}

		case 3: {
			textHolder2.titleView.setText(item.getValue());
			textHolder2.titleView.setTag(item);
			break;
		}
		case 4: {
			routeHolder.label.setText(item.getValue());
			routeHolder.label.setTag(item);
			break;
		}

		case 5: {
			textHolder3.label.setText(item.getValue());
			textHolder3.label.setTag(item);
			break;
		}

		case 6: {
			textHolder.label.setText(item.getValue());
			textHolder.label.setTag(item);
			break;
		}
		}
		return convertView;
	}
	
}

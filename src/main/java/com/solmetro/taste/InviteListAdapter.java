/*
 * Shows each invite as one text block with cancel and confirm buttons, reusing row views through
 * InviteViewHolder. Both buttons carry the invite's ViewState as their tag. The confirm button
 * gets a listener only while the invite is not yet confirmed.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

import java.util.List;

class InviteListAdapter extends BaseAdapter {
	final YaoqingPfActivity activity;
	List items;
	
	InviteListAdapter(YaoqingPfActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View contentView, ViewGroup parent) {
		ViewState info = (ViewState) items.get(pos);
		InviteViewHolder holder = null;
		// Child views are inflated and cached only when there is no row to recycle.
		if(contentView == null) {
			holder = new InviteViewHolder(this);
			LayoutInflater factory = LayoutInflater.from(activity);
			contentView = factory.inflate(
					R.layout.lv_item_yaoqingpf, null, true);
			holder.title = (TextView) contentView.
					findViewById(R.id.tv_lvitem_yaoqingpfxinxi);
			holder.cancelButton = (TextView)contentView.findViewById(R.id.bt_lvitem_yaoqingpfinfocancel);
			holder.okButton = (TextView)contentView.findViewById(R.id.bt_lvitem_yaoqingpfinfook);
			contentView.setTag(holder);
		} else {
			holder = (InviteViewHolder) contentView.getTag();
		}
		// The text is six labeled lines separated by blank lines: restaurant name, start date and
		// time, action date and time, hoped-for count, current count and a note.
		StringBuffer sb=new StringBuffer();
		sb.append("餐厅名称:"+info.getDesc()).append("\n").append("\n");
		sb.append("发起日期:"+info.getPrefix()+" "+info.getSuffix()).append("\n").append("\n");
		sb.append("行动日期:"+info.getLabel()+" "+info.getTag()).append("\n").append("\n");		
		sb.append("期待人数:"+info.getOffset()).append("\n").append("\n");
		sb.append("目前人数:"+info.getCurrent()).append("\n").append("\n");
		sb.append("信息备注:"+info.getHint()).append("\n");
		
		
		holder.title.setText(sb.toString());
		holder.cancelButton.setTag(info);
		holder.okButton.setTag(info);
		
		// A retries value of 1 marks a confirmed invite, as set by InviteSendThread after a
		// successful send; the button is then made unclickable and labeled as confirmed in
		// red-orange.
		if(info.getRetries() == 1) {
			holder.okButton.setClickable(false);
			holder.okButton.setText("已确认");
			holder.okButton.setTextColor(Color.rgb(255, 99, 71));
		} else {			
			holder.okButton.setOnClickListener(new InviteConfirmClickListener(this));
			holder.okButton.setText("确认");
			holder.okButton.setTextColor(Color.rgb(0, 0, 0));
		}
		return contentView;
	}
}

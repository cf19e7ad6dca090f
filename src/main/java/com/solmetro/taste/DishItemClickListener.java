package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

class DishItemClickListener implements AdapterView.OnItemClickListener{
	final DishLoadTask task;

	DishItemClickListener(DishLoadTask task){
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long l_position) {
		if(task.activity.adapter.isSelectable()){//如果列表中的item可选中
			// The row layout's tag holds the CallRecordWrapper set in DishAdapter.getView; taps only
			// toggle it in selection mode.
			RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_main2);
			CallRecordWrapper item = (CallRecordWrapper)rl.getTag();
			if(item.isEnabled()){
				item.setEnabled(false);
			}else{
				item.setEnabled(true);
			}
			// Redraw so the row's checkbox shows the new enabled flag.
			task.activity.adapter.notifyDataSetChanged();
		}
	}
	
}

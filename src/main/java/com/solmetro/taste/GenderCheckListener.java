/*
 * Writes the checked gender radio button into contactInfo's state: rb_xingbie_nan gives 1,
 * rb_xingbie_nv gives 0 and rb_xingbie_buxian gives 2. ShowPopupClickListener uses the reverse
 * mapping to check a button.
 */
package com.solmetro.taste;

import android.widget.RadioGroup;

/**
 * 邀请人性别选择监听类
 */
class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {

	final ShowPopupClickListener holder;
	
	GenderCheckListener(ShowPopupClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
		case R.id.rb_xingbie_nan:
			holder.activity.contactInfo.setState(1);
			break;
		case R.id.rb_xingbie_nv:
			holder.activity.contactInfo.setState(0);
			break;
		case R.id.rb_xingbie_buxian:
			holder.activity.contactInfo.setState(2);
			break;
		}
	}

}

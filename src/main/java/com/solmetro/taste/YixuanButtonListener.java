/*
 * Handles the bottom buttons of the ordered-dishes screen. It switches DishAdapter in and out of
 * delete-selection mode, swaps deleteLayout with okLayout, or moves on to payment.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/*
 * 点菜界面上按钮的监听类
 * */
class YixuanButtonListener implements View.OnClickListener{
	final Yixuan activity;

	YixuanButtonListener(Yixuan activity){
		this.activity = activity;
	}

	/*
	 * 选择支付方式的弹窗
	 * */
	private void showPayDialog(){
		// Item order matters, because PayModeListener treats index 0 as online payment and index 1
		// as paying at the shop.
		String[] items = new String[] { "在线支付", "保存到店支付" };
		new AlertDialog.Builder(activity)
				.setTitle("请选择支付方式")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(items, 0,
						new PayModeListener(this))
						.setNegativeButton("取消", null).show();	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_yixuanfanhui://点击退出点菜界面
			activity.finish();
			break;
		case R.id.ib_yixuanshanchu://点菜完成后点删除
			//可以理解成删除某个不想要的菜
			if (!activity.adapter.isSelectable()) {
				activity.adapter.setSelectable(true);
				activity.adapter.notifyDataSetChanged();
				activity.deleteLayout.setVisibility(View.VISIBLE);//保证完成后的删除显示
				activity.okLayout.setVisibility(View.GONE);//底部完成不显示
			}
			break;
		case R.id.tv_yixuandeletecancel://删除取消
			activity.adapter.setSelectable(false);
			// Clearing the marks keeps cancelled checks from showing the next time selection mode
			// starts.
			activity.adapter.clearSelection();
			activity.adapter.notifyDataSetChanged();
			activity.deleteLayout.setVisibility(View.GONE);//底部出现所以删除消失
			activity.okLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_yixuandeleteok://点餐完成后删除确定
			// Selected items are deleted and the total counted again before selection mode is
			// turned off and the list is redrawn.
			activity.orderManager.removeMarked();
			activity.updateTotal();
			activity.adapter.setSelectable(false);
			activity.adapter.notifyDataSetChanged();
			activity.deleteLayout.setVisibility(View.GONE);
			activity.okLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.ib_yixuanqueding://首次点餐确定，点餐完成后的下单确定
			// An empty order is recognised only by infoText showing exactly "你还没有点菜".
			if (activity.infoText.getText().toString().equals("你还没有点菜")){
				Toast.makeText(activity, "你还没有点菜",1000).show();
			}else{
				
				// Takeaway orders open TakeAwayInfoActivity, while other orders choose a payment
				// mode in showPayDialog.
				if(activity.app.isTakeaway()){//如果是外卖，进入外卖信息界面
					Intent intent = new Intent(activity,TakeAwayInfoActivity.class);
					activity.startActivity(intent);
				}else{//否则显示付款方式				
					showPayDialog();
				}				
				
			}
			break;
		default:
			break;
		}
	}
	
}

/*
 * Handles taps on the exchange screen: back, the usage notes dialog, the quantity minus and plus
 * buttons, the referrer field and the confirm button. Confirm branches on goods.selected: 1 buys
 * the premium membership through ExchangeVipTask, 2 a shopping card through ExchangeCardTask, 4
 * pays an order through ExchangeOrderTask, and 3 stores a new pay-order id and returns RESULT_OK
 * at once. The worker threads report back through the activity's handler.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class ExchangeClickListener implements View.OnClickListener {
	
	final ExchangeActivity activity;
	
	ExchangeClickListener(final ExchangeActivity activity) {
		super();
		this.activity = activity;
	}

	/*
	 * (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_exchange_back:
			activity.finish();
			break;
		case R.id.tv_exchange_info2:
			new AlertDialog.Builder(activity).setTitle("使用说明")
					.setMessage(activity.getString(R.string.vipuseinfo))
					.setPositiveButton("确定", null).show();
			break;
		case R.id.iv_exchange_jian: // 减
			// An empty or non-numeric field counts as 0. The minus button stops at 0.
			int jian_num = parseQuantity(activity.numberEdit.getText()
					.toString().trim());
			if (jian_num > 0) {
				jian_num--;
				// Setting the text fires the exchange watcher, which recalculates the total and
				// the minus button's look.
				activity.numberEdit.setText(jian_num + "");
			}
			break;
		case R.id.iv_exchange_zeng: // 加
			int num = parseQuantity(activity.numberEdit.getText().toString()
					.trim());
			num++;
			// There is no upper bound here; a quantity whose total overflows is caught by the
			// watcher.
			activity.numberEdit.setText(num + "");
			break;
		case R.id.et_exchange_personid:
			// Moves the cursor to the end of the referrer text on tap.
			activity.personIdEdit.setSelection(activity.personIdEdit
					.getText().toString().length());
			break;
		case R.id.tv_exchange_ok:
            if(activity.goods.selected == 1){

                // The referrer code becomes sumText, which ExchangeVipTask sends as the order
                // code. An empty field gives "0" and a valid phone number is kept whole. Any other
                // code containing "517" loses its first three characters, so "517888" gives "888".
                String code = activity.personIdEdit.getText().toString();
                if(!"".equals(code)){
                    if(!ChatUtil.isValidPhoneNumber(code) && !code.contains("517")){
                        Toast.makeText(activity, "推荐人ID填写不正确", 1000).show();
                        activity.personIdEdit.setText("");
                        // Leaving the switch here means no task starts until a valid code or an
                        // empty field is given.
                        break;
                    }
                    if(ChatUtil.isValidPhoneNumber(code)){
                        activity.sumText = code;
                    }else if(code.contains("517")){
                        activity.sumText = code.substring(3, code.length());
                    }
                }else{
                    activity.sumText = "0";
                }

                // ExchangeHandler sets this type after a membership purchase succeeds, which
                // blocks a second purchase.
                if (activity.app.getVipType().equals("全年免费")) {
                    Toast.makeText(activity, "你的高级会员还没有过期，不能重复购买", 1000).show();
                } else {
                    new ExchangeVipTask(activity, activity.goods).start();
                }
            } else if (activity.goods.selected == 2) {

                new ExchangeCardTask(activity, activity.goods).start();

            }else if(activity.goods.selected == 4){
                new ExchangeOrderTask(activity, activity.goods).start();
            }else if(activity.goods.selected == 3){
                activity.app.setPayOrderId(ChatUtil.createTimestampId());
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
			break;
		}
	}

	/**
	 * Used by both quantity buttons so bad text never throws.
	 */
	private static int parseQuantity(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}

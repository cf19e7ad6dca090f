/*
 * Handles the gift dialog's cancel, minus, plus and confirm clicks by switching on the view id. It
 * edits the count text and points label that GiftSelectDialog exposes. On confirm it checks the
 * cost against the user's points from GoodTasteApplication, then either shows a recharge prompt or
 * hands the gift to the dialog's callback and closes.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class GiftDialogClickListener implements View.OnClickListener {
    final GiftSelectDialog dialog;

    GiftDialogClickListener(final GiftSelectDialog host) {
        super();
        this.dialog = host;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_diaselectgift_cancel:
                dialog.dismiss();
                break;
            // The count text is parsed with Integer.valueOf, so it must hold a plain integer, and
            // the "0" check keeps it from going negative. For example, with count 2 and 30 points
            // per unit, minus gives count 1 and a total of 30.
            case R.id.iv_diaselectgift_jian:
                if (null != dialog.selectedGift) {
                    String giftCount = dialog.numberView.getText().toString();
                    if (!"0".equals(giftCount)) {
                        dialog.numberView.setText(String.valueOf(Integer.valueOf(giftCount) - 1));
                        dialog.pointsView.setText("总积分 : "
                                + (dialog.selectedGift.userId * Integer.valueOf(dialog.numberView.getText()
                                .toString())));
                    }
                }
                break;
            // Plus has no upper bound; with count 0 and 50 points per unit it gives count 1 and a
            // total of 50.
            case R.id.iv_diaselectgift_zeng:
                if (null != dialog.selectedGift) {
                    String giftCount = dialog.numberView.getText().toString();
                    dialog.numberView.setText(String.valueOf(Integer.valueOf(giftCount) + 1));
                    dialog.pointsView.setText("总积分 : "
                            + (dialog.selectedGift.userId * Integer.valueOf(dialog.numberView.getText()
                            .toString())));
                }
                break;
            // The chosen count is stored in the gift's type field, so the callback gets the count
            // and the per-unit points (userId) together; for example, 3 units at 50 points cost
            // 150.
            case R.id.ll_diaselectgift_ok:
                if (null != dialog.selectedGift) {
                    dialog.selectedGift.type = Integer.valueOf(dialog.numberView.getText().toString());
                    int usedPoints = dialog.selectedGift.type * dialog.selectedGift.userId;
                    if (GoodTasteApplication.getInstance().getUserPoints() < usedPoints) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.context);
                        builder.setMessage("您的积分不足，无法发起约会，是否充值?")
                                .setCancelable(false)
                                .setPositiveButton("是",
                                        new StoreRedirectListener(this))
                                .setNegativeButton("否",
                                        new CancelDialogListener(this));
                        AlertDialog alert = builder.create();
                        alert.show();
                        // Leaves the switch with the gift dialog still open and the callback not
                        // called.
                        break;
                    }
                    dialog.callback.onGiftSelected(dialog.selectedGift);
                    dialog.dismiss();
                } else {
                    // With no gift selected, the callback is called with null and the dialog
                    // closes.
                    dialog.callback.onGiftSelected(dialog.selectedGift);
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}

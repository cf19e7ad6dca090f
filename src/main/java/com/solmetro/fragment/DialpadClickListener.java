/*
 * Handles every click on the dial pad. Digit, star and hash keys append to the fragment's number
 * input, bt_del removes the last character, bt_Down swaps the keypad back for the call log, and
 * bt_call checks the number and starts a call. Each setText on the input fires NumberInputWatcher,
 * which refilters the contacts; bt_del also sets owner.ready so the watcher may enlarge the font.
 * A call stores the number, contact and calling flag in the app object, then launches
 * DialselectActivity or OutgoingCallActivity, chosen by x.c(0).
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.ToastUtil;
import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.OutgoingCallActivity;
import com.solmetro.taste.ContactInfo;
import com.solmetro.taste.R;

class DialpadClickListener implements View.OnClickListener
{
    final PhoneRecordsFragment owner;

    DialpadClickListener(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

    /**
     * 动态键盘的按钮点击事件，及拨打电话的按钮
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            //键盘选择按钮被点击
            case R.id.bt_Down:
                //通话记录按钮和通话记录列表可见
                owner.rootView.findViewById(R.id.ll_dianhuajiluhaoma).setVisibility(View.VISIBLE);
                // This is the reverse of what HistoryClickListener does for its non-history view:
                // the call log header and list come back and the keypad is hidden.
                owner.callLogList.setVisibility(View.VISIBLE);
                //动态键盘隐藏
                owner.callKeyLayout.setVisibility(View.GONE);
                break;
            //电话键盘的0-9及*，#点击
            case R.id.ll_one:
                // The ll_ container and the bt_ button of each key append the same character, so a
                // tap on either area enters the digit.
                owner.numberInput.setText(owner.numberInput.getText().toString() + "1");
                break;
            case R.id.bt_one:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "1");
                break;
            case R.id.ll_two:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "2");
                break;
            case R.id.bt_two:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "2");
                break;
            case R.id.ll_three:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "3");
                break;
            case R.id.bt_three:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "3");
                break;
            case R.id.ll_four:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "4");
                break;
            case R.id.bt_four:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "4");
                break;
            case R.id.ll_five:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "5");
                break;
            case R.id.bt_five:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "5");
                break;
            case R.id.ll_six:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "6");
                break;
            case R.id.bt_six:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "6");
                break;
            case R.id.ll_seven:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "7");
                break;
            case R.id.bt_seven:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "7");
                break;
            case R.id.ll_eight:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "8");
                break;
            case R.id.bt_eight:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "8");
                break;
            case R.id.ll_nine:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "9");
                break;
            case R.id.bt_nine:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "9");
                break;
            case R.id.ll_zero:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "0");
                break;
            case R.id.bt_zero:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "0");
                break;
            case R.id.bt_Star1:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "*");
                break;
            case R.id.bt_Well1:
                owner.numberInput.setText(owner.numberInput.getText().toString() + "#");
                break;
            //拨打电话的按钮被点击
            case R.id.bt_call:
            {
                // A user id of -1 shows the not-logged-in toast and nothing else is checked.
                if (owner.app.getUserId() == -1)
                {
                    Toast.makeText(owner.getActivity(), "未登录", 1000).show();
                } else if (owner.numberInput.getText().toString().length() > 6 && owner.numberInput.getText().toString().substring(0, 6).contains("517517"))
                {
                    // Input longer than six characters that starts with 517517 is refused before
                    // anything is stored.
                    ToastUtil.showToast(owner.getActivity(), "号码不支持");
                } else
                {
                    // Non-empty input replaces the stored dial number; empty input keeps the last
                    // stored one, which a call log tap may have set.
                    if (owner.numberInput.getText().toString().length() > 0)
                        owner.app.setDialNumber(owner.numberInput.getText().toString());

                    // Length is counted without spaces and hyphens: "138-1234 5" counts as 8 and
                    // is refused, while nine or more remaining characters pass.
                    if (owner.app.getDialNumber().replace(" ", "").replace("-", "").length() < 9)
                    {
                        Toast.makeText(owner.getActivity(), "号码不支持", 1000).show();
                    } else
                    {
                        //输入框为空时拨打当前保存的号码
                        if (owner.numberInput.getText().toString().equals(""))
                        {
                            // An empty stored number ends the click without dialing.
                            if (owner.app.getDialNumber() == null || "".equals(owner.app.getDialNumber()))
                                break;
                            // On this path setCallContact is not called, so the contact stored
                            // earlier stays in place.
                            owner.app.setCalling(true);
                            if (org.obvelia.sipua.ui.x.c(0))
                            {
                                String phoneNumber = owner.app.getDialNumber();
                                DialselectActivity.startLogin(owner.getActivity(), phoneNumber, 1);
                            } else
                            {
                                Intent intent = new Intent(owner.getActivity(), OutgoingCallActivity.class);
                                owner.startActivity(intent);
                            }
                        } else
                        {
                            ContactInfo contact;
                            // With search results, the first match becomes the call's contact;
                            // otherwise a contact with an empty name is used.
                            if ((owner.searchResults == null) || (owner.searchResults.size() == 0))
                            {
                                contact = new ContactInfo();
                                contact.name = "";
                            } else
                            {
                                contact = (ContactInfo) owner.searchResults.get(0);
                            }
                            owner.app.setCallContact(contact);
                            owner.app.setDialNumber(owner.numberInput.getText().toString());
                            owner.app.setCalling(true);
                            // When x.c(0) is true, the number goes to
                            // DialselectActivity.startLogin; otherwise OutgoingCallActivity is
                            // started.
                            if (org.obvelia.sipua.ui.x.c(0))
                            {
                                String phoneNumber = owner.app.getDialNumber();
                                DialselectActivity.startLogin(owner.getActivity(), phoneNumber, 1);
                            } else
                            {
                                Intent intent = new Intent(owner.getActivity(), OutgoingCallActivity.class);
                                owner.startActivity(intent);
                            }
                        }
                    }
                }
            }
            break;
            case R.id.bt_del:
            {
                if (!owner.numberInput.getText().toString().equals(""))
                {
                    // ready tells NumberInputWatcher that the coming shorter text came from a
                    // deletion, so it may enlarge the font once.
                    owner.ready = true;
                    String content = owner.numberInput.getText().toString();
                    // Drops the last character; the emptiness check above keeps substring from
                    // being called on an empty string.
                    owner.numberInput.setText(content.substring(0,content.length()-1));
                }
            }
            break;
            default:
                break;
        }

    }
}

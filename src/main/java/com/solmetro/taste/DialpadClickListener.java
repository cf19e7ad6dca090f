/*
 * Handles each key of the dial pad. Digit, star and hash keys append to activity.numberInput, the
 * delete key removes the last character, bt_Down swaps the keypad for the call log, and the call
 * key places a call. Each setText on numberInput runs NumberInputWatcher, which refilters contacts
 * and resizes the text, so the searching flag must be set before the text changes. A call needs a
 * logged-in user and a number of at least 9 characters once spaces and hyphens are removed.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.OutgoingCallActivity;

class DialpadClickListener
    implements View.OnClickListener
{

    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.bt_call:
        {
            // A user id of -1 means no one is logged in, so the call stops after a toast.
            if(activity.app.getUserId() == -1)
            {
                Toast.makeText(activity, "\u672A\u767B\u5F55", 1000).show();
                break;
            }
            // A typed number replaces the stored dial number; an empty input keeps the last stored
            // number for redialing.
            if(activity.numberInput.getText().toString().length() > 0)
                activity.app.setDialNumber(activity.numberInput.getText().toString());
            // Example: "138-1234" strips to "1381234", which has 7 characters, so it is rejected
            // with a toast.
            if(activity.app.getDialNumber().replace(" ", "").replace("-", "").length() < 9)
            {
                Toast.makeText(activity, "\u53F7\u7801\u4E0D\u652F\u6301", 1000).show();
                break;
            }
            // An empty input redials the stored number without touching the call contact.
            if(activity.numberInput.getText().toString().equals(""))
            {
                if(activity.app.getDialNumber() != null && !"".equals(activity.app.getDialNumber()))
                {
                    // When x.c(0) returns true the call goes through DialselectActivity; otherwise
                    // OutgoingCallActivity starts directly. The same split appears again below.
                    if(org.obvelia.sipua.ui.x.c(0))
                    {
                        String s = activity.app.getDialNumber();
                        DialselectActivity.startLogin(activity, s, 1);
                        break;
                    }
                    Intent intent = new Intent(activity, OutgoingCallActivity.class);
                    activity.startActivity(intent);
                }
                break;
            }
            ContactInfo contact = new ContactInfo();
            // If there are matches, the first filtered contact becomes the call contact; if there
            // are none, a blank contact with an empty name is used.
            if(activity.filteredContacts == null || activity.filteredContacts.size() == 0)
                contact.name = "";
            else
                contact = (ContactInfo)activity.filteredContacts.get(0);
            activity.app.setCallContact(contact);
            activity.app.setDialNumber(activity.numberInput.getText().toString());
            if(org.obvelia.sipua.ui.x.c(0))
            {
                String s = activity.app.getDialNumber();
                DialselectActivity.startLogin(activity, s, 1);
                break;
            }
            Intent intent = new Intent(activity, OutgoingCallActivity.class);
            activity.startActivity(intent);
            break;
        }
        case R.id.bt_del:
            if(!activity.numberInput.getText().toString().equals(""))
            {
                // Set before setText, so NumberInputWatcher, which runs inside that call, may
                // enlarge the font again as the text shortens.
                activity.searching = true;
                String s = activity.numberInput.getText().toString();
                // The emptiness check above means substring never gets a negative end.
                activity.numberInput.setText(s.substring(0, s.length() - 1));
            }
            break;
        case R.id.bt_Down:
            // CallLogToggleListener reverses these three visibility changes.
            activity.findViewById(R.id.ll_dianhuajiluhaoma).setVisibility(View.VISIBLE);
            activity.callLogList.setVisibility(View.VISIBLE);
            activity.callKeyLayout.setVisibility(View.GONE);
            break;
        case R.id.bt_one:
            // Appending lengthens the text, so the watcher's enlarging branch, which needs a
            // shorter text, never runs here.
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("1").toString());
            break;
        case R.id.bt_two:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("2").toString());
            break;
        case R.id.bt_three:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("3").toString());
            break;
        case R.id.bt_four:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("4").toString());
            break;
        case R.id.bt_five:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("5").toString());
            break;
        case R.id.bt_six:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("6").toString());
            break;
        case R.id.bt_seven:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("7").toString());
            break;
        case R.id.bt_eight:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("8").toString());
            break;
        case R.id.bt_nine:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("9").toString());
            break;
        case R.id.bt_zero:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("0").toString());
            break;
        case R.id.bt_Star1:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("*").toString());
            break;
        case R.id.bt_Well1:
            activity.numberInput.setText((new StringBuilder(String.valueOf(activity.numberInput.getText().toString()))).append("#").toString());
            break;
        default:
            break;
        }
    }

    final NetPhoneCallActivity activity;

    DialpadClickListener(NetPhoneCallActivity activity)
    {
        this.activity = activity;
    }
}

/*
 * Checks the login dialog fields and, only when both are filled, runs a LoginTask with the user
 * name and password. On success, LoginSuccessCallback2 closes the dialog and starts loading the
 * user.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.LoginTask;

class CantingxinxiLoginListener implements View.OnClickListener {
                final CantingxinxiActivity activity;

                CantingxinxiLoginListener(CantingxinxiActivity activity) {
                        this.activity = activity;
                }

                @Override
                public void onClick(View v) {
                        // The user name is checked first, so when both fields are empty only the
                        // account prompt appears; 1000 is passed as the toast duration.
                        if (activity.dialog.getUserName().equals("")) {
            				Toast.makeText(activity, "请填写账号", 1000).show();
            			} else if (activity.dialog.getPassword().equals("")) {
            				Toast.makeText(activity, "请填写密码", 1000).show();
            			} else {
            				LoginTask task = new LoginTask(activity,activity.app);
            				task.setListener(new LoginSuccessCallback2(this));
            				task.execute(activity.dialog.getUserName(),
            						activity.dialog.getPassword() ) ;
            			}
                }
        }

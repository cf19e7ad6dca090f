/*
 * After a successful login, closes the login dialog, marks the app logged in and saves
 * preferences. It then starts UserInfoLoadThread for the current user id; that thread shows its
 * own progress dialog and fetches the account in the background.
 */
package com.solmetro.taste;

import com.solmetro.classes.LoginCallback;

class CantingxinxiLoginSuccessCallback implements LoginCallback {
                final CantingxinxiActivity activity;

                CantingxinxiLoginSuccessCallback(CantingxinxiActivity activity) {
                        this.activity = activity;
                }

                @Override
                public void onSuccess() {
                        activity.dialog.dismiss();
                        activity.app.setLoggedIn(true);
                        activity.app.saveUserPrefs();
                        UserInfoLoadThread thread = new UserInfoLoadThread(activity, activity.app
                                        .getUserId());
                        thread.start();
                }
        }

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
                        activity.app.setLogin(true);
                        activity.app.save();
                        UserInfoLoadThread thread = new UserInfoLoadThread(activity, activity.app
                                        .getStoreId());
                        thread.start();
                }
        }

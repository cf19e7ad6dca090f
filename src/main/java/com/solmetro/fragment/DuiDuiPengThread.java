/*
 * Makes the 对对碰 on/off server call in the background. It passes the current user id and a type of
 * 1 for on or 0 for off. On failure it posts an empty message 0 to the fragment's handler. Success
 * sends nothing.
 */
package com.solmetro.fragment;

import com.solmetro.taste.ServiceClient;

/**
 * 对对碰开关管理线程
 */
class DuiDuiPengThread extends Thread {
    final FriendCircleFragment fragment;
    int type = 0; //0代表关闭对对碰，1代表开启对对碰

    DuiDuiPengThread(FriendCircleFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        ServiceClient client = new ServiceClient();
        boolean hasCompleted = client.switchDdp(fragment.app.getUserId(), type);
        if(!hasCompleted){
            fragment.handler.sendEmptyMessage(0);
        }
    }
}

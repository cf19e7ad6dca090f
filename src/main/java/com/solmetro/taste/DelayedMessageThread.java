/*
 * Waits half a second, then sends empty message 2 to the activity's UI handler. An interrupt
 * during the sleep skips the send.
 */
package com.solmetro.taste;

class DelayedMessageThread extends Thread {
    final MenuItemClickListener listener;
    DelayedMessageThread(MenuItemClickListener menuListener) {
        this.listener = menuListener;
    }
    public void run() {
        try {
            sleep(500);
            listener.menuListener.uiHandler.sendEmptyMessage(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

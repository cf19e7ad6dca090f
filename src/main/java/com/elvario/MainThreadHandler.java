/*
 * Handler bound to the looper it is given; GameState builds one on the main looper, and it adds no
 * message handling of its own.
 */
package com.elvario;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler
{

    MainThreadHandler(Looper looper)
    {
        super(looper);
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
    }
}

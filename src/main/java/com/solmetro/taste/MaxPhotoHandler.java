/*
 * Shows a toast built around MultiplePhotoActivity.maxSelectCount when it receives a message whose
 * what is 0. Any other message is ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MaxPhotoHandler extends Handler
{
    final MultiplePhotoActivity photoActivity;

    MaxPhotoHandler(MultiplePhotoActivity activity)
    {
        photoActivity = activity;
    }

    public void handleMessage(Message message)
    {
         switch (message.what) {
        case 0:
            // The count is read when the message is handled, so the toast shows the static value
            // current at that time.
            Toast.makeText(photoActivity, "\u6700\u591A\u4E0A\u4F20" + MultiplePhotoActivity.maxSelectCount + "\u5F20\u56FE\u7247", 400).show();
            break;
        default:
            break;
        }
    }
}

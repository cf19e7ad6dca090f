/*
 * Asks the server whether a newer build exists. The constructor shows a non-cancelable spinner,
 * and the background step sends the current versionCode. The reply is then shown either as a toast
 * or passed to MainActivity.showUpdateDialog.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

class VersionCheckTask2 extends AsyncTask
{

    /**
     * The dialog is shown in the constructor, so the task has to be created on the UI thread.
     */
    VersionCheckTask2(MainActivity activity2, int i)
    {
        activity = activity2;
        versionCode = i;
        progressDialog = new ProgressDialog(activity2);
        progressDialog.setMessage("\u68C0\u67E5\u4E2D...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    protected String fetchRemoteVersion(Void params[])
    {
        String s = (new ServiceClient(ServerConfig.serviceUrl)).sendUpdate(String.valueOf(versionCode), "ANDROID");
        // An empty reply, or one ending in "0", becomes empty. Checking for empty first keeps
        // substring(length - 1) from being called with -1.
        if("".equals(s))
            s = "";
        else
        if("0".equals(s.substring(s.length() - 1)))
            s = "";
        return s;
    }

    protected void handleVersionResult(String s)
    {
        progressDialog.dismiss();
        // No "|", or nothing before it, shows the toast. Otherwise the last two characters are cut
        // off, so "info|1" is passed on as "info".
        if(s.indexOf("|") < 0 || "".equals(s.substring(0, s.indexOf("|"))))
            Toast.makeText(activity, "\u60A8\u4F7F\u7528\u7684\u5C31\u662F\u6700\u65B0\u7248\u672C\u3002", Toast.LENGTH_SHORT).show();
        else
            activity.showUpdateDialog(s.substring(0, s.length() - 2));
    }

    protected Object doInBackground(Object params[])
    {
        return fetchRemoteVersion(new Void[0]);
    }

    protected void onPostExecute(Object result)
    {
        handleVersionResult((String)result);
    }

    ProgressDialog progressDialog;
    final MainActivity activity;
    int versionCode;
}

/*
 * Asks ServiceClient.sendUpdate, with the current version code and "ANDROID", whether a newer
 * build exists. The reply is reduced to a version string in the background. On the UI thread, an
 * empty result shows a toast, and any other result is passed to
 * MoreSettingActivity.showUpdateDialog.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

class VersionCheckTask3 extends AsyncTask
{
    final MoreSettingActivity settingActivity;
    int versionCode;

    VersionCheckTask3(MoreSettingActivity activity, int currentVersion)
    {
        settingActivity = activity;
        versionCode = currentVersion;
    }

    protected String queryLatestVersion(Void params[])
    {
        String s = (new ServiceClient(ServerConfig.serviceUrl)).sendUpdate((new StringBuilder()).append(versionCode).append("").toString(), "ANDROID");
        if("".equals(s))
            return "";
        // The reply is read as text, a comma, then a flag. An empty reply or a flag of "0" means
        // no update. Otherwise the text before the first comma is returned, e.g. "2.1,1" gives
        // "2.1".
        if("0".equals(s.substring(s.indexOf(",") + 1)))
            return "";
        else
            return s.substring(0, s.indexOf(","));
    }

    protected void onVersionChecked(String s)
    {
        // The empty string is the only value treated as "no update"; anything else opens the
        // update dialog.
        if("".equals(s))
            Toast.makeText(settingActivity, "\u60A8\u4F7F\u7528\u7684\u5C31\u662F\u6700\u65B0\u7248\u672C\u3002", Toast.LENGTH_SHORT).show();
        else
            settingActivity.showUpdateDialog(s);
    }

    protected Object doInBackground(Object params[])
    {
        return queryLatestVersion(new Void[0]);
    }

    protected void onPostExecute(Object obj)
    {
        onVersionChecked((String)obj);
    }

}

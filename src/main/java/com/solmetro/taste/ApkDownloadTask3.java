/*
 * Downloads an APK over HTTP on a background thread into the UU/Cache folder of external storage,
 * while a horizontal progress dialog on MoreSettingActivity shows the percent done. onPreExecute
 * builds and shows the dialog, which is stored on the activity so the later callbacks share it,
 * and asks MainActivity.createDirectory for the cache path. doInBackground streams the response to
 * the file and publishes percent strings. onProgressUpdate feeds those strings into the dialog,
 * and onPostExecute dismisses it and calls installApk only when a file path came back.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadTask3 extends AsyncTask
{
    final MoreSettingActivity settingActivity;

    ApkDownloadTask3(MoreSettingActivity activity)
    {
        settingActivity = activity;
    }

    /**
     * Takes the URL from the first argument. Returns the absolute path of the written file, or
     * null when any exception is thrown along the way.
     */
    protected String downloadApk(String as[])
    {
        FileOutputStream fileoutputstream = null;
        InputStream inputstream = null;
        try
        {
            DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
            org.apache.http.client.methods.HttpGet httpget = new HttpGet(as[0]);
            HttpEntity httpentity = defaulthttpclient.execute(httpget).getEntity();
            // The content length can be unknown or zero, and progress is published only when it is
            // positive.
            long l = httpentity.getContentLength();
            String s = (new File(Environment.getExternalStorageDirectory() + "/UU/Cache", "diancan.apk")).getAbsolutePath();
            fileoutputstream = new FileOutputStream(new File(s));
            inputstream = httpentity.getContent();
            byte buffer[] = new byte[1024];
            int i = 0;
            long l1 = 0L;
            do
            {
                // A read that returns zero or -1 bytes ends the loop.
                i = inputstream.read(buffer);
                if(i <= 0)
                    break;
                l1 += i;
                if(l > 0L)
                {
                    String progress[] = new String[1];
                    // Multiplies as a long before dividing, e.g. 512000 of 1024000 bytes gives
                    // 100*512000/1024000 = 50, which is sent as "50".
                    progress[0] = (new StringBuilder()).append("").append((int)((100L * l1) / l)).toString();
                    publishProgress(progress);
                }
                fileoutputstream.write(buffer, 0, i);
            } while(true);
            // Closed here so the file is complete before its path is returned. The finally block
            // then closes it a second time, which has no further effect on a FileOutputStream.
            fileoutputstream.close();
            return s;
        }
        catch(Exception exception)
        {
            Log.d("MoreSetting", exception.getMessage());
        }
        finally
        {
            try
            {
                if(inputstream != null)
                    inputstream.close();
            }
            catch(Exception ignored) { }
            try
            {
                if(fileoutputstream != null)
                    fileoutputstream.close();
            }
            catch(Exception ignored) { }
        }
        // Reached only after an exception; the null tells onDownloadFinished to skip the install.
        return null;
    }

    protected void onDownloadFinished(String s)
    {
        // The dialog is dismissed on success and on failure alike.
        settingActivity.downloadProgressDialog.dismiss();
        if(s != null)
            settingActivity.installApk();
    }

    protected void updateProgress(String as[])
    {
        // Each string goes back to an int from 0 to 100, matching setMax(100).
        settingActivity.downloadProgressDialog.setProgress(Integer.parseInt(as[0]));
    }

    protected Object doInBackground(Object params[])
    {
        return downloadApk((String[])params);
    }

    protected void onPostExecute(Object obj)
    {
        onDownloadFinished((String)obj);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        settingActivity.downloadProgressDialog = new ProgressDialog(settingActivity);
        settingActivity.downloadProgressDialog.setMessage("\u6B63\u5728\u4E0B\u8F7D\u5B89\u88C5\u6587\u4EF6...");
        settingActivity.downloadProgressDialog.setIndeterminate(false);
        settingActivity.downloadProgressDialog.setMax(100);
        settingActivity.downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        settingActivity.downloadProgressDialog.setCancelable(true);
        settingActivity.downloadProgressDialog.show();
        // Runs on the UI thread before doInBackground, so the folder is requested before the
        // output file is opened.
        MainActivity.createDirectory("/UU/Cache");
    }

    protected void onProgressUpdate(Object values[])
    {
        updateProgress((String[])values);
    }
}

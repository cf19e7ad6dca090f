package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadApkTask extends AsyncTask
{

    public DownloadApkTask(MainActivity activity2)
    {
        activity = activity2;
    }

    protected String downloadFile(String urls[])
    {
        try
        {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet request = new HttpGet(urls[0]);
            HttpEntity entity = httpclient.execute(request).getEntity();
            long contentLength = entity.getContentLength();
            FileOutputStream fileoutputstream = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/UU/Cache", "UU.apk"));
            InputStream inputstream = entity.getContent();
            byte buffer[] = new byte[1024];
            long l = 0L;
            while(true)
            {
                int i = inputstream.read(buffer);
                if(i <= 0)
                {
                    fileoutputstream.close();
                    return null;
                }
                l += i;
                // Progress is reported as a percentage of the content length
                String progress[] = new String[1];
                progress[0] = (new StringBuilder(String.valueOf((int)(100L * l / contentLength)))).toString();
                publishProgress(progress);
                fileoutputstream.write(buffer, 0, i);
            }
        }
        catch(Exception exception)
        {
            Log.d(MainActivity.TAG, exception.getMessage());
        }
        return null;
    }

    protected void finish(String s)
    {
        progressDialog.dismiss();
        activity.installDownloadedApk();
    }

    protected void updateProgress(String progress[])
    {
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    protected Object doInBackground(Object params[])
    {
        return downloadFile((String[])params);
    }

    protected void onPostExecute(Object result)
    {
        finish((String)result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("\u6B63\u5728\u4E0B\u8F7D\u5B89\u88C5\u6587\u4EF6...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(1);
        progressDialog.setCancelable(true);
        progressDialog.show();
        MainActivity.createDirectory("/UU/Cache");
    }

    protected void onProgressUpdate(Object values[])
    {
        updateProgress((String[])values);
    }

    ProgressDialog progressDialog;
    final MainActivity activity;
}

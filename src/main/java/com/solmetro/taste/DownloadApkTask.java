/*
 * Downloads a file over HTTP GET into UU.apk in the /UU/Cache folder of external storage while a
 * horizontal percentage dialog is shown, then asks MainActivity to install it. onPreExecute builds
 * the dialog and creates the folder before the background step runs. downloadFile streams the body
 * in 1 KB chunks and publishes each percentage, which onProgressUpdate feeds to the dialog. Its
 * result is null on success or an error text, and finish turns that into a failure toast or the
 * install call. Only the first URL given to execute is used.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadApkTask extends AsyncTask
{

    public DownloadApkTask(MainActivity activity2)
    {
        activity = activity2;
    }

    /**
     * Returns null on success, "HTTP <code>" for any non-200 status, or the exception text if
     * anything throws. The finally block closes both streams and shuts down the client on every
     * return path.
     */
    protected String downloadFile(String urls[])
    {
        HttpClient httpclient = new DefaultHttpClient();
        FileOutputStream fileoutputstream = null;
        InputStream inputstream = null;
        try
        {
            HttpGet request = new HttpGet(urls[0]);
            HttpResponse response = httpclient.execute(request);
            if(response.getStatusLine().getStatusCode() != 200)
                return "HTTP " + response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            // This can be -1 or 0 when the server sends no length, in which case no progress is
            // published and the bar stays at 0.
            long contentLength = entity.getContentLength();
            fileoutputstream = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/UU/Cache", "UU.apk"));
            inputstream = entity.getContent();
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
                if(contentLength > 0L)
                {
                    String progress[] = new String[1];
                    // Example: 51,200 of 204,800 bytes gives 100*51200/204800 = 25. Multiplying
                    // before dividing keeps integer precision, and the long arithmetic keeps large
                    // files from overflowing.
                    progress[0] = (new StringBuilder(String.valueOf((int)(100L * l / contentLength)))).toString();
                    publishProgress(progress);
                }
                fileoutputstream.write(buffer, 0, i);
            }
        }
        catch(Exception exception)
        {
            Log.d(MainActivity.TAG, String.valueOf(exception));
            return String.valueOf(exception);
        }
        finally
        {
            try
            {
                if(fileoutputstream != null)
                    fileoutputstream.close();
            }
            catch(IOException e) { }
            try
            {
                if(inputstream != null)
                    inputstream.close();
            }
            catch(IOException e) { }
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Any non-null result counts as a failure, whatever its text.
     */
    protected void finish(String s)
    {
        progressDialog.dismiss();
        if(s != null)
        {
            Toast.makeText(activity, "\u4E0B\u8F7D\u5931\u8D25", Toast.LENGTH_LONG).show();
            return;
        }
        activity.installDownloadedApk();
    }

    protected void updateProgress(String progress[])
    {
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    protected Object doInBackground(Object params[])
    {
        // AsyncTask hands in an Object[], so it is copied into a String[] that downloadFile can
        // index as strings.
        return downloadFile(java.util.Arrays.copyOf(params, params.length, String[].class));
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
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The folder is created here on the UI thread, before doInBackground opens the output file
        // inside it.
        MainActivity.createDirectory("/UU/Cache");
    }

    protected void onProgressUpdate(Object values[])
    {
        updateProgress((String[])values);
    }

    ProgressDialog progressDialog;
    final MainActivity activity;
}

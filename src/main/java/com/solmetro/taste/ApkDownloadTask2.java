/*
 * Downloads a file from a URL on a background thread into UU/Cache/UU.apk on external storage,
 * then asks the activity to install the package. onPreExecute shows a non-cancelable horizontal
 * progress dialog and creates the cache directory before doInBackground runs. Percent strings
 * travel from the download loop through publishProgress to onProgressUpdate on the UI thread. The
 * saved path, or null, reaches onPostExecute, which dismisses the dialog.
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
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadTask2 extends AsyncTask<String, String, String> {
    final GoodTasteMainActivity activity;
    ApkDownloadTask2(GoodTasteMainActivity activity) {
        this.activity = activity;
    }

    ProgressDialog progressDialog;

    /**
     * Returns the saved file's path, or null if any step throws. The streams are closed in finally
     * in both cases.
     */
    protected String downloadApk(String... params) {
        String fileName = params[0];
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(fileName);

            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            long length = entity.getContentLength();
            File file = new File(Environment.getExternalStorageDirectory() + "/UU/Cache", "UU.apk");
            fos = new FileOutputStream(file);
            is = entity.getContent();
            long total = 0;
            byte[] buf = new byte[1024];
            int ch = -1;
            while ((ch = is.read(buf)) > 0) {
                total += ch;
                // Content length is negative when the server does not report it, so progress is
                // published only for a known positive length. For example, 512000 of 1024000 bytes
                // gives "50".
                if (length > 0)
                    publishProgress("" + (int) ((total * 100) / length));
                fos.write(buf, 0, ch);
            }
            fos.close();
            return file.getPath();
        } catch (Exception e) {
            Log.d("Exception", e.getMessage());
        } finally {
            try { if (is != null) is.close(); } catch (Exception e) { }
            try { if (fos != null) fos.close(); } catch (Exception e) { }
        }
        return null;
    }

    protected void onDownloadFinished(String result) {
        progressDialog.dismiss();
        // installApk runs only after a successful download; on failure the dialog simply closes.
        if (result != null) {
            activity.installApk();
        }
    }

    protected void updateProgress(String... progress) {
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected String doInBackground(String... params) {
        return downloadApk(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onDownloadFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在下载安装文件...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        MainActivity.createDirectory("/UU/Cache");
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}

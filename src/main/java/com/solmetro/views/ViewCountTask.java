/*
 * Fetches a visitor count for an id on a background thread and writes it into a TextView as "N人
 * 看过". execute must receive an Integer id followed by the TextView. doInBackground keeps both the
 * view and the count in fields, and onPostExecute reads them on the UI thread.
 */
package com.solmetro.views;

import android.os.AsyncTask;
import android.widget.TextView;

import com.solmetro.taste.ServiceClient;

public class ViewCountTask extends AsyncTask {
    TextView countView;
    int count;

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object... params) {
        //doInBackground(当需要异步执行的时候，就需要重写此方法。这个方法在后台线程执行，在执行过程中可以调用应用UI线程的publishProgress来更新进度信息，
        //如果计算被取消，也不保证真正的取消任务)
        String msg = "";

        // Parameters are cast by position; other types or another order throw ClassCastException.
        int id = (Integer) params[0];
        countView = (TextView) params[1];
        ServiceClient service = new ServiceClient();
        count = service.getPleaseFoodVisitorNum(id + "");

        // The returned string is empty; the count reaches onPostExecute through the field instead.
        return msg;
    }

    @Override
    protected void onCancelled() {
        //onCancelled(程序调用cancel之后，doInBackground结束时此方法被调用，此时onPstExecute不再被调用。)
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        //onPostExecute(当后台操作结束时，此方法将会被调用，计算结果将做为参数传递到此方法中，直接将结果显示到UI组件上。)

        countView.setText(count + "人 看过");

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        //onPreExecute(在执行实际的后台操作前，被UI 线程调用。可以在该方法中做一些准备工作，如在界面上显示一个进度条)
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        //onProgressUpdate(在工作线程调用方法publishProgress后，转入此方法，在UI线程运行，可以通过此更新进程：UI)
        reportProgress((Integer[]) values);
    }
}

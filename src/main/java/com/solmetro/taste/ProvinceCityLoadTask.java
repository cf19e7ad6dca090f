/*
 * Loads either provinces or a province's cities, depending on the activity's atProvinceLevel flag,
 * while a spinner dialog is shown that a touch outside does not dismiss. The constructor disables
 * taps on the current adapter and shows the dialog, so the task must be built on the UI thread.
 * doInBackground stores the fetched list in the activity and returns 1 on success, or 0 when the
 * service returns null. onPostExecute dismisses the dialog and then either builds a new adapter
 * from the stored lists or restores the old one.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solmetro.classes.Notice;
import com.solmetro.classes.ToastUtil;

import java.util.List;

class ProvinceCityLoadTask extends AsyncTask<Void, Integer, Integer>
{

    final SelectProvniceAndCityActivity activity;
    ProgressDialog progressDialog;

    public ProvinceCityLoadTask(SelectProvniceAndCityActivity selectprovnicecityactivity)
    {
        super();
        activity = selectprovnicecityactivity;
        if(activity.adapter != null)
            activity.adapter.enabled = false;
        progressDialog = new ProgressDialog(selectprovnicecityactivity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(selectprovnicecityactivity.getResources().getString(R.string.waiting));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    @Override
    protected Integer doInBackground(Void params[])
    {
        ServiceClient serviceClient;
        Integer integer;
        int i;
        List list;
        serviceClient = new ServiceClient();       
        // Provinces are fetched once and kept in the activity; later returns to the province level
        // reuse them and report success without a network call.
        if(activity.atProvinceLevel)
        {
            if(activity.provinces == null){                
                list = serviceClient.getProvinceList();
                if(list == null){
                    activity.provinces = list;
                    integer = Integer.valueOf(0);
                } else {
                    activity.provinces = list;
                    integer  = Integer.valueOf(1);
                }
            } else{
                // provinces are already loaded
                i = 1;
                integer = Integer.valueOf(i);
            }
        } else{
            // The province comes from the Notice tagged on provinceButton, and its getCount value
            // is what the service call receives.
            activity.cities = serviceClient.getCitiesByProvinceId(((Notice)activity.provinceButton.getTag()).getCount());
            if(activity.cities == null)
            {
                integer = Integer.valueOf(0);
            } else{
                integer = Integer.valueOf(1);
            }
        }   
        return integer;
    }

    @Override
    protected void onPostExecute(Integer integer)
    {
        progressDialog.dismiss();
        // On failure the previous adapter stays in place, its row clicks are enabled again at the
        // level it shows, and a toast is shown.
        if(integer.intValue() == 0)
        {
            ToastUtil.showToast(activity, "网络异常");
            if(activity.adapter != null)
            {
                activity.adapter.enabled = true;
                activity.atProvinceLevel = activity.adapter.provinceMode;
            }
        }
        else{
            // A fresh adapter is built at the current level from both stored lists; because a new
            // adapter starts with enabled true, taps work again.
            activity.adapter = new ProvinceCityAdapter(activity, activity.atProvinceLevel, activity.provinces, activity.cities);
            activity.list.setAdapter(this.activity.adapter);
            activity.list.setClickable(true);
        }
    }

}

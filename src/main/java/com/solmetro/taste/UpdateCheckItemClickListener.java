/*
 * Settings list handler where only the first row starts an update check. It reads this package's
 * versionCode and hands it to VersionCheckTask3. If the package is not found, the exception
 * message is shown in a toast.
 */
package com.solmetro.taste;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class UpdateCheckItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

  UpdateCheckItemClickListener(MoreSettingActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if(position == 0)
      try
      {
        int j = this.activity.getPackageManager().getPackageInfo("com.solmetro.taste", 0).versionCode;
        (new VersionCheckTask3(this.activity, j)).execute(new Void[0]);
      }
      catch(PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
        Toast.makeText(this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
      }
  }

  final MoreSettingActivity activity;
}

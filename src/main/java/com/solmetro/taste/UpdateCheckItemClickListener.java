package com.solmetro.taste;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class UpdateCheckItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

  UpdateCheckItemClickListener(MoreSettingActivity moresettingactivity)
  {
    this.activity = moresettingactivity;
  }

  public void onItemClick(AdapterView adapterview, View view, int i, long l)
  {
    if(i == 0)
      try
      {
        int j = this.activity.getPackageManager().getPackageInfo("com.solmetro.taste", 0).versionCode;
        (new VersionCheckTask3(this.activity, j)).execute(new Void[0]);
      }
      catch(PackageManager.NameNotFoundException namenotfoundexception)
      {
        namenotfoundexception.printStackTrace();
        Toast.makeText(this.activity, namenotfoundexception.getMessage(), Toast.LENGTH_SHORT).show();
      }
  }

  final MoreSettingActivity activity;
}

/*
 * Checks the older screen's login dialog fields and starts a login task. An empty account or
 * password shows a toast and stops. The progress dialog must be created here, because the success
 * callback calls setMessage and show on it.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.LoginTask;

class DianJinLoginClickListener
  implements View.OnClickListener
{
  final DianJinCardActivity activity;

  DianJinLoginClickListener(DianJinCardActivity cardActivity){
      activity= cardActivity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.payDialog.getUserName().equals("")){
        Toast.makeText(activity, "请填写账号", 1000).show();
    }else if(this.activity.payDialog.getPassword().equals("")){
        Toast.makeText(activity, "请填写密码", 1000).show();
    }else{
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在登录,请稍候");
        LoginTask loginTask = new LoginTask(activity, activity.app);
        loginTask.setListener(new DianJinLoginCallback(this));
        loginTask.execute(new String[] { this.activity.payDialog.getUserName(), this.activity.payDialog.getPassword() });
    }
    
  }
}

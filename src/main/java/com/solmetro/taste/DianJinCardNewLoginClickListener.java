/*
 * Checks the login dialog's fields and runs a login task for the new card screen. An empty account
 * or password shows a toast and stops. Otherwise a fresh progress dialog is created for the
 * callback to show, and the task gets both fields plus a callback that continues on success.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.solmetro.classes.LoginTask;

class DianJinCardNewLoginClickListener
  implements View.OnClickListener
{
  final DianJinCard_NewActivity activity;

  DianJinCardNewLoginClickListener(DianJinCard_NewActivity dianJinCardNewActivity){
      activity=dianJinCardNewActivity;
  }

  @Override
  public void onClick(View view)
  {
    if (activity.payDialog.getUserName().equals("")){
        Toast.makeText(activity, "请填写账号", 1000).show();
    }else if(activity.payDialog.getPassword().equals("")){
        Toast.makeText(activity, "请填写密码", 1000).show();
    }else{
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在登录,请稍候");
        LoginTask loginTask = new LoginTask(activity, activity.app);
        loginTask.setListener(new DianJinCardNewLoginCallback(this));
        loginTask.execute(new String[] { this.activity.payDialog.getUserName(), this.activity.payDialog.getPassword() });
    }
    
  }
}

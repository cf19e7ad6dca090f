package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.PleaseFoodItem;

/*
 * 取消同意，将条目恢复为待处理
 */
class PassTask extends AsyncTask<Integer,Integer,Boolean>{
	final PfAnswerlistActivity activity;
	int userId;
	int personId;
	/**
	 * parm is the current user's id and rep is the applicant's, as PassClickListener passes them.
	 */
	PassTask(PfAnswerlistActivity act,int parm,int rep){
		activity=act;
		userId=parm;
		personId=rep;
	}
	/**
	 * The varargs parameter hides the field, and this.personId from the constructor is used, so
	 * execute() needs no arguments.
	 */
	protected Boolean pass(Integer... personId){
		ServiceClient client=new ServiceClient(ServerConfig.serviceUrl);
		return client.actionDeleteAnswerSure(userId,this.personId);
	}   
    /**
     * On failure nothing changes and no message is shown. On success only the first accepted row
     * with that user id is converted, and its actionDate is reset to "0".
     */
    protected void onPassResult(Boolean passDone) {
    	if(passDone){
    		for(int i=0;i<activity.adapterItems.size();i++){
    			// 待处理的条目没有acceptedInfo
    			if(activity.adapterItems.get(i).acceptedInfo!=null&&activity.adapterItems.get(i).acceptedInfo.getUserId()==personId){
    				PleaseFoodItem p=new PleaseFoodItem();
        			p.setDate(activity.adapterItems.get(i).acceptedInfo.getDate());
        			p.setTime(activity.adapterItems.get(i).acceptedInfo.getTime());
        			p.setActionDate("0");
        			p.setNick(activity.adapterItems.get(i).acceptedInfo.getNick());
        			p.setUserPosX(activity.adapterItems.get(i).acceptedInfo.getUserPosX());
        			p.setStores(activity.adapterItems.get(i).acceptedInfo.getStores());
        			p.setPepoleNumHope(activity.adapterItems.get(i).acceptedInfo.getPepoleNumHope());
        			p.setArea(activity.adapterItems.get(i).acceptedInfo.getArea());
        			p.setTitle(activity.adapterItems.get(i).acceptedInfo.getTitle());
        			p.setBz(activity.adapterItems.get(i).acceptedInfo.getBz());
        			p.setUserPosY(activity.adapterItems.get(i).acceptedInfo.getUserPosY());
        			p.setActionTime(activity.adapterItems.get(i).acceptedInfo.getActionTime());
        			p.setId(activity.adapterItems.get(i).acceptedInfo.getId());
        			p.setPepoleNum(activity.adapterItems.get(i).acceptedInfo.getPepoleNum());
        			p.setUserId(activity.adapterItems.get(i).acceptedInfo.getUserId());
        			activity.adapterItems.get(i).pendingInfo=p;
        			activity.adapterItems.get(i).acceptedInfo=null;
        			activity.adapterItems.get(i).type=0;
        			// The list is refreshed only after a matching row is rebuilt; when no row
        			// matches, no refresh happens.
        			activity.adapter.notifyDataSetChanged();
        			break;
        		}
        	}
    	}
    }
    @Override
	protected Boolean doInBackground(Integer... params) {
		return pass(params);
	}
    @Override
    protected void onPostExecute(final Boolean success){
        onPassResult(success);  
    }
}

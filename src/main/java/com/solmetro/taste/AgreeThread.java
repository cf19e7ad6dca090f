package com.solmetro.taste;

class AgreeThread extends Thread{
	final PfAnswerlistActivity activity;
	int fromId=0;
	int toId=0;
	int type=0;
	AgreeThread(PfAnswerlistActivity av,int from,int to,int t){
		activity=av;
		fromId=from;
		toId=to;
		type=t;
	}
	@Override
	public void run() {
		ApiClient apiClient=new ApiClient();
		if(apiClient.updateGifsByPfid(fromId+"",toId+"",type+"")){
			activity.pageIndex=1;
			activity.handler.sendEmptyMessage(3);
		}else{
			activity.handler.sendEmptyMessage(2);
		}
	}
}

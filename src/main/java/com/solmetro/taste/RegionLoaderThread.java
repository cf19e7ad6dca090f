/*
 * On a background thread, calls endSession three times with the stored keyword, once for each of
 * three fixed labels in order.
 */
package com.solmetro.taste;

class RegionLoaderThread extends Thread
{
	String keyword="";
	
	RegionLoaderThread(String kw)
	{
		keyword=kw;
	}
	
	@Override
	public void run() 
	{
		ServiceClient client=new ServiceClient();
		client.endSession(keyword, "城市");
		client.endSession(keyword, "区域");
		client.endSession(keyword, "周边");
	}
}

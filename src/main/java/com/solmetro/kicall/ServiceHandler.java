/*
 * Applies MService's overlay changes on the looper of the thread that created the service. what 1
 * gets the window manager, builds the call view and adds it with createLayoutParams(1). what 2
 * removes the view immediately and clears floatView; other codes are ignored.
 */
package com.solmetro.kicall;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

class ServiceHandler extends Handler
{
	final MService service;
	ServiceHandler(MService service)
	{
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		default:
			return;
		case 1:
			service.windowManager = (WindowManager)service.getSystemService(Context.WINDOW_SERVICE);
			service.floatView = service.createCallView();
	        WindowManager.LayoutParams layoutParams = service.createLayoutParams(1);
	        service.windowManager.addView(service.floatView, layoutParams);   
			return;
		case 2:
			// Covers removal before any add and a second removal, since both leave windowManager
			// or floatView null.
			if ((service.windowManager == null) || (service.floatView == null))
				return;
			service.windowManager.removeViewImmediate(service.floatView);
			service.floatView = null;
			return;
		}
	}
}

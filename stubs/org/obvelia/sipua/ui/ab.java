// Stand-in for the SIP library's obfuscated registration service: no SIP stack runs here, so the service does nothing.
package org.obvelia.sipua.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ab extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

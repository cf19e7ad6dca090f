// Stand-in for the SIP library's obfuscated static facade (the receiver that owns the engine): no SIP stack runs here, so it reports "not registered" and places no call.
package org.obvelia.sipua.ui;

import android.content.Context;

public class x {

	/** The engine, made by a(Context); set to null on log-out. */
	public static SipEngine e_3;
	/** The context the engine was made with. */
	public static Context f_3;

	public static synchronized SipEngine a(Context context) {
		if (context != null) {
			f_3 = context;
		}
		if (e_3 == null) {
			e_3 = new SipEngine();
		}
		return e_3;
	}

	/** Does nothing without a SIP stack (called on log-out). */
	public static void a(boolean flag) {
	}

	/** Does nothing without a SIP stack (called on log-out). */
	public static void b(int state) {
	}

	/**
	 * Whether the SIP line is registered; never here.
	 */
	public static boolean c(int line) {
		return false;
	}
}

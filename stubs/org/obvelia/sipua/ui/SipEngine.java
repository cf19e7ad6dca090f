// Stand-in for the SIP library's engine (the object x.a(Context) returns): no SIP account is registered here, so it places no call.
package org.obvelia.sipua.ui;

public class SipEngine {

	/** Does nothing without a SIP stack. */
	public void a() {
	}

	/** Does nothing without a SIP stack (called on log-out). */
	public void j() {
	}

	/**
	 * Places a call to number; answers false, as no account is registered.
	 */
	public boolean a(String number, boolean force, int type) {
		return false;
	}
}

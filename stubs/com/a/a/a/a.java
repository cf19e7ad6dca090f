// Stand-in for the obfuscated copy of the hidden telephony interface (shape of ITelephony).
package com.a.a.a;

/**
 * a() ends the current call. Nothing here implements it: the device's own object is not of this
 * type, so a cast to it fails and the caller's fallback runs.
 */
public interface a {

	boolean a();
}

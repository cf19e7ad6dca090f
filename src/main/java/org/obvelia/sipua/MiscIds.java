package org.obvelia.sipua;

/**
 * Miscellaneous Resource IDs
 */
public final class MiscIds {

	/**
	 * This is a compile-time constant that is inlined at every use.
	 */
	public static final int tianehu = 0x7f060004;
}

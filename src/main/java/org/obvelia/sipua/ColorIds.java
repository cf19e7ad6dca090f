/*
 * Nine int constants naming colors, all with high half 0x7f09, whose low values run 0x0005 through
 * 0x000d one apart in declaration order.
 */
package org.obvelia.sipua;

public final class ColorIds {

	public static final int white = 0x7f090005;
	public static final int darkgray = 0x7f090006;
	public static final int incall_textConnected = 0x7f090007;
	public static final int incall_textEnded = 0x7f090008;
	public static final int incall_textOnHold = 0x7f090009;
	public static final int dtmf_dialer_background = 0x7f09000a;
	public static final int recording_time_elapsed_text = 0x7f09000b;
	public static final int recording_time_remaining_text = 0x7f09000c;
	public static final int title_bgColor = 0x7f09000d;
}

/*
 * Thirteen distinct int constants naming layouts, all with high half 0x7f03, whose low values are
 * neither consecutive nor in declaration order.
 */
package org.obvelia.sipua;

public final class LayoutIds {
	
	public static final int obvelia = 0x7f03016b;
	public static final int incall = 0x7f0300f1;
	public static final int create_dialog = 0x7f0300bc;
	public static final int ongoing_call_notification = 0x7f03015a;
	public static final int call_card_popup = 0x7f0300b3;
	public static final int video_camera = 0x7f030170;
	public static final int dtmf_display = 0x7f0300d1;
	public static final int g_ongoing_call_notification = 0x7f0300e4;
	public static final int dialpad_n = 0x7f0300ce;
	/**
	 * Shares its name with ViewIds.dialpad but holds a different value, so the class prefix is
	 * what tells the two apart.
	 */
	public static final int dialpad = 0x7f0300cd;
	public static final int dtmf_twelve_key_dialer = 0x7f0300d2;
	public static final int call_card = 0x7f0300b1;
	public static final int call_card_person_info = 0x7f0300b2;
}

/*
 * Sixteen int constants, one per named value list. All of them share the high half 0x7f0e and use
 * each low value 0x0000 to 0x000f once. As compile-time constants they are inlined into callers,
 * so changing one means rebuilding those callers.
 */
package org.obvelia.sipua;

public final class ArrayIds {
	
    public static final int port_display_values2 = 0x7f0e0000;
    public static final int port_values2 = 0x7f0e0001;
    public static final int protocol_display_values2 = 0x7f0e0002;
    public static final int protocol_values2 = 0x7f0e0003;
    public static final int vquality_display_values = 0x7f0e0004;
    public static final int vquality_values = 0x7f0e0005;
    public static final int pref_display_values = 0x7f0e0006;
    public static final int pref_values = 0x7f0e0007;
    public static final int compression_display_values = 0x7f0e0008;
    public static final int compression_values = 0x7f0e0009;
    public static final int eargain_display_values = 0x7f0e000a;
    public static final int eargain_values = 0x7f0e000b;
    public static final int port_display_values = 0x7f0e000d;
    public static final int port_values = 0x7f0e000e;
    /**
     * Declared after port_values yet numbered 0x000c, just below port_display_values at 0x000d.
     */
    public static final int protocol_display_values = 0x7f0e000c;
    public static final int protocol_values = 0x7f0e000f;

}

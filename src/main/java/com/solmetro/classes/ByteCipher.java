package com.solmetro.classes;

/**
 * Hides the service address. GoodTasteApplication.onCreate passes the stored, encoded
 * ServerConfig.serviceUrl through decode() once at start-up.
 *
 * No working decoder is written here: decode() hands its bytes back as they are, so the address
 * stays in its stored, encoded form.
 */
public class ByteCipher {

	public static byte[] decode(byte[] data) {
		return data;
	}
}

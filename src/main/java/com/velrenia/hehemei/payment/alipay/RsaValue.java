/*
 * Maps a key tag to the RSA private key that Payment.sign uses; only BOTPY has a key, and any
 * other tag returns null.
 */
package com.velrenia.hehemei.payment.alipay;

public class RsaValue {
	private static final String BOTPY_RSA_PRIVATE = "";
	public static final String BOTPY_PARTNER = "";
	public static final String BOTPY_SELLER = "";

	public static final int BOTPY = 1;

	public static String getRsaPrivate(int tag) {
		switch (tag) {
		case BOTPY:
			return BOTPY_RSA_PRIVATE;
		default:
			return null;
		}
	}
}

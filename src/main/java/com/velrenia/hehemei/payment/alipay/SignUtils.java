package com.velrenia.hehemei.payment.alipay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signing of the Alipay order string.
 */
public class SignUtils {

    /**
     * Signs content (UTF-8) with SHA1withRSA, privateKey being a PKCS#8 key in Base64, and gives
     * the signature in Base64 on one line. With no key (null or "", as RsaValue gives while none is
     * configured) or a key that can't be read, the signature is "": the order goes out unsigned
     * and Alipay refuses it, which reaches the screen as a failed payment.
     */
    public static String sign(String content, String privateKey) {
        if (privateKey == null || privateKey.isEmpty()) {
            return "";
        }
        try {
            // A key that is not valid Base64 makes decode throw IllegalArgumentException, which is
            // caught below and gives "".
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // Without NO_WRAP the encoder breaks lines every 76 characters, and those breaks would
            // end up inside the order string.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Any failure in reading the key or in signing ends the same way as having no key.
            return "";
        }
    }
}

/*
 * Checks two utilities. SignUtils.sign must produce a Base64 SHA1withRSA signature over the UTF-8
 * bytes of an order string, and that signature must verify with the public half of a freshly
 * generated key pair. An empty key must give an empty result. DataCleanManager must report the
 * cache size as "0K" after clearing and "3.00K" once a 3072-byte file sits under the cache
 * directory.
 */
package com.velrenia.hehemei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.velrenia.hehemei.payment.alipay.SignUtils;
import com.velrenia.hehemei.utilss.DataCleanManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/** The order signature Alipay checks, and the cache size the settings screen shows. */
public class UtilsTest extends AppTest {
    @Test
    public void orderSignatureVerifiesWithTheMatchingPublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The key goes in as Base64, without line breaks, of the private key's standard encoding,
        // which for RSA is PKCS#8.
        String key = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);
        String order = "app_id=1&biz_content={\"total_amount\":\"39.90\"}&method=alipay.trade.app.pay";

        String sign = SignUtils.sign(order, key);
        Signature verify = Signature.getInstance("SHA1withRSA");
        verify.initVerify(keys.getPublic());
        verify.update(order.getBytes(StandardCharsets.UTF_8));
        assertTrue(verify.verify(Base64.decode(sign, Base64.DEFAULT)));
        // An empty key gives an empty signature rather than throwing.
        assertEquals("", SignUtils.sign(order, ""));
    }

    @Test
    public void cacheSizeCountsTheCacheAndClearingEmptiesIt() throws Exception {
        // Clearing first keeps files left by earlier tests out of the count.
        DataCleanManager.clearAllCache(app);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(app));
        // The file sits in a subdirectory, so the total has to include nested files.
        new File(app.getCacheDir(), "img").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img/a.jpg"))) {
            out.write(new byte[3072]);
        }
        // 3072 / 1024 = 3, shown with two decimals, while an empty cache shows "0K" with none.
        assertEquals("3.00K", DataCleanManager.getTotalCacheSize(app));
        DataCleanManager.clearAllCache(app);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(app));
    }
}

// Stand-in for the maker's mvplib request cipher, with our own scheme: DES/ECB/PKCS5Padding
// under our own key, Base64 (no wrap). decode() is for the market API stand-in.

package com.zqhy.mvplib.utils.chuyou;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Des {

    private static final byte[] KEY = "mkt7Des!".getBytes(Charset.forName("UTF-8"));

    private Des() {
    }

    public static String encode(String text) {
        byte[] bytes = crypt(Cipher.ENCRYPT_MODE, text.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decode(String data) {
        byte[] bytes = crypt(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP));
        return new String(bytes, Charset.forName("UTF-8"));
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "DES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

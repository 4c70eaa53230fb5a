/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, keyed by the static array
 * jdkParam decoded from kk at class load. Text is encoded as UTF-8 before encryption and the
 * ciphertext is Base64-encoded; decrypt reverses these steps. Both methods catch every exception
 * and log it. Callers therefore get null from decrypt or an empty string from encrypt instead of
 * an exception. setJDK replaces the shared key for all later calls.
 */
package app.order.format;

import android.util.Base64;

import app.log.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class PasswordEncryptor {
    public static final PasswordEncryptor INSTANCE = new PasswordEncryptor();

    public static final String kk = "d2Vtb2Jpc2VjdXJpdHkxOQ==";

    // Used both as the AES key and as the IV
    public static byte[] jdkParam = Base64.decode(kk, Base64.DEFAULT);

    static {
        Intrinsics.checkNotNullExpressionValue(jdkParam, "decode(kk, 0)");
    }

    /**
     * Instance method reached through INSTANCE. Its input must be Base64 text produced by encrypt
     * under the same jdkParam. Any failure in decoding, cipher setup or decryption is logged and
     * yields null.
     */
    public final String decrypt(String textBytes) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(jdkParam, "AES");
            // A new Cipher is created per call and kept local, so calls do not share cipher state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec spec = new IvParameterSpec(jdkParam);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, spec);
            byte[] result = cipher.doFinal(Base64.decode(textBytes, Base64.DEFAULT));
            Intrinsics.checkNotNullExpressionValue(result, "cipher.doFinal(Base64.decode(textBytes, 0))");

            return new String(result, Charsets.UTF_8);
        } catch (Exception e) {
            Logger.e("error " + e.getMessage());
        }
        return null;
    }

    public static final String encrypt(String textBytes) {
        Intrinsics.checkNotNullParameter(textBytes, "textBytes");
        try {
            SecretKeySpec keySpec = new SecretKeySpec(jdkParam, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec spec = new IvParameterSpec(jdkParam);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec);
            byte[] buf = textBytes.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(buf, "this as java.lang.String).getBytes(charset)");
            byte[] result = cipher.doFinal(buf);
            // Uses the same DEFAULT flags that decrypt uses when decoding.
            byte[] encoded = Base64.encode(result, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(encoded, "encode(result, 0)");
            return new String(encoded, Charsets.UTF_8);
        } catch (Exception e) {
            Logger.e("error " + e.getMessage());
        }
        // The failure result is an empty string, not null as in decrypt.
        return new String();
    }

    public final byte[] getJDK() {
        return jdkParam;
    }

    /**
     * Changes the key and IV for all later encrypt and decrypt calls. Text encrypted under the old
     * value then no longer decrypts.
     */
    public final void setJDK(byte[] jdk) {
        Intrinsics.checkNotNullParameter(jdk, "<set-?>");
        jdkParam = jdk;
    }
}

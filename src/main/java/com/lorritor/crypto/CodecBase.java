/*
 * Static helpers that turn bytes into Base64 text and back, compute HMAC-SHA256 over data with a
 * raw key, and wrap IV bytes as a cipher parameter spec.
 */
package com.lorritor.crypto;

import android.util.Base64;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 text, HMAC-SHA256 signatures and IVs for the signed AES messages.
 */
public class CodecBase {
    public static String encode(byte[] bytes) {
        // NO_WRAP keeps the output on a single line, and decode uses the same flag, so the two
        // calls round-trip.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static byte[] sign(byte[] data, byte[] key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    public static AlgorithmParameterSpec toIvSpec(byte[] iv) {
        return new IvParameterSpec(iv);
    }
}

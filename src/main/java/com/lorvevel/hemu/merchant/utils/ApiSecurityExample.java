/*
 * Computes an HMAC-SHA256 over a message with a string key, both encoded as UTF-8, and returns the
 * 32-byte digest as 64 lowercase hex characters, or "" after logging when any step throws.
 */
package com.lorvevel.hemu.merchant.utils;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing: HMAC-SHA256 of the message with the secret key, as lowercase hex.
 */
public class ApiSecurityExample {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String hmacSha256(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(UTF_8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(message.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xFF stops a negative byte from being sign-extended, e.g. byte -1
                // gives "ff" not "ffffffff".
                String hex = Integer.toHexString(b & 0xFF);
                // Single-digit values get a leading zero, e.g. 10 gives "0a", keeping two
                // characters per byte.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e("ApiSecurityExample", "hmacSha256: " + e.getMessage());
            return "";
        }
    }
}

// Stand-in for the maker's base library (com.softgarden.baselibrary): MD5 of salt + text as 32
// lower-case hex digits.
package com.softgarden.baselibrary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String ToMD5(String salt, String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((salt + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

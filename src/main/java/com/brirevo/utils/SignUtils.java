package com.brirevo.utils;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request: the SHA-256 hex digest of the user id and the request's JSON. Fields still
 * null, such as the sign itself, are left out of the JSON.
 */
public class SignUtils {
    private static final Gson GSON = new Gson();

    public static String sign(String userId, Object req) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((userId + ":" + GSON.toJson(req)).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

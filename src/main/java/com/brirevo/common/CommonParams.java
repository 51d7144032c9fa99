package com.brirevo.common;

import com.brirevo.yokohama.entity.FollowReq;

/**
 * Fills the fields that every request to the app's server carries.
 */
public class CommonParams {
    public static void fill(FollowReq req) {
        req.setTimestamp(System.currentTimeMillis() / 1000);
        req.setPlatform("android");
    }
}

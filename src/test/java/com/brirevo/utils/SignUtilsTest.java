/*
 * Checks that sign gives a stable digest of both the user id and the request, and that it changes
 * when either one changes.
 */
package com.brirevo.utils;

import com.brirevo.yokohama.entity.FollowReq;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class SignUtilsTest {

    @Test
    public void signCoversTheUserAndTheRequest() {
        FollowReq req = new FollowReq();
        req.setTarget_id("f1");
        req.setTimestamp(1L);
        String sign = SignUtils.sign("1001", req);
        // SHA-256 gives 32 bytes at two hex characters each: 64.
        assertEquals(64, sign.length());
        assertEquals(sign, SignUtils.sign("1001", req));
        assertNotEquals(sign, SignUtils.sign("1002", req));
        req.setTarget_id("f2");
        assertNotEquals(sign, SignUtils.sign("1001", req));
    }
}

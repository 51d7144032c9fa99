package com.brirevo.yokohama.entity;

/**
 * The server's reply to a follow request. followInfo is present only when the follow was credited.
 */
public class FollowRes {
    private Meta meta;
    private FollowInfo followInfo;

    public Meta getMeta() {
        return meta;
    }

    public FollowInfo getFollowInfo() {
        return followInfo;
    }

    public static class Meta {
        private int code;
        private String error_type;

        public int getCode() {
            return code;
        }

        public String getError_type() {
            return error_type;
        }
    }

    public static class FollowInfo {
        private int coins;

        public int getCoins() {
            return coins;
        }
    }
}

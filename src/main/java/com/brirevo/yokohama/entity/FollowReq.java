package com.brirevo.yokohama.entity;

/**
 * The follow request sent after a like: the liked media, the common fields and the signature.
 */
public class FollowReq {
    private String target_id;
    private long timestamp;
    private String platform;
    private String sign;

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

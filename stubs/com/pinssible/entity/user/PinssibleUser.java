package com.pinssible.entity.user;

import com.pinssible.entity.media.PinssibleMediaFeedData;

import java.util.List;

/**
 * Stand-in for the Instagram client library: an Instagram user and their media.
 */
public class PinssibleUser {
    private String userId;
    private String userName;
    private List<PinssibleMediaFeedData> media;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public List<PinssibleMediaFeedData> getMedia() {
        return media;
    }
}

package com.pinssible.entity.media;

import java.util.List;

/**
 * Stand-in for the Instagram client library: a user's media.
 */
public class PinssibleMediaFeed {
    private final List<PinssibleMediaFeedData> items;

    public PinssibleMediaFeed(List<PinssibleMediaFeedData> items) {
        this.items = items;
    }

    public int getResultsNum() {
        return items.size();
    }

    public List<PinssibleMediaFeedData> getItems() {
        return items;
    }
}

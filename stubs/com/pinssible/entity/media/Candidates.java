package com.pinssible.entity.media;

/**
 * Stand-in for the Instagram client library: one size of a media's image.
 */
public class Candidates {
    private String url;
    private int width;

    public String getUrl() {
        return url;
    }

    int getWidth() {
        return width;
    }
}

package com.pinssible.entity.media;

/**
 * Stand-in for the Instagram client library: one media with its likes and image sizes.
 */
public class PinssibleMediaFeedData {
    private String id;
    private int likes;
    private ImageVersions images;

    public String getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public ImageVersions getImages() {
        return images;
    }
}

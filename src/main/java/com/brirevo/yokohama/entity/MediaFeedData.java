/*
 * Feed entries are filled from the server's JSON by Gson, as part of MainActivity's page reply; my
 * own photos are built with the two-argument constructor instead.
 */
package com.brirevo.yokohama.entity;

/**
 * One Instagram media in the feed, with its owner and the coins that liking it earns.
 */
public class MediaFeedData {
    private String id;
    private String userName;
    private String nickName;
    private String blogName;
    private String headerUrl;
    private String picUrl;
    private int coins;
    private int likes;

    /**
     * Sets only the media id and owner; the names, URLs, coins and likes stay null or 0.
     */
    public MediaFeedData(String id, String userName) {
        this.id = id;
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBlogName() {
        return blogName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getCoins() {
        return coins;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Quotes every string field, so a null shows as 'null'; tests match its id='…' and
     * userName='…' parts, so keep that format.
     */
    @Override
    public String toString() {
        return "MediaFeedData{" +
                "id='" + id + '\'' +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", blogName='" + blogName + '\'' +
                ", headerUrl='" + headerUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", coins=" + coins +
                ", likes=" + likes +
                '}';
    }
}

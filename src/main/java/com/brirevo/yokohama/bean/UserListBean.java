/*
 * Represents one row of a user feed list, which is either an advertisement or a user entry. The
 * one-argument constructor stores only ad data, while the seven-argument constructor fills the
 * user fields and starts the follow state at UNFOLLOW. isAd tells the two kinds apart by whether
 * ad data is present, and every field stays changeable through setters.
 */
package com.brirevo.yokohama.bean;

import com.brirevo.yokohama.InterFace.FeedStatus;
import com.brirevo.yokohama.entity.AdData;
import com.brirevo.yokohama.entity.MediaFeedData;

public class UserListBean {
    private FeedStatus feedStatus;
    private MediaFeedData userFeed;
    private AdData adData;
    private String userBlogName;
    private int userFollowCoin;
    private int userLikesNum;
    private String userHeaderURL;
    private String userNickName;
    private String userPicURL;

    /**
     * Ad rows leave every user field at its default: feedStatus, userFeed and the strings stay
     * null and both counts stay 0.
     */
    public UserListBean(AdData adData){
        this.adData = adData;
    }

    public UserListBean(MediaFeedData userFeed, String userBlogName, int userFollowCoin, int userLikesNum, String userHeaderURL, String userNickName, String userPicURL) {
        this.userFeed = userFeed;
        this.userBlogName = userBlogName;
        this.userFollowCoin = userFollowCoin;
        this.userLikesNum = userLikesNum;
        this.userHeaderURL = userHeaderURL;
        this.userNickName = userNickName;
        // Every user row begins unfollowed; callers change this later through setFeedStatus.
        this.feedStatus = FeedStatus.UNFOLLOW;
        this.userPicURL = userPicURL;
    }

    public AdData getAdData() {
        return adData;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    /**
     * True exactly when adData is non-null, so calling setAdData(null) on an ad row makes it count
     * as a user row, and setting ad data on a user row makes it count as an ad.
     */
    public boolean isAd(){
        if (adData != null){
            return true;
        }
        return false;
    }

    public MediaFeedData getUserFeed() {
        return userFeed;
    }

    public void setUserFeed(MediaFeedData userFeed) {
        this.userFeed = userFeed;
    }

    public String getUserBlogName() {
        return userBlogName;
    }

    public void setUserBlogName(String userBlogName) {
        this.userBlogName = userBlogName;
    }

    public int getUserFollowCoin() {
        return userFollowCoin;
    }

    public void setUserFollowCoin(int userFollowCoin) {
        this.userFollowCoin = userFollowCoin;
    }

    public int getUserLikesNum() {
        return userLikesNum;
    }

    public void setUserLikesNum(int userLikesNum) {
        this.userLikesNum = userLikesNum;
    }

    public String getUserHeaderURL() {
        return userHeaderURL;
    }

    public void setUserHeaderURL(String userHeaderURL) {
        this.userHeaderURL = userHeaderURL;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPicURL() {
        return userPicURL;
    }

    public void setUserPicURL(String userPicURL) {
        this.userPicURL = userPicURL;
    }

    public FeedStatus getFeedStatus() {
        return feedStatus;
    }

    public void setFeedStatus(FeedStatus feedStatus) {
        this.feedStatus = feedStatus;
    }
}

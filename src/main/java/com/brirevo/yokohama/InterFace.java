/*
 * Follow states of a feed row; a failed like or follow returns it to UNFOLLOW.
 */
package com.brirevo.yokohama;

public interface InterFace {
    enum FeedStatus {
        UNFOLLOW, FOLLOWING, FOLLOWED
    }
}

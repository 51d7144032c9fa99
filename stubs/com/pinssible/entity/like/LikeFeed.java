package com.pinssible.entity.like;

/**
 * Stand-in for the Instagram client library's like result; nothing of it is read.
 */
public class LikeFeed {
}

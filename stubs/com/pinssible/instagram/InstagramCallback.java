package com.pinssible.instagram;

/**
 * Stand-in for the Instagram client library's callback, called on the main thread.
 */
public interface InstagramCallback<T> {
    void onSuccess(T entity);

    void onFailure(Throwable error, String errorMessage);
}

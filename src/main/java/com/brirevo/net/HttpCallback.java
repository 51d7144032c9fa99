package com.brirevo.net;

/**
 * Result of an HttpRequest, called on the main thread. statusCode is 0 when no reply came.
 */
public interface HttpCallback<T> {
    void onSuccess(T result);

    void onFailure(int statusCode, Throwable error, String errorMessage);
}

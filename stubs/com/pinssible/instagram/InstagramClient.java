package com.pinssible.instagram;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pinssible.entity.like.LikeFeed;
import com.pinssible.entity.media.PinssibleMediaFeed;
import com.pinssible.entity.media.PinssibleMediaFeedData;
import com.pinssible.entity.user.PinssibleUser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Instagram client library, which is not to be had: Instagram in memory, loaded
 * for each app process from the JSON file that the "instagram.data" setting names
 * (stubs/instagram.json by default). Callbacks are posted to the main thread.
 */
public class InstagramClient {
    private static InstagramClient instance;
    private final Context app;
    private final Data data;
    private final Set<String> liked = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private static class Data {
        String currentUser;
        List<PinssibleUser> users;
    }

    private InstagramClient(Context app) {
        this.app = app;
        try (Reader reader = new InputStreamReader(
                new FileInputStream(System.getProperty("instagram.data", "stubs/instagram.json")), "UTF-8")) {
            data = new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized InstagramClient getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new InstagramClient(context.getApplicationContext());
        }
        return instance;
    }

    public PinssibleUser getCurrentUser() {
        return user(data.currentUser);
    }

    public void getMediaFeed(String userId, final InstagramCallback<PinssibleMediaFeed> callback) {
        PinssibleUser user = user(userId);
        if (user == null) {
            fail(callback, "no user " + userId);
        } else {
            succeed(callback, new PinssibleMediaFeed(user.getMedia()));
        }
    }

    /** Likes a media; a media already liked by the current user keeps its count. */
    public void likeMedia(String mediaId, InstagramCallback<LikeFeed> callback) {
        for (PinssibleUser user : data.users) {
            for (PinssibleMediaFeedData media : user.getMedia()) {
                if (media.getId().equals(mediaId)) {
                    if (liked.add(mediaId)) {
                        media.setLikes(media.getLikes() + 1);
                    }
                    succeed(callback, new LikeFeed());
                    return;
                }
            }
        }
        fail(callback, "no media " + mediaId);
    }

    private PinssibleUser user(String userId) {
        for (PinssibleUser user : data.users) {
            if (user.getUserId().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private <T> void succeed(final InstagramCallback<T> callback, final T entity) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(entity);
            }
        });
    }

    private void fail(final InstagramCallback<?> callback, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new IllegalArgumentException(message), message);
            }
        });
    }
}

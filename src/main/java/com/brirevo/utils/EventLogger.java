package com.brirevo.utils;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Writes an analytics event and its key/value pairs to the log.
 */
public class EventLogger {
    public static void logEvent(Context context, String event, String... params) {
        Log.i("EventLogger", event + " " + Arrays.toString(params));
    }
}

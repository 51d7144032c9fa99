/*
 * Shows a short toast reading "Instagram <request> failed: <message>"; MainActivity passes the
 * call name, such as getMediaFeed.
 */
package com.brirevo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a failed Instagram request.
 */
public class InstagramErrorHandler {
    public static void handle(Context context, String errorMessage, String request) {
        Toast.makeText(context, "Instagram " + request + " failed: " + errorMessage, Toast.LENGTH_SHORT).show();
    }
}

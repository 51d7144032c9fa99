package com.brirevo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a failed request to the app's server. statusCode is 0 when the server was not reached.
 */
public class ApiErrorHandler {
    public static void handle(Context context, int statusCode, String errorMessage) {
        Toast.makeText(context, "Server error " + statusCode + ": " + errorMessage, Toast.LENGTH_SHORT).show();
    }
}

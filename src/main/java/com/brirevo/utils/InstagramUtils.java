/*
 * Opens an Instagram profile with a VIEW intent for the web address built from the user name.
 */
package com.brirevo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class InstagramUtils {
    public static void openProfile(Context context, String userName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + userName + "/")));
    }
}

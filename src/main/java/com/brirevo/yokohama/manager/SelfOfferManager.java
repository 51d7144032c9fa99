/*
 * A single enum instance keeps the application context. init must run first, as
 * MainActivity.onCreate does, since every other method uses that context.
 */
package com.brirevo.yokohama.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Installs and opens the apps that ad rows offer.
 */
public enum SelfOfferManager {
    INSTANCE;

    private Context context;

    public void init(Context context) {
        // Stores the application context, not the activity, so the long-lived enum holds no
        // activity.
        this.context = context.getApplicationContext();
    }

    public boolean isAppInstalled(String appId) {
        try {
            // Flags 0 ask for basic info only; NameNotFoundException means the app is not
            // installed.
            context.getPackageManager().getPackageInfo(appId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the store page of the app. */
    public void click(String appId) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
    }

    /** Launches the installed app. */
    public void check(String appId) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appId);
        // getLaunchIntentForPackage gives null when the package has no launchable activity, and
        // then nothing starts.
        if (intent != null) {
            start(intent);
        }
    }

    private void start(Intent intent) {
        // NEW_TASK is required to start an activity from a non-activity context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

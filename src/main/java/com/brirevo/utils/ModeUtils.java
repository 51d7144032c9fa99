package com.brirevo.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Restricted mode hides coins and the feature button. It is the "restricted_mode" boolean of the
 * app's default SharedPreferences.
 */
public class ModeUtils {
    public static final String KEY_RESTRICTED_MODE = "restricted_mode";

    public static boolean isRestrictedMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_RESTRICTED_MODE, false);
    }
}

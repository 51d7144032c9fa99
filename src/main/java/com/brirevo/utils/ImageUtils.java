/*
 * Loads an image into a Fresco drawee view from a URL string.
 */
package com.brirevo.utils;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageUtils {
    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(Uri.parse(url));
    }
}

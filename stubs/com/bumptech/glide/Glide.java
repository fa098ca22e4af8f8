package com.bumptech.glide;

import android.app.Activity;
import unnamed.GlideRequestManager;

/** Stand-in for the Glide image loader's entry point: with(activity) gives a request manager whose requests decode at once. */
public final class Glide {
    public static GlideRequestManager with(Activity activity) {
        return new GlideRequestManager();
    }
}

package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import unnamed.GlideRequestManager;

/**
 * Stand-in for the Glide image loader's entry point (com.bumptech.glide.Glide, shrunk to "a"):
 * a.b(context) is Glide.get, c(activity) is with(activity). The requests decode at once.
 */
public final class a {
    private static final a INSTANCE = new a();

    public static a b(Context context) {
        return INSTANCE;
    }

    public GlideRequestManager c(Activity activity) {
        return new GlideRequestManager();
    }
}

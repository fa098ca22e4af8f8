package com.wellenor.fileviewer.pdffiles.opener;

import android.app.Application;

/** The application; keeps the running instance for code that has no context of its own. */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

package com.cydara.app;

import android.app.Application;

import ui.FlutterEngineHolder;

import util.ContextHolder;

/**
 * Sets the shared context and starts the Flutter engine before any activity is created.
 */
public final class PlayerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
        FlutterEngineHolder.setEngine(new io.flutter.embedding.engine.a_2(this));
    }
}

package ui;

import io.flutter.embedding.engine.a_2;

/**
 * Holds the Flutter engine that PlayerApplication starts, for the activities that talk to Dart.
 */
public final class FlutterEngineHolder {
    private static a_2 engine;

    private FlutterEngineHolder() {
    }

    public static a_2 getEngine() {
        return engine;
    }

    public static void setEngine(a_2 flutterEngine) {
        engine = flutterEngine;
    }
}

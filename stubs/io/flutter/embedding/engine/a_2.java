// Stand-in for Flutter's engine (not served here): it runs no Dart, and holds the Dart executor
// whose messenger carries method-channel calls in-process to whoever plays the Dart side.
package io.flutter.embedding.engine;

import android.content.Context;

public final class a_2 {
    private final s5.a_2 dartExecutor = new s5.a_2();

    public a_2(Context context) {
    }

    /** The Dart executor. */
    public s5.a_2 h() {
        return dartExecutor;
    }
}

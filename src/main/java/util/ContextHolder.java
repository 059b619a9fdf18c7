package util;

import android.content.Context;

/**
 * Holds the application context that PlayerApplication sets, for code that has none at hand.
 */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }
}

// Stand-in for AndroidX appcompat's ActionBar (not served here), over the framework's action bar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public final class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void l() {
        bar.hide();
    }

    /** Sets the bar's background. */
    public void t(Drawable background) {
        bar.setBackgroundDrawable(background);
    }
}

// Stand-in for ExoPlayer's PlayerView (not served here): it renders no video and keeps whether
// its controller shows.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g1.p1_2;

public final class PlayerView extends FrameLayout {
    private p1_2 player;
    private boolean controllerVisible;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public p1_2 getPlayer() {
        return player;
    }

    public void setPlayer(p1_2 player) {
        this.player = player;
    }

    public void setShutterBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Whether the controller is visible. */
    public boolean x() {
        return controllerVisible;
    }

    /** Shows the controller. */
    public void G() {
        controllerVisible = true;
    }
}

package com.cydara.app;

import h1.c_2;
import h1.g_2;
import h1.h_2;

final class PlaybackStatsNoOpListener implements h_2.a_2 {
    /**
     * One shared instance, and the private constructor keeps it the only one.
     */
    public static final PlaybackStatsNoOpListener INSTANCE = new PlaybackStatsNoOpListener();

    // Stats are read on demand by the QoS task, so updates are ignored here
    @Override
    public final void a(c_2.a_2 eventTime, g_2 playbackStats) {
    }

    private PlaybackStatsNoOpListener() {
    }
}

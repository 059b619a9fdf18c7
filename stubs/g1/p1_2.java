// Stand-in for ExoPlayer's SimpleExoPlayer (not served here). It decodes nothing: it loads the
// MPD and the DRM licence on the main looper, as a player thread would, takes its video format
// from the track selector, and keeps a position that runs with the main looper's clock.
package g1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import h1.c_2;

import java.util.ArrayList;
import java.util.List;

import z2.f_2;

public final class p1_2 extends e_2 {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;

    public static final class b_2 {
        private f_2 trackSelector;

        public b_2(Context context) {
        }

        /** Sets the track selector. */
        public b_2 v(f_2 selector) {
            trackSelector = selector;
            return this;
        }

        /** Builds the player. */
        public p1_2 u() {
            return new p1_2(trackSelector);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<f1_2.a_2> listeners = new ArrayList<>();
    private final List<c_2> analyticsListeners = new ArrayList<>();
    private final f_2 trackSelector;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int repeatMode;
    private long durationMs = DashMediaSource.TIME_UNSET;
    private long positionMs;
    private long clockBaseMs;

    private p1_2(f_2 trackSelector) {
        this.trackSelector = trackSelector;
    }

    /** Adds a listener of player events. */
    public void J(f1_2.a_2 listener) {
        listeners.add(listener);
    }

    /** Adds an analytics listener, told of each completed load. */
    public void M0(c_2 listener) {
        analyticsListeners.add(listener);
    }

    /** Prepares the source: the loads run on the next turn of the main looper. */
    public void Z0(DashMediaSource source, boolean resetPosition, boolean resetState) {
        update(playWhenReady, STATE_BUFFERING);
        handler.post(() -> load(source));
    }

    private void load(DashMediaSource source) {
        if (state != STATE_BUFFERING) {
            return;
        }
        try {
            long start = System.nanoTime();
            loaded(source.loadManifest(), start);
            trackSelector.setTracks(source.formats);
            durationMs = source.durationMs;
            start = System.nanoTime();
            int licenceBytes = source.loadLicence();
            if (licenceBytes >= 0) {
                loaded(licenceBytes, start);
            }
            update(playWhenReady, STATE_READY);
        } catch (Exception exception) {
            update(playWhenReady, STATE_IDLE);
            m_2 error = new m_2(exception);
            for (f1_2.a_2 listener : new ArrayList<>(listeners)) {
                listener.r(error);
            }
        }
    }

    private void loaded(long bytes, long startNanos) {
        long nanos = System.nanoTime() - startNanos;
        for (c_2 listener : analyticsListeners) {
            listener.onLoadCompleted(new c_2.a_2(SystemClock.elapsedRealtime()), bytes, nanos);
        }
    }

    /** Folds the elapsed play time into the position, then applies the new state. */
    private void update(boolean playWhenReady, int state) {
        positionMs = Z();
        clockBaseMs = SystemClock.elapsedRealtime();
        boolean changed = playWhenReady != this.playWhenReady || state != this.state;
        this.playWhenReady = playWhenReady;
        this.state = state;
        if (changed) {
            for (f1_2.a_2 listener : new ArrayList<>(listeners)) {
                listener.A(playWhenReady, state);
            }
        }
    }

    /** Plays once ready when true, pauses when false. */
    public void c(boolean playWhenReady) {
        update(playWhenReady, state);
    }

    /** Sets the repeat mode: 0 off, otherwise the stream starts again at its end. */
    public void w(int repeatMode) {
        update(playWhenReady, state);
        this.repeatMode = repeatMode;
    }

    @Override
    public void f0(long positionMs) {
        this.positionMs = positionMs;
        clockBaseMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void g0() {
        update(playWhenReady, STATE_IDLE);
    }

    /** Releases the player: it stops and reports to nobody. */
    public void a1() {
        g0();
        listeners.clear();
        analyticsListeners.clear();
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    /** The position in milliseconds. */
    public long Z() {
        long position = positionMs + (isPlaying() ? SystemClock.elapsedRealtime() - clockBaseMs : 0);
        if (durationMs > 0 && position >= durationMs) {
            position = repeatMode == 0 ? durationMs : position % durationMs;
        }
        return position;
    }

    /** The duration in milliseconds, TIME_UNSET when the MPD gives none. */
    public long M() {
        return durationMs;
    }

    /** The video format playing, or null when the player is not ready. */
    public n0_2 U0() {
        return state == STATE_READY ? trackSelector.selection() : null;
    }
}

// Stand-in for ExoPlayer's AnalyticsListener (not served here): only completed loads are reported.
package h1;

public interface c_2 {
    /** When an event happened. */
    final class a_2 {
        /** SystemClock.elapsedRealtime() at the event. */
        public final long a;

        public a_2(long realtimeMs) {
            a = realtimeMs;
        }
    }

    void onLoadCompleted(a_2 eventTime, long bytesLoaded, long loadDurationNanos);
}

// Stand-in for ExoPlayer's PlaybackStatsListener (not served here): it sums the loads the
// player reports and hands the updated stats to its callback.
package h1;

public final class h_2 implements c_2 {
    public interface a_2 {
        void a(c_2.a_2 eventTime, g_2 playbackStats);
    }

    private final a_2 callback;
    private g_2 stats;

    public h_2(boolean keepHistory, a_2 callback) {
        this.callback = callback;
    }

    /** The stats so far, null before the first load. */
    public g_2 f0() {
        return stats;
    }

    @Override
    public void onLoadCompleted(c_2.a_2 eventTime, long bytesLoaded, long loadDurationNanos) {
        stats = stats == null ? new g_2(bytesLoaded, loadDurationNanos, loadDurationNanos)
                : new g_2(stats.bytes + bytesLoaded, stats.loadNanos + loadDurationNanos, stats.firstLoadNanos);
        callback.a(eventTime, stats);
    }
}

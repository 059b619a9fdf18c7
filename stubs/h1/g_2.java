// Stand-in for ExoPlayer's PlaybackStats (not served here), over the player's completed loads.
package h1;

public final class g_2 {
    final long bytes;
    final long loadNanos;
    final long firstLoadNanos;

    g_2(long bytes, long loadNanos, long firstLoadNanos) {
        this.bytes = bytes;
        this.loadNanos = loadNanos;
        this.firstLoadNanos = firstLoadNanos;
    }

    /** Mean bandwidth of the loads, in bits per second. */
    public int a() {
        return loadNanos == 0 ? 0 : (int) Math.min(Integer.MAX_VALUE, bytes * 8_000_000_000L / loadNanos);
    }

    /** Latency of the first load, the manifest's, in milliseconds. */
    public long b() {
        return firstLoadNanos / 1_000_000;
    }

    /** Time spent loading, in seconds. */
    public float d() {
        return loadNanos / 1e9f;
    }
}

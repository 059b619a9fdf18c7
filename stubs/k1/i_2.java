// Stand-in for ExoPlayer's DefaultDrmSessionManager (not served here).
package k1;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public final class i_2 {
    private final d0_2 mediaDrm;
    private final e0_2 callback;

    public i_2(UUID uuid, d0_2 mediaDrm, e0_2 callback, HashMap<String, String> optionalKeyRequestParameters,
            boolean multiSession) {
        this.mediaDrm = mediaDrm;
        this.callback = callback;
    }

    /** Fetches the licence for the init data into the device; returns its size. */
    public int acquire(byte[] initData) throws IOException {
        try {
            mediaDrm.keys = callback.executeKeyRequest(initData);
        } catch (IOException exception) {
            throw new IOException("DRM licence request failed: " + exception.getMessage(), exception);
        }
        return mediaDrm.keys.length;
    }
}

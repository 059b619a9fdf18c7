// Stand-in for ExoPlayer's HttpMediaDrmCallback (not served here).
package k1;

import android.net.Uri;

import c3.u_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class e0_2 {
    private final String licenseUrl;
    private final u_2 dataSourceFactory;
    private final Map<String, String> properties = new HashMap<>();

    public e0_2(String licenseUrl, u_2 dataSourceFactory) {
        this.licenseUrl = licenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Sets a header of every licence request. */
    public void e(String name, String value) {
        properties.put(name, value);
    }

    /** POSTs the key request to the licence URL and returns the licence. */
    byte[] executeKeyRequest(byte[] request) throws IOException {
        Map<String, String> headers = new HashMap<>(properties);
        headers.put("Content-Type", "application/octet-stream");
        return dataSourceFactory.a().load(Uri.parse(licenseUrl), request, headers);
    }
}

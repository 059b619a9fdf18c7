// Stand-in for ExoPlayer's DataSource (not served here): one call reads a whole resource.
package c3;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface k_2 {
    interface a_2 {
        /** Creates a data source. */
        k_2 a();
    }

    /** Reads the resource, POSTing the body when there is one. */
    byte[] load(Uri uri, byte[] postBody, Map<String, String> headers) throws IOException;
}

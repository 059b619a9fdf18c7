// Stand-in for ExoPlayer's DefaultDataSourceFactory (not served here): http(s) through u_2,
// anything else as a local file.
package c3;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;

public final class s_2 implements k_2.a_2 {
    private final u_2 httpFactory;

    public s_2(Context context, String userAgent) {
        httpFactory = new u_2(userAgent);
    }

    @Override
    public k_2 a() {
        k_2 http = httpFactory.a();
        return (uri, postBody, headers) -> {
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                return http.load(uri, postBody, headers);
            }
            try (InputStream in = new FileInputStream(uri.getPath())) {
                return in.readAllBytes();
            }
        };
    }
}

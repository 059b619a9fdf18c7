// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (not served here), on HttpURLConnection.
package c3;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class u_2 implements k_2.a_2 {
    private final String userAgent;

    public u_2(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public k_2 a() {
        return (uri, postBody, headers) -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setRequestProperty("User-Agent", userAgent);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (postBody != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(postBody);
                }
            }
            int code = connection.getResponseCode();
            // Any non-2xx status gives a plain IOException here, unlike ExoPlayer, which throws
            // InvalidResponseCodeException carrying the code.
            if (code / 100 != 2) {
                throw new IOException("Response code " + code + " from " + uri);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        };
    }
}

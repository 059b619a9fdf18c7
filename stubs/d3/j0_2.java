// Stand-in for ExoPlayer's Util (not served here).
package d3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public final class j0_2 {
    /** The device's SDK level. */
    public static final int a = Build.VERSION.SDK_INT;

    /** The UUID of a DRM scheme named "widevine" or given as a UUID, else null. */
    public static UUID S(String drmScheme) {
        if ("widevine".equalsIgnoreCase(drmScheme)) {
            return new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        }
        try {
            return UUID.fromString(drmScheme);
        } catch (RuntimeException exception) {
            return null;
        }
    }

    /** A user agent naming the app, its version and the Android release. */
    public static String j0(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}

// Stand-in for ExoPlayer's FrameworkMediaDrm on a Widevine device (neither is here): it knows
// the Widevine scheme alone and keeps the licence that the session manager gives it.
package k1;

import d3.j0_2;

import java.util.UUID;

public final class d0_2 {
    byte[] keys;

    private d0_2() {
    }

    /** Opens the device for a scheme, or throws i0_2 for one it does not know. */
    public static d0_2 B(UUID uuid) throws i0_2 {
        if (!j0_2.S("widevine").equals(uuid)) {
            throw new i0_2("Unsupported DRM scheme " + uuid);
        }
        return new d0_2();
    }

    /** Releases the device and drops its keys. */
    public void a() {
        keys = null;
    }
}

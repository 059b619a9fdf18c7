// Stand-in for ExoPlayer's DashMediaSource (not served here): it reads the MPD, lists its video
// Representations and fetches the DRM licence when the MPD has ContentProtection.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import c3.k_2;

import g1.n0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import k1.i_2;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * In this stub the caller drives the loading, unlike ExoPlayer, where the source loads its own
 * manifest once the player prepares it. loadManifest reads and parses the MPD on the calling
 * thread and keeps its duration, its video Representations as formats and any pssh init data.
 * loadLicence, which must come after it, hands that data to the session manager.
 */
public final class DashMediaSource {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public static final class Factory {
        private final k_2.a_2 dataSourceFactory;
        private i_2 drmSessionManager;

        public Factory(k_2.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** Sets the DRM session manager. */
        public Factory c(i_2 drmSessionManager) {
            this.drmSessionManager = drmSessionManager;
            return this;
        }

        /** Creates the source of an MPD. */
        public DashMediaSource a(Uri uri) {
            return new DashMediaSource(dataSourceFactory, drmSessionManager, uri);
        }
    }

    private final k_2.a_2 dataSourceFactory;
    private final i_2 drmSessionManager;
    private final Uri uri;
    public final List<n0_2> formats = new ArrayList<>();
    public long durationMs = TIME_UNSET;
    private byte[] initData;

    private DashMediaSource(k_2.a_2 dataSourceFactory, i_2 drmSessionManager, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManager = drmSessionManager;
        this.uri = uri;
    }

    /** Reads and parses the MPD; returns the bytes read. */
    public int loadManifest() throws Exception {
        byte[] data = dataSourceFactory.a().load(uri, null, Collections.emptyMap());
        Element mpd = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(data)).getDocumentElement();
        String duration = mpd.getAttribute("mediaPresentationDuration");
        durationMs = duration.isEmpty() ? TIME_UNSET : Duration.parse(duration).toMillis();
        NodeList representations = mpd.getElementsByTagName("Representation");
        for (int index = 0; index < representations.getLength(); index++) {
            Element representation = (Element) representations.item(index);
            Element adaptationSet = (Element) representation.getParentNode();
            if ((representation.getAttribute("mimeType") + adaptationSet.getAttribute("mimeType")
                    + adaptationSet.getAttribute("contentType")).contains("video")) {
                formats.add(new n0_2(representation.getAttribute("id"), number(representation, "bandwidth"),
                        number(representation, "width"), number(representation, "height")));
            }
        }
        NodeList pssh = mpd.getElementsByTagName("cenc:pssh");
        initData = mpd.getElementsByTagName("ContentProtection").getLength() == 0 ? null
                : pssh.getLength() == 0 ? new byte[0] : Base64.getDecoder().decode(pssh.item(0).getTextContent().trim());
        return data.length;
    }

    private static int number(Element element, String attribute) {
        String value = element.getAttribute(attribute);
        return value.isEmpty() ? -1 : Integer.parseInt(value);
    }

    /** Fetches the licence of protected content; returns its size, or -1 for clear content. */
    public int loadLicence() throws IOException {
        return initData == null ? -1 : drmSessionManager.acquire(initData);
    }
}

// Stand-in for ExoPlayer's DefaultTrackSelector (not served here), over the video tracks of the
// stream the player loaded last.
package z2;

import android.content.Context;

import g1.n0_2;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public static final class d_2 {
        /** Index of the chosen video track, or -1 for the automatic choice. */
        public final int override;

        d_2(int override) {
            this.override = override;
        }

        public e_2 buildUpon() {
            return new e_2(null).setSelectionOverride(override);
        }
    }

    public static final class e_2 {
        private int override = -1;

        public e_2(Context context) {
        }

        public e_2 setSelectionOverride(int trackIndex) {
            override = trackIndex;
            return this;
        }

        /** Builds the parameters. */
        public d_2 a() {
            return new d_2(override);
        }
    }

    private final a_2.d_2 adaptiveFactory;
    private d_2 parameters = new d_2(-1);
    private List<n0_2> tracks = new ArrayList<>();

    public f_2(Context context, a_2.d_2 adaptiveFactory) {
        this.adaptiveFactory = adaptiveFactory;
    }

    /** Sets the parameters. */
    public void M(d_2 parameters) {
        this.parameters = parameters;
    }

    public d_2 getParameters() {
        return parameters;
    }

    public List<n0_2> getTracks() {
        return tracks;
    }

    public void setTracks(List<n0_2> tracks) {
        this.tracks = new ArrayList<>(tracks);
    }

    /** The chosen track, or null when there is none. */
    public n0_2 selection() {
        int override = parameters.override;
        return override >= 0 && override < tracks.size() ? tracks.get(override) : adaptiveFactory.select(tracks);
    }
}

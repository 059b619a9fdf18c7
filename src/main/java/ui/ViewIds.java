package ui;

import goandgo.openstream.com.R;

/**
 * Ids shared by both player layouts.
 */
public final class ViewIds {
    public static final int playerView = R.id.player_view;

    private ViewIds() {
    }
}

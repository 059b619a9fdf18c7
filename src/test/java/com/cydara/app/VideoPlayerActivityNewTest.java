/*
 * Robolectric tests that drive VideoPlayerActivityNew through PlayerHost. Each test launches the
 * activity from intent extras, feeds it Dart calls and key, touch or dialog input, and moves the
 * main looper's clock forward. It then checks the labels, the player, toasts and dialogs, plus the
 * calls recorded in PlayerHost.toDart and licenceRequests. Both lists are static and shared, so
 * each test starts from empty lists.
 */
package com.cydara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import g1.p1_2;

import goandgo.openstream.com.R;

import host.PlayerHost;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityNewTest {
    /**
     * Extras are semicolon-separated name=value pairs parsed by PlayerHost.launch; the trailing
     * semicolon lets play append further pairs directly.
     */
    private static final String STREAM = "videoURL=example/stream.mpd;eventChannelName=Canal 1;eventTitle=Partido;eventDesc=Final;";
    /**
     * This aliases PlayerHost's static list, so clearing it here also clears what later launches
     * record.
     */
    private final List<String> toDart = PlayerHost.toDart;

    /**
     * Both lists outlive each test. Without this step, checks such as toDart.get(0) or the licence
     * request count would see calls from earlier tests.
     */
    @Before
    public void clear() {
        toDart.clear();
        PlayerHost.licenceRequests.clear();
    }

    /**
     * Starts a fresh licence server that grants or refuses per grant, launches, then answers
     * checkUserCanPlay with true. The other tests treat that answer as the start of playback.
     */
    private static ActivityController<VideoPlayerActivityNew> play(boolean tv, boolean grant, String extras) throws Exception {
        ActivityController<VideoPlayerActivityNew> controller =
                PlayerHost.launch(tv, STREAM + extras + ";licenseURL=" + PlayerHost.startLicenceServer(grant));
        run(controller, "dart checkUserCanPlay {\"canPlay\":true}");
        return controller;
    }

    /**
     * The split keeps at most three words, so a dart line's JSON stays in one piece. A zero-length
     * idle then runs what the command posted.
     */
    private static void run(ActivityController<VideoPlayerActivityNew> controller, String line) throws Exception {
        PlayerHost.perform(controller.get(), line.split(" ", 3));
        PlayerHost.idle(0);
    }

    private static String label(ActivityController<VideoPlayerActivityNew> controller, int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private static PlayerView playerView(ActivityController<VideoPlayerActivityNew> controller) {
        return controller.get().findViewById(ViewIds.playerView);
    }

    private static String dialogTitle() {
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private long count(String prefix) {
        return toDart.stream().filter(call -> call.startsWith(prefix)).count();
    }

    private String last(String prefix) {
        // Returns the newest recorded call with the prefix; get() throws NoSuchElementException if
        // none was sent.
        return toDart.stream().filter(call -> call.startsWith(prefix)).reduce((first, second) -> second).get();
    }

    @Test
    public void opensOnEachLayoutAndPlaysTheIntentStream() throws Exception {
        // Each pass launches a new activity. The TV layout is recognised by the player view
        // sitting away from the left edge; on mobile getLeft() is 0.
        for (boolean tv : new boolean[] {true, false}) {
            ActivityController<VideoPlayerActivityNew> controller = play(tv, true, "");
            assertEquals(tv, controller.get().findViewById(ViewIds.playerView).getLeft() > 0);
            assertEquals("Canal 1 Partido Final", label(controller, R.id.channel_or_title_label) + " "
                    + label(controller, R.id.title_label) + " " + label(controller, R.id.description_label));
            assertTrue(playerView(controller).getPlayer().isPlaying());
        }
        // This is the first call recorded across both launches, a heartbeat with firstBeat set.
        assertEquals("sendHeartBeatNative {firstBeat=true}", toDart.get(0));
        // The two launches with granting servers produce two licence requests in total.
        assertEquals(2, PlayerHost.licenceRequests.size());
    }

    @Test
    public void checkUserCanPlayFalseToastsAndFinishesWithoutAPlayer() throws Exception {
        // No licence URL is given and checkUserCanPlay has not been answered yet.
        ActivityController<VideoPlayerActivityNew> controller = PlayerHost.launch(false, STREAM + "eventType=vod");
        // Before that answer arrives, a touch on the activity itself is not handled.
        assertFalse(controller.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0)));
        run(controller, "dart checkUserCanPlay {\"canPlay\":false}");
        assertEquals("Número máximo de sesiones alcanzado o token expirado", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        // A refusal leaves the player view with no player at all, not merely a stopped one.
        assertEquals(null, playerView(controller).getPlayer());
        // Cleared so the check below sees only what the teardown sends: a single closeFlutter with
        // null arguments.
        toDart.clear();
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("closeFlutter null"), toDart);
    }

    @Test
    public void setNewContentReleasesThePlayerPlaysTheNewStreamReportsItAndRelabels() throws Exception {
        ActivityController<VideoPlayerActivityNew> controller = play(false, true, "");
        p1_2 replaced = playerView(controller).getPlayer();
        // A second true answer stops the player the first one made and installs another, so first
        // is read after it.
        run(controller, "dart checkUserCanPlay {\"canPlay\":true}");
        assertFalse(replaced.isPlaying());
        p1_2 first = playerView(controller).getPlayer();
        // Five seconds of clock make sure a QoS report exists to compare with after the switch.
        PlayerHost.idle(5000);
        String qos = last("sendQoSParametersNative");
        run(controller, "dart setNewContent {\"eventChannelName\":\"Canal 2\",\"eventTitle\":\"Noticias\",\"eventDesc\":\"Noche\","
                + "\"videoURL\":\"example/stream.mpd\",\"licenseURL\":\"" + PlayerHost.startLicenceServer(true) + "\"}");
        assertFalse(first.isPlaying());
        assertTrue(playerView(controller).getPlayer() != first && playerView(controller).getPlayer().isPlaying());
        assertEquals("Canal 2 Noticias Noche", label(controller, R.id.channel_or_title_label) + " "
                + label(controller, R.id.title_label) + " " + label(controller, R.id.description_label));
        // Sixty seconds later, the newest QoS report, now about the new stream, must differ from
        // the one before the switch.
        PlayerHost.idle(60000);
        assertNotEquals(qos, last("sendQoSParametersNative"));
    }

    @Test
    public void pinDialogsSendCheckPin() throws Exception {
        // On TV, showPINDialog first asks whether to enter a PIN. Its positive button opens the
        // prompt, and 1234 goes out with the prompt's positive button.
        ActivityController<VideoPlayerActivityNew> tv = PlayerHost.launch(true, STREAM);
        run(tv, "dart showPINDialog");
        assertEquals("¿Desea introducir el PIN?", dialogTitle());
        run(tv, "button positive");
        assertEquals("Introduzca su PIN", dialogTitle());
        run(tv, "pin 1234");
        run(tv, "button positive");
        // In the second TV round, the neutral button confirms without a PIN: an empty pin with
        // increment true.
        run(tv, "dart showPINDialog");
        run(tv, "button neutral");
        // On mobile the prompt appears directly, and cancelling sends an empty pin with increment
        // false.
        ActivityController<VideoPlayerActivityNew> mobile = PlayerHost.launch(false, STREAM);
        run(mobile, "dart showPINDialog");
        assertEquals("Introduzca su PIN", dialogTitle());
        run(mobile, "button negative");
        assertEquals(Arrays.asList("checkPIN {pin=1234}", "checkPIN {pin=, increment=true}", "checkPIN {pin=, increment=false}"),
                toDart.stream().filter(call -> call.startsWith("checkPIN")).toList());
        // Every dialog shown during the test must be closed by its button.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing()));
    }

    @Test
    public void reportsFollowTheClockUntilReleaseThenTheFinalPositionGoesOut() throws Exception {
        // The start position of 90 plus the 120 seconds of clock let pass below gives the position
        // 210.0 expected in the bookmark and the final report.
        ActivityController<VideoPlayerActivityNew> controller = play(false, true, "eventType=vod;eventID=7;showVideoLoop=1;initialPlayPosition=90");
        PlayerHost.idle(5000);
        String qos = toDart.stream().filter(call -> call.startsWith("sendQoSParametersNative")).findFirst().get();
        // The first QoS report must name the 720 track at 2500000 and hold no null; the message
        // argument prints the report on failure.
        assertTrue(qos, qos.contains("\"activeTrack\":\"720\",\"videoBw\":\"2500000\"") && !qos.contains("null"));
        // After 120 seconds of clock in total, the expected counts are 2 QoS reports, 1 heartbeat
        // with null arguments and 24 pre-loop heartbeats.
        PlayerHost.idle(115000);
        assertEquals(2, count("sendQoSParametersNative"));
        assertEquals(1, count("sendHeartBeatNative null"));
        assertEquals(24, count("preLoopVideoHeartBeat null"));
        assertTrue(toDart.contains("sendBookmarkStampsNative {duration=600000, position=210.0, id=7, eventType=vod}"));
        // After pause and stop, five minutes of clock add no call, so the periodic reports end
        // with stop rather than with destroy.
        controller.pause().stop();
        int sent = toDart.size();
        PlayerHost.idle(300000);
        assertEquals(sent, toDart.size());
        // Destroy then sends exactly the final position report followed by closeFlutter.
        controller.destroy();
        assertEquals(Arrays.asList("modifyCurrentPlayingPosition {eventID=7, position=210.0, eventType=vod}", "closeFlutter null"),
                toDart.subList(sent, toDart.size()));
    }

    @Test
    public void refusedLicenceShowsTheDrmToast() throws Exception {
        play(false, false, "");
        // Each entry is the user agent and body length, as PlayerHost records them. The 403 answer
        // leads to the purchase toast.
        assertEquals("Orion Connect 50", PlayerHost.licenceRequests.get(0));
        assertEquals("Contenido no disponible. Consulte opciones de compra en www.streaming-shop.example",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keysAndSwipesZapOkShowsTheControllerAndNumpadDigitsMakeANumber() throws Exception {
        ActivityController<VideoPlayerActivityNew> controller = play(false, true, "");
        toDart.clear();
        // The codes are Android's: 19 is DPAD_UP and zaps with increment true, 20 is DPAD_DOWN
        // with false. The swipe from y 500 up to y 100 zaps like the up key.
        run(controller, "key 19");
        run(controller, "key 20");
        run(controller, "swipe 100 500 100 100");
        assertFalse(playerView(controller).x());
        // 23 is DPAD_CENTER; x() on the player view is true only after it, while the swipe left it
        // false.
        run(controller, "key 23");
        assertTrue(playerView(controller).x());
        // 145 and 146 are NUMPAD_1 and NUMPAD_2. The toast shows the digits joined, and neither
        // key adds a Dart call, so toDart holds only the three zaps.
        run(controller, "key 145");
        run(controller, "key 146");
        assertEquals("12", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("channelZap {increment=true}", "channelZap {increment=false}", "channelZap {increment=true}"), toDart);
    }

    @Test
    public void flingRulesPickTheLargerAxisOverBothThresholds() throws Exception {
        // Calls the inner listener's onFling directly, skipping the gesture detector, to test the
        // rules alone.
        VideoPlayerActivityNew.SwipeGestureListener swipes = PlayerHost.launch(false, STREAM).get().new SwipeGestureListener();
        toDart.clear();
        // Each row is dx, dy, velocityX, velocityY. The first four move 150 on one axis at speed
        // 800 and are handled: left and down zap with increment false, right and up with true.
        // Each of the last three stays under one threshold: 100 px of distance, or a speed of 100.
        float[][] flings = {{-150, 40, -800, 0}, {150, 40, 800, 0}, {40, 150, 0, 800}, {40, -150, 0, -800},
                {100, 0, 800, 0}, {150, 0, 100, 0}, {0, -150, 0, -100}};
        StringBuilder handled = new StringBuilder();
        for (float[] fling : flings) {
            handled.append(swipes.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0),
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500 + fling[0], 500 + fling[1], 0), fling[2], fling[3]) ? "y" : "n");
        }
        assertEquals("yyyynnn", handled.toString());
        assertEquals(Arrays.asList("channelZap {increment=false}", "channelZap {increment=true}",
                "channelZap {increment=false}", "channelZap {increment=true}"), toDart);
    }

    @Test
    public void trackDialogListsTheStreamsTracksAndAPickChangesTheReportedFormat() throws Exception {
        ActivityController<VideoPlayerActivityNew> controller = play(false, true, "");
        run(controller, "tracks");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Two tracks plus the automatic row make three rows; row 1 is the first track's toString.
        assertEquals("v360 640x360 800 kbps", dialog.getListView().getItemAtPosition(1));
        assertEquals(3, dialog.getListView().getCount());
        // A second click while the dialog is open shows no other dialog.
        run(controller, "tracks");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Row 1 selects the 360 track, and the click also closes the dialog.
        run(controller, "pick 1");
        assertFalse(dialog.isShowing());
        PlayerHost.idle(5000);
        // The entry before the newest recorded call must now name the 360 track at 800000.
        assertTrue(toDart.get(toDart.size() - 2).contains("\"activeTrack\":\"360\",\"videoBw\":\"800000\""));
        run(controller, "tracks");
        // Once the pick has dismissed the first dialog, the button opens a new one, so two have
        // been shown in all.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}

/*
 * Serves both as a script runner, through its run test, and as the helper library behind
 * VideoPlayerActivityNewTest. launch installs a recording Dart handler and builds the activity
 * from extras. perform turns one command into a Dart call, key press, touch sequence or dialog
 * action. idle moves the main looper's clock on. The static lists collect from every launch in the
 * process and are never cleared in this class.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydara.app.VideoPlayerActivityNew;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sun.net.httpserver.HttpServer;

import g1.p1_2;

import goandgo.openstream.com.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ui.FlutterEngineHolder;
import ui.ViewIds;

/**
 * The start: the host's part for VideoPlayerActivityNew, under Robolectric. It launches the
 * activity as a TV or a mobile device with the given intent extras, plays the Dart side from a
 * script, and prints what the screen shows after each line and every call sent to Dart.
 * <pre>
 * mvn -q test -Dtest=PlayerHost -Ddevice=tv|mobile -Dextras='name=value;...' -Dscript=FILE [-Dlicence=yes|no]
 * </pre>
 * With -Dlicence, a licence server on 127.0.0.1 grants (yes) or refuses (no) every request, and
 * licenseURL and $LICENCE in the script point at it. Script lines: dart METHOD [JSON] | key CODE | swipe X1 Y1 X2 Y2 |
 * tracks | pick N | button positive|neutral|negative | pin DIGITS | wait MS | destroy
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerHost {
    /**
     * launch installs the handler and perform calls invokeNative on this same name, so the two
     * always meet.
     */
    public static final String CHANNEL = "channelBackTest";
    /** What the activity sent to Dart, as "method arguments". */
    public static final List<String> toDart = new ArrayList<>();
    /** What the licence server received, as "user-agent request-bytes". */
    public static final List<String> licenceRequests = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // When -Dlicence is set, the server URL is appended with a leading semicolon so it splits
        // off as its own licenseURL pair.
        StringBuilder extras = new StringBuilder(System.getProperty("extras", ""));
        String licenceUrl = "";
        if (System.getProperty("licence") != null) {
            licenceUrl = startLicenceServer("yes".equals(System.getProperty("licence")));
            extras.append(";licenseURL=").append(licenceUrl);
        }
        ActivityController<VideoPlayerActivityNew> controller = launch("tv".equals(System.getProperty("device")),
                extras.toString());
        System.out.println("screen: " + screen(controller.get()));
        for (String line : Files.readAllLines(Path.of(System.getProperty("script")))) {
            // $LICENCE is substituted before splitting. The three-word limit keeps a dart line's
            // JSON in one piece.
            String[] words = line.replace("$LICENCE", licenceUrl).trim().split("\\s+", 3);
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // destroy is handled here rather than in perform because it needs the controller, not
            // the activity.
            if (words[0].equals("destroy")) {
                controller.pause().stop().destroy();
            } else {
                perform(controller.get(), words);
            }
            // A zero-length idle after each line runs posted work before the screen is printed.
            idle(0);
            System.out.println("screen: " + screen(controller.get()));
        }
    }

    /** Starts the activity with extras given as name=value pairs; the Dart side records its calls. */
    public static ActivityController<VideoPlayerActivityNew> launch(boolean tv, String extras) {
        // The leanback flag selects the TV kind; it must be set before buildActivity so the
        // activity sees it when created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.leanback", tv);
        // Replaces the handler on every launch. Each call on CHANNEL is recorded as method, a
        // space, then arguments; the result argument is left unused.
        FlutterEngineHolder.getEngine().h().h().setDartHandler(CHANNEL, (call, result) -> {
            toDart.add(call.a + " " + call.b);
            System.out.println("-> dart: " + call.a + " " + call.b);
        });
        Intent intent = new Intent();
        // Only the three listed names become int extras, so "eventID=7" becomes
        // putExtra("eventID", 7), and parseInt throws on a non-number. A piece without '=', such
        // as the empty one after a trailing semicolon, is dropped.
        for (String pair : extras.split(";")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue[0].matches("eventID|showVideoLoop|initialPlayPosition")) {
                intent.putExtra(nameValue[0], Integer.parseInt(nameValue[1]));
            } else if (nameValue.length == 2) {
                intent.putExtra(nameValue[0], nameValue[1]);
            }
        }
        // setup creates, starts and resumes the activity and makes it visible; idle(0) then runs
        // anything posted meanwhile.
        ActivityController<VideoPlayerActivityNew> controller =
                Robolectric.buildActivity(VideoPlayerActivityNew.class, intent).setup();
        idle(0);
        return controller;
    }

    /** One script line, split into at most three words. */
    public static void perform(VideoPlayerActivityNew activity, String[] words) throws Exception {
        // Read before the command runs, so pick, button and pin act on the newest dialog; other
        // commands ignore it, and it may be null.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        switch (words[0]) {
            case "dart":
                // The JSON argument is optional; without one, null is passed.
                FlutterEngineHolder.getEngine().h().h().invokeNative(CHANNEL, words[1],
                        words.length > 2 ? new JSONObject(words[2]) : null, null);
                break;
            case "key":
                int code = Integer.parseInt(words[1]);
                activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
                break;
            case "swipe":
                // The three-word limit left the coordinates split over words[1] and words[2], so
                // they are joined and split again: "swipe 100 500 100 100" gives 100, 500, 100,
                // 100.
                String[] points = (words[1] + " " + words[2]).split(" ");
                View player = activity.findViewById(ViewIds.playerView);
                long start = SystemClock.uptimeMillis();
                // Sends three events 50 ms apart: down at the start, move at the midpoint, up at
                // the end. For that swipe, y runs 500, 300, 100.
                for (int step = 0; step <= 2; step++) {
                    float x = Float.parseFloat(points[0]) + step * (Float.parseFloat(points[2]) - Float.parseFloat(points[0])) / 2;
                    float y = Float.parseFloat(points[1]) + step * (Float.parseFloat(points[3]) - Float.parseFloat(points[1])) / 2;
                    int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                    player.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 50L, action, x, y, 0));
                }
                break;
            case "tracks":
                activity.findViewById(R.id.select_tracks_button).performClick();
                break;
            case "pick":
                shadowOf(dialog).clickOnItem(Integer.parseInt(words[1]));
                break;
            case "button":
                // Any word other than positive or neutral counts as negative.
                int which = words[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE
                        : words[1].equals("neutral") ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
                dialog.getButton(which).performClick();
                break;
            // The field is found by the framework id PinDialog gives it, so this works only on the
            // PIN prompt.
            case "pin":
                ((EditText) dialog.findViewById(android.R.id.edit)).setText(words[1]);
                break;
            case "wait":
                idle(Long.parseLong(words[1]));
                break;
            default:
                throw new IllegalArgumentException("Unknown script line: " + String.join(" ", words));
        }
    }

    /** Runs the main looper, letting the given time pass. */
    public static void idle(long millis) {
        // idleFor moves the looper clock on and runs every task due by then. idle(5000) fires work
        // scheduled within five seconds; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A licence server on 127.0.0.1 that grants or refuses every request; returns its URL. */
    public static String startLicenceServer(boolean grant) throws Exception {
        // Port 0 takes any free port, so every call starts a separate server with its own URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            // Records before answering, so refused requests are listed too.
            licenceRequests.add(exchange.getRequestHeaders().getFirst("User-Agent") + " " + request.length);
            byte[] licence = ("licence for " + request.length + " bytes").getBytes(StandardCharsets.UTF_8);
            // Granting answers 200 with a body naming the request size. Refusing answers 403, and
            // its length of -1 tells HttpServer there is no body.
            exchange.sendResponseHeaders(grant ? 200 : 403, grant ? licence.length : -1);
            exchange.getResponseBody().write(grant ? licence : new byte[0]);
            exchange.close();
        });
        server.start();
        // The context is registered at the root, so the /licence path is served like any other
        // path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/licence";
    }

    /** The labels, the views shown, the player, the open dialog, the latest toast. */
    public static String screen(VideoPlayerActivityNew activity) {
        StringBuilder screen = new StringBuilder();
        // Labels are bracketed, so an empty label still shows as [].
        for (int id : new int[] {R.id.channel_or_title_label, R.id.title_label, R.id.description_label}) {
            screen.append('[').append(((TextView) activity.findViewById(id)).getText()).append("] ");
        }
        screen.append("shown:");
        // isShown also needs every ancestor visible, so a view inside a hidden container is left
        // out.
        for (String name : "buttonsLayout exo_prev exo_rew exo_ffwd exo_next exo_progress exo_position exo_duration live_indicator_text".split(" ")) {
            View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            screen.append(view != null && view.isShown() ? " " + name : "");
        }
        PlayerView playerView = activity.findViewById(ViewIds.playerView);
        p1_2 player = playerView.getPlayer();
        // "controller shown" is printed exactly when x() on the player view is true.
        screen.append(playerView.x() ? " | controller shown" : "");
        if (player != null) {
            screen.append(" | player ").append(player.isPlaying() ? "playing " : "not playing ").append(player.U0())
                    .append(", ").append(player.Z()).append(" of ").append(player.M()).append(" ms");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog stays the latest but is not printed.
        if (dialog != null && dialog.isShowing()) {
            screen.append(" | dialog ").append(shadowOf(dialog).getTitle());
            // The null check in the loop condition covers dialogs without a list, such as the PIN
            // dialogs.
            for (int index = 0; dialog.getListView() != null && index < dialog.getListView().getCount(); index++) {
                screen.append(" (").append(index).append(") ").append(dialog.getListView().getItemAtPosition(index));
            }
            // -3, -2 and -1 are BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE; buttons with
            // empty text are skipped.
            for (int which = -3; which < 0; which++) {
                screen.append(dialog.getButton(which).getText().length() > 0 ? " [" + dialog.getButton(which).getText() + "]" : "");
            }
        }
        // Robolectric keeps the latest toast, so it is printed again on later lines, not only the
        // one that showed it.
        screen.append(ShadowToast.getTextOfLatestToast() != null ? " | toast " + ShadowToast.getTextOfLatestToast() : "");
        return screen.append(activity.isFinishing() ? " | finished" : "").toString();
    }
}

/*
 * Full-screen video player driven by the Dart side over a single method channel. The channel
 * handler takes new content, PIN requests and a play permission, and the activity answers on the
 * same channel with heartbeats, QoS reports, bookmarks, channel zaps and PIN results. Playback
 * starts only after checkUserCanPlay arrives with canPlay true: setupPlayer builds the track
 * selector and calls startPlayback with the intent's URLs, and setNewContent later swaps the
 * stream through reloadContent. Four main-looper handlers run runnables that post themselves
 * again, but only while the active flag set by startPlayback and cleared by releasePlayer is true.
 */
package com.cydara.app;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import c3.k_2;
import c3.s_2;
import c3.u_2;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import d3.j0_2;

import e6.j_2;

import g1.e_2;
import g1.n0_2;
import g1.p1_2;

import goandgo.openstream.com.R;

import h1.g_2;
import h1.h_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

import k1.d0_2;
import k1.e0_2;
import k1.i0_2;
import k1.i_2;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

import ui.FlutterEngineHolder;
import ui.PinDialog;
import ui.ShouldEnterPinDialog;
import ui.TrackSelectionDialog;
import ui.ViewIds;

import z2.f_2;

/**
 * Serves as click listener for the track button and as listener for both PIN dialogs. Every dialog
 * callback except onShowPinDialogRequested ends in a checkPIN call.
 */
public final class VideoPlayerActivityNew extends AppCompatActivity implements View.OnClickListener,
        PinDialog.Listener, ShouldEnterPinDialog.Listener {
    /**
     * Stays null until setupPlayer runs. onTouchEvent and the player view's touch listener both
     * feed events into it.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * The single DRM object this activity holds. createDrmSessionManager releases the old one
     * before it stores a new one, and releaseDrmSession, which onDestroy also calls, clears it.
     */
    private d0_2 mediaDrm;

    private f_2 trackSelector;
    /**
     * Built once in onCreate and applied to every new selector in setupPlayer, so each rebuilt
     * selector starts from the same settings.
     */
    private f_2.d_2 trackSelectionParameters;
    private ImageButton selectTracksButton;
    /**
     * Blocks a second track dialog. onClick sets it just before showing the dialog, and the
     * dialog's dismiss listener clears it.
     */
    private boolean trackDialogOpen;
    /**
     * Null until startPlayback runs. releasePlayer keeps the reference, so later readers such as
     * onDestroy still find the released instance.
     */
    private p1_2 player;
    private j_2 methodChannel;
    private Handler qosHandler;
    private boolean loopVideo;
    /**
     * onResume sets it true and onStart sets it false. checkUserCanPlay starts the periodic tasks
     * only while it is true and then clears it, so they start at most once per resume.
     */
    private boolean resumed;
    /**
     * True from the end of startPlayback until releasePlayer. Each periodic runnable checks it
     * before sending, so once it turns false every loop stops, and only another start call brings
     * it back.
     */
    private boolean active;
    /**
     * Together with pinDialogVisible, records which PIN dialog is on screen, so handlePinResult
     * dismisses only dialogs that were actually shown.
     */
    private boolean shouldEnterPinVisible;
    private boolean pinDialogVisible;
    private PinDialog pinDialog;
    private ShouldEnterPinDialog shouldEnterPinDialog;
    private Handler bookmarkHandler;
    private Handler heartBeatHandler;
    private Handler loopVideoHandler;
    private Timer numpadTimer;
    /**
     * Digits typed on the numeric keypad, built up in base ten by onKeyDown, which stops adding
     * digits once the value reaches 1000.
     */
    private int numpadChannelNumber;

    /**
     * Returns null before onCreate has built the channel.
     */
    public final j_2 getMethodChannel() {
        return this.methodChannel;
    }
    /**
     * Together with title and description, taken from the intent in onCreate and replaced by
     * setNewContent. updateInfoLabels shows the current values.
     */
    private String channelName = "";
    private String title = "";
    private String description = "";
    /**
     * Holds the data source factory from the latest startPlayback. Each reload replaces it.
     */
    private k_2.a_2 httpDataSourceFactory;
    private HashMap viewCache;

    /**
     * Looks up a view id once and reuses the result afterwards. A lookup that returns null is
     * stored as null, which reads back as a miss, so that id is searched for again on the next
     * call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // Reacts only to the track button, and only while no track dialog is open. A second press
        // during an open dialog does nothing.
        if (view == this.selectTracksButton && !this.trackDialogOpen) {
            TrackSelectionDialog.Companion companion = TrackSelectionDialog.Companion;
            f_2 selector = this.trackSelector;

            // When canShow rejects the selector, nothing is shown and trackDialogOpen stays false.
            // The selector is null until setupPlayer has run.
            if (companion.canShow(selector)) {
                this.trackDialogOpen = true;
                f_2 dialogSelector = this.trackSelector;

                companion.create(dialogSelector, new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialog) {
                        VideoPlayerActivityNew.this.trackDialogOpen = false;
                    }
                }).R1(this.getSupportFragmentManager(), null);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        io.flutter.embedding.engine.a_2 engine;
        e6.b_2 messenger;
        super.onCreate(savedInstanceState);
        // A device with the leanback feature, as TV devices have, gets the TV layout; every other
        // device gets the mobile layout.
        this.setContentView(
                getPackageManager().hasSystemFeature("android.software.leanback")
                        ? R.layout.activity_video_player
                        : R.layout.activity_video_player_mobile);

        engine = FlutterEngineHolder.getEngine();
        s5.a_2 dartExecutor;
        // With no engine or executor, the messenger stays null and the channel below is still
        // created with it.
        if(engine != null && (dartExecutor = engine.h()) != null) {
            messenger = dartExecutor.h();
        } else {
            messenger = null;
        }

        // The channel name must match the one the Dart side registers. Every outgoing call in this
        // class uses this one channel.
        methodChannel = new j_2(messenger, "channelBackTest");
        methodChannel.e(new j_2.c_2() {
            @Override
            public final void onMethodCall(e6.i_2 call, j_2.d_2 result) {
                // setNewContent overwrites the three label fields first, so reloadContent's final
                // updateInfoLabels shows the new values. A missing argument sets the field to
                // null.
                String method = call.a;
                if ("setNewContent".equals(method)) {
                    Object argument = call.a("eventChannelName");
                    VideoPlayerActivityNew.this.channelName = (String) argument;

                    argument = call.a("eventTitle");
                    VideoPlayerActivityNew.this.title = (String) argument;

                    argument = call.a("eventDesc");
                    VideoPlayerActivityNew.this.description = (String) argument;

                    argument = call.a("videoURL");
                    String videoUrl = (String) argument;
                    argument = call.a("licenseURL");

                    try {
                        // reloadContent declares the checked i0_2. rethrowUnchecked lets it leave
                        // this handler, whose signature declares no exceptions, unchanged.
                        VideoPlayerActivityNew.this.reloadContent(videoUrl, (String) argument);
                    } catch (i0_2 exception) {
                        throw rethrowUnchecked(exception);
                    }
                } else if ("showPINDialog".equals(method)) {
                    // TV devices first show the dialog that asks whether to enter a PIN, while
                    // other devices go straight to the PIN entry dialog.
                    if (VideoPlayerActivityNew.this.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        VideoPlayerActivityNew.this.showShouldEnterPinDialog();
                    } else {
                        VideoPlayerActivityNew.this.showPinDialog();
                    }
                } else if ("checkUserCanPlay".equals(method)) {
                    Object canPlayArgument = call.a("canPlay");

                    // A missing canPlay argument fails when the Boolean is unboxed, with a
                    // NullPointerException.
                    Boolean canPlay = (Boolean) canPlayArgument;
                    if (canPlay) {
                        try {
                            VideoPlayerActivityNew.this.setupPlayer();
                        } catch (i0_2 exception) {
                            throw rethrowUnchecked(exception);
                        }
                        // The periodic tasks start only if onResume has run since the last
                        // onStart. Clearing resumed afterwards keeps a repeated checkUserCanPlay
                        // from posting a second copy of each runnable.
                        if (VideoPlayerActivityNew.this.resumed) {
                            VideoPlayerActivityNew.this.startQoS();
                            VideoPlayerActivityNew.this.startHeartBeat();
                            // The loop heartbeat starts only when the showVideoLoop extra is
                            // exactly 1. The default of 0 skips it.
                            if ((VideoPlayerActivityNew.this.getIntent().getIntExtra("showVideoLoop", 0)) == 1) {
                                VideoPlayerActivityNew.this.startLoopVideoHeartBeat();
                            }
                            // Bookmark stamps are sent only for vod and cutv events. Other event
                            // types get heartbeats and QoS only.
                            if ("vod".equals(VideoPlayerActivityNew.this.getIntent().getStringExtra("eventType"))
                                    || "cutv".equals(VideoPlayerActivityNew.this.getIntent().getStringExtra("eventType"))) {
                                VideoPlayerActivityNew.this.startBookmarkStamps();
                            }
                            VideoPlayerActivityNew.this.resumed = false;
                        }
                    } else {
                        // Playback is refused: the player is never built, so onDestroy sends
                        // closeFlutter without a position.
                        Toast.makeText(VideoPlayerActivityNew.this.getApplicationContext(),
                                "Número máximo de sesiones alcanzado o token expirado",
                                Toast.LENGTH_SHORT).show();
                        VideoPlayerActivityNew.this.finish();
                    }
                }
            }
        });

        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.l();
        }

        // Both calls pass the same flag as value and mask, so only translucent navigation changes
        // and other window flags stay as they are.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // A transparent ColorDrawable makes the action bar background fully transparent.
        supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.t(new ColorDrawable(Color.TRANSPARENT));
        }

        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Immersive full screen: hide navigation and status bars
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        ImageButton button = this.findViewById(R.id.select_tracks_button);
        this.selectTracksButton = button;
        // The select tracks button may be absent from the chosen layout, and in that case no click
        // listener is attached.
        if (button != null) {
            button.setOnClickListener(this);
        }
        this.trackSelectionParameters = (new f_2.e_2(this)).a();
        // These values are what the labels show first. setNewContent replaces them later.
        this.title = this.getIntent().getStringExtra("eventTitle");
        this.channelName = this.getIntent().getStringExtra("eventChannelName");
        this.description = this.getIntent().getStringExtra("eventDesc");
        // All four handlers post to the main looper, so the runnables run on the UI thread
        // together with the player calls.
        this.qosHandler = new Handler(Looper.getMainLooper());
        this.bookmarkHandler = new Handler(Looper.getMainLooper());
        this.heartBeatHandler = new Handler(Looper.getMainLooper());
        this.loopVideoHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every pending bookmark callback and message is removed, because the null token matches
        // everything on this handler.
        Handler handler = this.bookmarkHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        handler = this.qosHandler;

        if (handler != null) {
            handler.removeCallbacksAndMessages(this.qosRunnable);
        }

        // The numpad timer exists only after a numpad key was pressed, hence the null check.
        if (this.numpadTimer != null) {
            this.numpadTimer.cancel();
        }
        // The DRM object is released before the final channel calls. Only the player reference is
        // checked for the position report.
        this.releaseDrmSession();

        // For vod and cutv, the final position goes to Dart before closeFlutter is sent. Without a
        // player, as after canPlay false, no position is sent. The value is scaled by 0.001
        // (125000 becomes 125.0) before boxing.
        if (this.player != null && ("vod".equals(this.getIntent().getStringExtra("eventType"))
                || "cutv".equals(this.getIntent().getStringExtra("eventType")))) {
            Map<String, Object> positionData = new HashMap<>();
            p1_2 player = this.player;

            // The position is sent in seconds, and the eventID extra defaults to 0 when it is
            // absent.
            positionData.put("position", Boxing.boxDouble(player.Z() * 0.001D));
            positionData.put("eventID", getIntent().getIntExtra("eventID", 0));
            positionData.put("eventType", getIntent().getStringExtra("eventType"));

            methodChannel.c("modifyCurrentPlayingPosition", positionData);
        }

        // closeFlutter is sent in every case, last of all, whether or not a player was ever built.
        methodChannel.c("closeFlutter", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String message;
        // KEYCODE_DPAD_UP and KEYCODE_DPAD_DOWN send a channel zap. The log text is printed without
        // a newline.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            sendChannelZapUp();
            System.out.print("Native key up");
        } else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            sendChannelZapDown();
            System.out.print("Native key down");
        } else if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            PlayerView playerView = (PlayerView)this.findViewCached(ViewIds.playerView);
            if (!playerView.x()) {
                ((PlayerView)this.findViewCached(ViewIds.playerView)).G();
            }
        } else if(keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            Timer timer = this.numpadTimer;

            if (timer == null) {
                // Created on the first numpad key, as a non-daemon timer thread that onDestroy
                // cancels.
                this.numpadTimer = new Timer("zappingListener", false);
            }

            if (this.numpadChannelNumber < 1000) {
                message = String.valueOf(this.numpadChannelNumber * 10 + keyCode - KeyEvent.KEYCODE_NUMPAD_0);
                this.numpadChannelNumber = Integer.parseInt(message);
                Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                timer = this.numpadTimer;

                timer.cancel();
                // A cancelled Timer takes no more tasks, so the next digit's wait gets a new one.
                timer = this.numpadTimer = new Timer("zappingListener", false);

                // The timer is replaced on each digit, so the task runs 4000 ms after the last
                // digit, not after the first.
                timer.schedule(new ZappingTimerTask(), 4000L);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The threshold M (API 23) pairs these callbacks. At or below it, the player is released in
        // onPause and the first heartbeat is sent in onResume. Above it, the heartbeat goes out in
        // onStart and the release happens in onStop. Exactly one of each pair runs.
        if (j0_2.a <= Build.VERSION_CODES.M) {
            this.releasePlayer();
        }
    }

    /**
     * Setting resumed here is what lets a later checkUserCanPlay start the periodic tasks.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        if (j0_2.a <= Build.VERSION_CODES.M) {
            this.sendFirstHeartBeat();
        }
    }

    /**
     * onStart runs before onResume, so resumed is false after a restart until onResume sets it
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.resumed = false;
        if (j0_2.a > Build.VERSION_CODES.M) {
            this.sendFirstHeartBeat();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (j0_2.a > Build.VERSION_CODES.M) {
            this.releasePlayer();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        GestureDetectorCompat detector = this.gestureDetector;

        // The gesture detector sees the event first, and only unconsumed events reach the default
        // handler. gestureDetector is assigned in setupPlayer, and until then every event goes to
        // the default handler.
        return detector != null && detector.onTouchEvent(event) ? true : super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Immersive flags are applied again whenever this window regains focus, so the bars are
        // hidden again after a dialog or another window gives focus back.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = this.getWindow();
            View decorView;
            decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * A cancelled PIN dialog reports increment false; the confirm callbacks below report true.
     */
    @Override
    public void onPinDialogCancel() {
        this.handlePinResult(false);
    }

    @Override
    public void onPinDialogConfirmIncrement() {
        this.handlePinResult(true);
    }

    @Override
    public void onShouldEnterPinConfirm() {
        this.handlePinResult(true);
    }

    @Override
    public void onPinEntered(String pin) {
        // A typed PIN is sent without an increment key, while handlePinResult sends an empty PIN
        // together with one.
        Map<String, Object> pinData = new HashMap<>();

        pinData.put("pin", pin);

        this.methodChannel.c("checkPIN", pinData);
    }

    @Override
    public void onShouldEnterPinCancel() {
        this.handlePinResult(false);
    }

    @Override
    public void onShowPinDialogRequested() {
        this.showPinDialog();
    }

    /**
     * keyRequestProperties is read as name and value pairs. With a length of 3 the loop runs only
     * for index 0, so a trailing unpaired entry is ignored, and null adds no header at all.
     * startPlayback passes null.
     */
    private i_2 createDrmSessionManager(UUID uuid, String licenseUrl, String[] keyRequestProperties, boolean multiSession)
            throws i0_2 {
        u_2 httpFactory = new u_2("Orion Connect");
        e0_2 drmCallback = new e0_2(licenseUrl, httpFactory);
        if (keyRequestProperties != null) {
            int length = keyRequestProperties.length;

            for(int index = 0; index < length - 1; index += 2) {
                drmCallback.e(keyRequestProperties[index], keyRequestProperties[index + 1]);
            }
        }

        // The previous DRM object is released before the new one is assigned, so the activity
        // never holds two at once.
        this.releaseDrmSession();
        this.mediaDrm = d0_2.B(uuid);

        // No optional key request parameters are sent, so the map stays empty.
        HashMap<String, String> optionalKeyRequestParameters = new HashMap<>();
        return new i_2(uuid, this.mediaDrm, drmCallback, optionalKeyRequestParameters, multiSession);
    }

    /**
     * The first bookmark goes out 120 s after start, and bookmarkRunnable then repeats every 60 s
     * while active.
     */
    private final void startBookmarkStamps() {
        Handler handler = this.bookmarkHandler;
        if (handler != null) {
            handler.postDelayed(this.bookmarkRunnable, 120000L);
        }

    }

    /**
     * The first heartbeat goes out after 5 s, and then every 120 s while active.
     */
    private final void startHeartBeat() {
        Handler handler = this.heartBeatHandler;
        if (handler != null) {
            handler.postDelayed(this.heartBeatRunnable, 5000L);
        }

    }

    /**
     * Loop heartbeats start after 5 s and repeat every 5 s while active.
     */
    private final void startLoopVideoHeartBeat() {
        Handler handler = this.loopVideoHandler;
        if (handler != null) {
            handler.postDelayed(this.loopVideoRunnable, 5000L);
        }

    }

    /**
     * The first QoS report goes out after 5 s, and then every 60 s while active.
     */
    private final void startQoS() {
        Handler handler = this.qosHandler;
        if (handler != null) {
            handler.postDelayed(this.qosRunnable, 5000L);
        }

    }

    /**
     * The firstBeat key marks this as the first heartbeat. Later heartbeats from heartBeatRunnable
     * carry null arguments.
     */
    private final void sendFirstHeartBeat() {
        Map<String, Object> heartBeat = new HashMap<>();
        heartBeat.put("firstBeat", true);

        this.methodChannel.c("sendHeartBeatNative", heartBeat);
    }

    /**
     * Precondition: trackSelector must already be set, because the new player is built with it.
     * setupPlayer creates it, and reloadContent reuses the existing one.
     */
    private final void startPlayback(String contentUrl, String licenseUrl) throws i0_2 {
        // A player built before, by an earlier checkUserCanPlay or before setNewContent, is
        // released first.
        this.releasePlayer();
        // The DRM manager is built before the media source, because the source factory is given
        // it.
        UUID widevineUuid = j0_2.S("widevine");

        i_2 drmManager = this.createDrmSessionManager(widevineUuid, licenseUrl, null, false);

        s_2 dataSourceFactory = new s_2(this, j0_2.j0(this, "mediaPlayerSample"));
        httpDataSourceFactory = dataSourceFactory;

        DashMediaSource mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                .c(drmManager)
                .a(Uri.parse(contentUrl));
        this.player = new p1_2.b_2(this).v(this.trackSelector).u();
        // Looping is read again from the intent on every start, which undoes reloadContent's reset
        // whenever showVideoLoop is 1.
        this.loopVideo = this.getIntent().getIntExtra("showVideoLoop", 0) == 1;
        if (this.loopVideo) {
            this.player.w(1);
        }

        this.player.c(true);
        ((PlayerView)this.findViewCached(ViewIds.playerView)).setShutterBackgroundColor(Color.TRANSPARENT);
        PlayerView playerView = (PlayerView)this.findViewCached(ViewIds.playerView);

        playerView.setPlayer(this.player);

        this.player.Z0(mediaSource, false, false);
        // active turns true only after every step succeeded, so if any step throws, the periodic
        // runnables stay idle.
        this.active = true;
    }

    /**
     * Builds a fresh track selector from the saved parameters, starts the intent's stream, and
     * then wires gestures, listeners, focus and the control views around the new player.
     */
    private final void setupPlayer() throws i0_2 {
        z2.a_2.d_2 trackSelectionFactory = new z2.a_2.d_2();
        f_2 selector = this.trackSelector = new f_2(this, trackSelectionFactory);
        f_2.d_2 parameters = this.trackSelectionParameters;

        selector.M(parameters);

        String videoUrl = this.getIntent().getStringExtra("videoURL");

        String licenseUrl = this.getIntent().getStringExtra("licenseURL");
        this.startPlayback(videoUrl, licenseUrl);
        this.gestureDetector = new GestureDetectorCompat(this, new VideoPlayerActivityNew.SwipeGestureListener());
        ((PlayerView)this.findViewCached(ViewIds.playerView)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view != null) {
                    view.onTouchEvent(event);
                }

                System.out.print("Touched Player");
                VideoPlayerActivityNew.this.gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // The same stats object is attached to every player, so qosRunnable always reads from one
        // place.
        p1_2 statsPlayer = this.player;
        if (statsPlayer != null) {
            statsPlayer.M0(this.playbackStatsListener);
        }

        p1_2 listenedPlayer = this.player;
        if (listenedPlayer != null) {
            listenedPlayer.J(new PlayerEventListener());
        }

        ((PlayerView)this.findViewCached(ViewIds.playerView)).requestFocus();

        this.bindPlayerViews();
        // initialPlayPosition is given in seconds: 90 becomes 90 * 1000 = 90000 for the seek.
        // Zero, the default, and negative values skip the seek.
        int initialPlayPosition = this.getIntent().getIntExtra("initialPlayPosition", 0);
        if (initialPlayPosition > 0) {
            e_2 seekPlayer = this.player;

            seekPlayer.f0(initialPlayPosition * 1000);
        }

    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    private final void releaseDrmSession() {
        if (this.mediaDrm != null) {
            this.mediaDrm.a();
            this.mediaDrm = null;
        }

    }

    /**
     * active is cleared even when no player exists, which also stops every periodic runnable at
     * its next run.
     */
    private final void releasePlayer() {
        if (this.player != null) {
            p1_2 currentPlayer = this.player;

            currentPlayer.a1();
        }

        this.active = false;
    }

    /**
     * Stops the current player, turns looping off and drops its pending runnable, then starts the
     * new stream, which releases the old player, and redraws the labels from the fields
     * setNewContent just set.
     */
    private final void reloadContent(String contentUrl, String licenseUrl) throws i0_2 {
        // Expects a player already built by setupPlayer, because currentPlayer is used without a
        // null check.
        e_2 currentPlayer = this.player;

        currentPlayer.g0();
        this.loopVideo = false;
        Handler handler = this.loopVideoHandler;

        // Only the loop heartbeat is dropped here. It is not restarted for the new content, while
        // the other periodic tasks keep running.
        handler.removeCallbacks(this.loopVideoRunnable);
        this.startPlayback(contentUrl, licenseUrl);
        // The new player needs the listeners that setupPlayer gave the first one.
        this.player.M0(this.playbackStatsListener);
        this.player.J(new PlayerEventListener());
        this.updateInfoLabels();
    }

    /**
     * The view ids are looked up by resource name at run time. A missing view makes its call throw
     * inside the try below, and the catch only prints the stack trace, so the steps after the
     * failing one do not run.
     */
    private final void bindPlayerViews() {
        int progressResId = this.getResources().getIdentifier("exo_progress", "id", this.getPackageName());
        int positionResId = this.getResources().getIdentifier("exo_position", "id", this.getPackageName());
        int durationResId = this.getResources().getIdentifier("exo_duration", "id", this.getPackageName());
        int liveLabelResId = this.getResources().getIdentifier("live_indicator_text", "id", this.getPackageName());
        int prevResId = this.getResources().getIdentifier("exo_prev", "id", this.getPackageName());
        int rewindResId = this.getResources().getIdentifier("exo_rew", "id", this.getPackageName());
        int fastForwardResId = this.getResources().getIdentifier("exo_ffwd", "id", this.getPackageName());
        int nextResId = this.getResources().getIdentifier("exo_next", "id", this.getPackageName());
        int contentLabelResId = this.getResources().getIdentifier("content_Label", "id", this.getPackageName());
        View progressView = this.findViewById(progressResId);
        View positionView = this.findViewById(positionResId);
        View durationView = this.findViewById(durationResId);
        View liveLabelView = this.findViewById(liveLabelResId);
        View buttonsLayout = this.findViewById(R.id.buttonsLayout);
        LinearLayout buttons = (LinearLayout) buttonsLayout;
        View prevButton = this.findViewById(prevResId);
        View rewindButton = this.findViewById(rewindResId);
        View fastForwardButton = this.findViewById(fastForwardResId);
        View nextButton = this.findViewById(nextResId);
        View contentLabelView = this.findViewById(contentLabelResId);
        TextView contentLabel = (TextView) contentLabelView;
        this.updateInfoLabels();

        // isLive comes as a string. Any value other than true or false, including an absent extra,
        // leaves the layout as inflated.
        if("true".equals(this.getIntent().getStringExtra("isLive"))) {
            try {
                // The seek buttons are removed from their layout, not hidden.
                progressView.setVisibility(View.GONE);
                positionView.setVisibility(View.GONE);
                durationView.setVisibility(View.GONE);
                // Removing the seek buttons from the layout cannot be undone later by the false
                // branch, which only shows the progress and time views again.
                buttons.removeView(prevButton);
                buttons.removeView(rewindButton);
                buttons.removeView(fastForwardButton);
                buttons.removeView(nextButton);
                liveLabelView.setVisibility(View.VISIBLE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else if("false".equals(this.getIntent().getStringExtra("isLive"))) {
            try {
                progressView.setVisibility(View.VISIBLE);
                positionView.setVisibility(View.VISIBLE);
                durationView.setVisibility(View.VISIBLE);
                liveLabelView.setVisibility(View.GONE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }

    }

    private final void showPinDialog() {
        // The dialog object is created once and reused, so repeated showPINDialog calls show the
        // same instance.
        if (this.pinDialog == null) {
            this.pinDialog = new PinDialog();
            PinDialog dialog = this.pinDialog;

            dialog.O1(false);
        }

        PinDialog dialog = this.pinDialog;

        dialog.R1(this.getSupportFragmentManager(), "PurchaseConfirmationDialog");
        // The flag tells handlePinResult that this dialog needs dismissing.
        this.pinDialogVisible = true;
    }

    private final void showShouldEnterPinDialog() {
        if (this.shouldEnterPinDialog == null) {
            this.shouldEnterPinDialog = new ShouldEnterPinDialog();
        }

        ShouldEnterPinDialog dialog = this.shouldEnterPinDialog;

        dialog.R1(this.getSupportFragmentManager(), "ShouldEnterPINDialog");
        this.shouldEnterPinVisible = true;
    }

    /**
     * Expects all four views in the current layout. They are used without null checks, and the
     * buttons layout is made visible on every call.
     */
    private final void updateInfoLabels() {
        int channelOrTitleResId = this.getResources().getIdentifier("channel_or_title_label", "id", this.getPackageName());
        int eventTitleResId = this.getResources().getIdentifier("title_label", "id", this.getPackageName());
        int eventDescriptionResId = this.getResources().getIdentifier("description_label", "id", this.getPackageName());
        int eventInfoLayoutResId = this.getResources().getIdentifier("buttonsLayout", "id", this.getPackageName());
        View view = this.findViewById(channelOrTitleResId);
        TextView channelOrTitleLabel = (TextView) view;
        view = this.findViewById(eventTitleResId);
        TextView titleLabel = (TextView) view;
        view = this.findViewById(eventDescriptionResId);
        TextView descriptionLabel = (TextView) view;
        View eventInfoLayout = this.findViewById(eventInfoLayoutResId);
        channelOrTitleLabel.setText(this.channelName);
        titleLabel.setText(this.title);
        descriptionLabel.setText(this.description);
        eventInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A downward zap sends increment false; sendChannelZapUp sends true.
     */
    private final void sendChannelZapDown() {
        Map<String, Object> zapData = new HashMap<>();
        zapData.put("increment", false);

        this.methodChannel.c("channelZap", zapData);
    }

    private final void sendChannelZapUp() {
        Map<String, Object> zapData = new HashMap<>();
        zapData.put("increment", true);

        this.methodChannel.c("channelZap", zapData);
    }

    /**
     * Dismisses whichever PIN dialogs are marked visible, clears both flags, and then reports the
     * result with an empty PIN. The dialog objects are not null here, because a flag is only set
     * after its dialog has been created.
     */
    private final void handlePinResult(boolean increment) {
        if (this.shouldEnterPinVisible) {
            ShouldEnterPinDialog dialog = this.shouldEnterPinDialog;

            dialog.K1();
        }

        if (this.pinDialogVisible) {
            PinDialog dialog = this.pinDialog;

            dialog.K1();
        }

        this.pinDialogVisible = false;
        this.shouldEnterPinVisible = false;
        Map<String, Object> pinData = new HashMap<>();
        pinData.put("pin", "");
        pinData.put("increment", increment);
        j_2 channel = this.methodChannel;

        channel.c("checkPIN", pinData);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Sends a JSON string, not a map. Missing stats produce the text null, so with no stats
     * playerBw becomes "null", while activeTrack and videoBw fall back to "0" when the player has
     * no video format. playTime is always "0.0".
     */
    private final Runnable qosRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                JSONObject qosParameters = new JSONObject();
                g_2 stats = VideoPlayerActivityNew.this.playbackStatsListener.f0();
                qosParameters.put("playerBw", String.valueOf(stats != null ? Integer.valueOf(stats.a()) : null));

                p1_2 currentPlayer = VideoPlayerActivityNew.this.player;
                n0_2 videoFormat = currentPlayer != null ? currentPlayer.U0() : null;
                String videoBandwidth = "0";
                String activeTrack;
                if (videoFormat != null) {
                    currentPlayer = VideoPlayerActivityNew.this.player;
                    videoFormat = currentPlayer != null ? currentPlayer.U0() : null;

                    activeTrack = String.valueOf(videoFormat.t);
                } else {
                    activeTrack = "0";
                }

                qosParameters.put("activeTrack", activeTrack);

                currentPlayer = VideoPlayerActivityNew.this.player;
                if ((currentPlayer != null ? currentPlayer.U0() : null) != null) {
                    currentPlayer = VideoPlayerActivityNew.this.player;
                    videoFormat = currentPlayer != null ? currentPlayer.U0() : null;

                    videoBandwidth = String.valueOf(videoFormat.j);
                }

                qosParameters.put("videoBw", videoBandwidth);
                g_2 bufferStats = VideoPlayerActivityNew.this.playbackStatsListener.f0();
                qosParameters.put("bufTime", String.valueOf(bufferStats != null ? Float.valueOf(bufferStats.d()) : null));

                g_2 latencyStats = VideoPlayerActivityNew.this.playbackStatsListener.f0();
                qosParameters.put("loadLatency",
                        String.valueOf(latencyStats != null ? Long.valueOf(latencyStats.b()) : null));
                qosParameters.put("playTime", "0.0");

                // The report is built on every run but is sent and rescheduled only while active,
                // so a stopped player ends the loop.
                if (VideoPlayerActivityNew.this.active) {
                    j_2 channel = VideoPlayerActivityNew.this.methodChannel;

                    channel.c("sendQoSParametersNative", qosParameters.toString());
                    Handler handler = VideoPlayerActivityNew.this.qosHandler;
                    if (handler != null) {
                        handler.postDelayed(this, 60000L);
                    }
                }

            } catch (Throwable throwable) {
                // JSONObject.put declares a checked exception, and this lets it and any other
                // failure leave run unchanged.
                throw rethrowUnchecked(throwable);
            }
        }
    };

    private final Runnable bookmarkRunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> bookmark = new HashMap<>();
            // Position is sent in seconds and duration as the player returns it. The player must
            // be non-null here, which startPlayback guarantees before active turns true.
            bookmark.put("position", Boxing.boxDouble(VideoPlayerActivityNew.this.player.Z() * 0.001D));
            bookmark.put("duration", VideoPlayerActivityNew.this.player.M());
            bookmark.put("id", VideoPlayerActivityNew.this.getIntent().getIntExtra("eventID", 0));
            String eventType = VideoPlayerActivityNew.this.getIntent().getStringExtra("eventType");
            bookmark.put("eventType", eventType);
            if (VideoPlayerActivityNew.this.active) {
                j_2 channel = VideoPlayerActivityNew.this.methodChannel;

                channel.c("sendBookmarkStampsNative", bookmark);
                Handler handler = VideoPlayerActivityNew.this.bookmarkHandler;
                if (handler != null) {
                    handler.postDelayed(this, 60000L);
                }
            }

        }
    };

    private final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (VideoPlayerActivityNew.this.active) {
                j_2 channel = VideoPlayerActivityNew.this.methodChannel;

                // Periodic heartbeats carry no arguments, unlike the first one with firstBeat.
                channel.c("sendHeartBeatNative", null);
                Handler handler = VideoPlayerActivityNew.this.heartBeatHandler;
                if (handler != null) {
                    handler.postDelayed(this, 120000L);
                }
            }

        }
    };

    private final Runnable loopVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (VideoPlayerActivityNew.this.active) {
                j_2 channel = VideoPlayerActivityNew.this.methodChannel;

                // Loop heartbeats repeat every 5000 ms until active turns false or reloadContent
                // removes this runnable.
                channel.c("preLoopVideoHeartBeat", null);
                Handler handler = VideoPlayerActivityNew.this.loopVideoHandler;
                if (handler != null) {
                    handler.postDelayed(this, 5000L);
                }
            }

        }
    };

    /**
     * Created in the constructor with a callback that ignores updates. qosRunnable reads the
     * current stats from it on demand.
     */
    private final h_2 playbackStatsListener;

    static {
        new VideoPlayerActivityNew.Companion(null);
    }

    public VideoPlayerActivityNew() {
        this.playbackStatsListener = new h_2(false, PlaybackStatsNoOpListener.INSTANCE);
    }

    /**
     * Turns flings into channel zaps when they cover more than 100 px along their main axis at a
     * speed above 100.
     */
    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final int minDistance = 100;
        private final int minVelocity;

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true on down lets the detector keep tracking the gesture, so onFling can
            // fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            float diffY = moveEvent.getY() - downEvent.getY();
            float diffX = moveEvent.getX() - downEvent.getX();

            // The axis with the larger movement decides, and a tie falls to the vertical branch.
            // For example, diffX -150, diffY 40 and velocityX -300 is horizontal, passes both
            // thresholds and, since diffX is not above 0, zaps down.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (!(Math.abs(diffX) > this.minDistance) || !(Math.abs(velocityX) > this.minVelocity)) {
                    return false;
                }
                if (!(diffX > 0)) {
                    VideoPlayerActivityNew.this.sendChannelZapDown();
                    return true;
                }
            } else {
                if (!(Math.abs(diffY) > this.minDistance) || !(Math.abs(velocityY) > this.minVelocity)) {
                    return false;
                }
                // A downward swipe zaps down. Upward swipes, and right swipes on the horizontal
                // axis, reach the zap up below.
                if (diffY > 0) {
                    VideoPlayerActivityNew.this.sendChannelZapDown();
                    return true;
                }
            }
            VideoPlayerActivityNew.this.sendChannelZapUp();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

        public SwipeGestureListener() {
            this.minVelocity = 100;
        }
    }

    /**
     * Has no members beyond its constructors. The static block only creates an instance and
     * discards it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}

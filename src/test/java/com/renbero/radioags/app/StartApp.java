package com.renbero.radioags.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: MyActivity launched as Android's launcher would, with Robolectric as the host. It taps
 * the stations named in -Dtaps (bi, uva, invasora, magia, digital, poderosa), or does the device's
 * part for headset (unplugged), offline and online, and prints what the screen shows after each.
 * Robolectric's media player stands in for the streams, each buffering for one second; no socket is
 * opened. Not part of the plain test run: mvn -q test -Dtest=StartApp -Dtaps=bi,uva,uva
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * These four arrays are parallel by index: index 5 is poderosa, button_poderosa, play_pod and
     * R.color.pod. Reordering one breaks the mapping.
     */
    static final String[] STATIONS = {"bi", "uva", "invasora", "magia", "digital", "poderosa"};
    static final int[] BUTTONS = {R.id.button_radio_bi, R.id.button_uva, R.id.button_invasora,
            R.id.button_magia, R.id.button_digital, R.id.button_poderosa};
    static final int[] ICONS = {R.id.play_bi, R.id.play_uva, R.id.play_inv, R.id.play_mag, R.id.play_dig, R.id.play_pod};
    static final int[] COLORS = {R.color.bi, R.color.uva, R.color.inv, R.color.mag, R.color.dig, R.color.pod};

    MyActivity activity;
    ServiceController<myPlayService> service;
    /** The newest media player, the one the service plays with. */
    MediaPlayer player;
    /**
     * Counts start commands, so the first startId is 1.
     */
    private int startId;

    @Test
    public void start() throws Exception {
        launch();
        System.out.println("start: " + screen());
        // An unset property splits to one empty string, which the next line skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            tap(tap);
            System.out.println(tap + ": " + screen());
            // Buffers only while the progress dialog still shows; a failed stream or a stop has
            // nothing to wait for.
            if (ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()) {
                buffer();
                System.out.println(tap + ", buffered: " + screen());
            }
        }
        View root = activity.getWindow().getDecorView();
        // Real pixels need the NATIVE graphics mode; the decor view has its size after setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /** Starts the app's launcher activity from the manifest, as the launcher does. */
    void launch() {
        // Every stream lasts 60 s and takes 1 s to prepare, which is what buffer() waits out.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 1_000));
        // Records each new player, so player always points at the newest one; tests keep older
        // shadows themselves.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = (MyActivity) Robolectric.buildActivity(MyActivity.class, launcher).setup().get();
    }

    void tap(String name) {
        switch (name) {
            case "headset":
                // Delivered when runServices idles the main looper, reaching the service's headset
                // receiver.
                activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
                break;
            case "offline":
            case "online":
                setOnline(name.equals("online"));
                break;
            default:
                // An unknown name gives index -1 and an ArrayIndexOutOfBoundsException.
                activity.findViewById(BUTTONS[Arrays.asList(STATIONS).indexOf(name)]).performClick();
        }
        // Run after every tap so starts and stops the activity requested take effect.
        runServices();
    }

    /** Lets the stream buffer until it plays. */
    void buffer() {
        // One second matches the preparation delay set in launch; less would leave the dialog
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Android's part: destroys the service on stopService and starts it with each startService intent. */
    private void runServices() {
        // Stops are handled before starts, so a stop followed by a start in one tap builds a fresh
        // service.
        while (shadowOf(activity).getNextStoppedService() != null) {
            if (service != null) service.destroy();
            service = null;
        }
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedService()) != null) {
            // A running service only gets another onStartCommand, without onCreate, as on a
            // device.
            service = service == null ? Robolectric.buildService(myPlayService.class, intent).create() : service.withIntent(intent);
            service.startCommand(0, ++startId);
        }
        // Runs what is due now, such as broadcasts and dialog updates, but not the delayed
        // preparation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Both types are set so neither keeps reporting the old state.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true,
                    online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Which play icon shows, the toolbar's colour and the text of a dialog that shows. */
    String screen() {
        String playing = "none";
        for (int i = 0; i < ICONS.length; i++) {
            // If several icons show, the last one in STATIONS order wins.
            if (activity.findViewById(ICONS[i]).getVisibility() == View.VISIBLE) playing = STATIONS[i];
        }
        int color = ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
        // Fallback with alpha dropped: 0xFF123456 gives "#123456".
        String toolbar = String.format("#%06X", color & 0xFFFFFF);
        for (int i = 0; i < COLORS.length; i++) {
            if (activity.getColor(COLORS[i]) == color) toolbar = STATIONS[i];
        }
        // Checked last, so black overrides a station colour equal to it.
        if (activity.getColor(R.color.black) == color) toolbar = "black";
        String dialog = "";
        // ProgressDialog is an AlertDialog, so the cast holds for the buffering dialog; a
        // dismissed dialog adds nothing.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing()) {
            dialog = ", dialog: " + shadowOf(shown).getTitle() + " " + shadowOf(shown).getMessage();
        }
        return "play icon " + playing + ", toolbar " + toolbar + dialog;
    }
}

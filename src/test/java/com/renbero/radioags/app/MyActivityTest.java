/*
 * Drives the home screen through StartApp: each test taps station buttons or device events, lets
 * the stream buffer by advancing the main looper one second, then checks the text from
 * app.screen() and the state of the newest media player. The tests cover the idle screen,
 * buffering then playing, stopping, switching stations, a headset unplug, offline taps and a
 * stream that fails to load. Each test gets a new StartApp, whose launch in @Before sets the media
 * info and the create listener before any tap.
 */
package com.renbero.radioags.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import com.google.android.gms.ads.AdView;

/** The home screen's jobs, run through MyActivity and myPlayService as StartApp hosts them. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    /**
     * The two spaces after the colon come from screen() joining an empty dialog title to the
     * message with a space.
     */
    private static final String BUFFERING = ", dialog:  Cargando estaci\u00f3n...";

    private final StartApp app = new StartApp();

    @Before
    public void launch() {
        app.launch();
    }

    private void assertPlays(String url) {
        // app.player is the newest player recorded by StartApp's create listener; STARTED means
        // onPrepared ran.
        assertEquals(DataSource.toDataSource(url), shadowOf(app.player).getDataSource());
        assertEquals(State.STARTED, shadowOf(app.player).getState());
    }

    @Test
    public void homeScreenOpensWithNothingPlaying() {
        assertEquals("play icon none, toolbar black", app.screen());
        assertTrue(app.activity.findViewById(R.id.adView) instanceof AdView);
        // Each station button has to have a click listener wired up on launch.
        for (int button : StartApp.BUTTONS) {
            assertTrue(app.activity.findViewById(button).hasOnClickListeners());
        }
    }

    @Test
    public void tapPlaysStationAfterBuffering() {
        app.tap("bi");
        assertEquals("play icon bi, toolbar bi" + BUFFERING, app.screen());
        // One second is the preparation delay that launch gives every stream, so onPrepared fires
        // here and the dialog closes.
        app.buffer();
        assertEquals("play icon bi, toolbar bi", app.screen());
        assertPlays(app.activity.strAudioURLBi);
    }

    @Test
    public void secondTapStopsAndReleasesStream() {
        app.tap("bi");
        app.buffer();
        app.tap("bi");
        assertEquals("play icon none, toolbar black", app.screen());
        // END is the state after release, so the service's onDestroy ran; a null service shows
        // that StartApp handled the stopService.
        assertEquals(State.END, shadowOf(app.player).getState());
        assertNull(app.service);
    }

    @Test
    public void tapOnAnotherStationSwitchesStream() {
        app.tap("bi");
        app.buffer();
        // This is kept before the second tap because app.player moves to the new player once it is
        // created.
        ShadowMediaPlayer first = shadowOf(app.player);
        app.tap("poderosa");
        app.buffer();
        assertEquals(State.END, first.getState());
        assertPlays(app.activity.strAudioURLPod);
        assertEquals("play icon poderosa, toolbar poderosa", app.screen());
    }

    @Test
    public void headsetUnplugStopsPlaybackAndNextTapPlaysAgain() {
        app.tap("uva");
        app.buffer();
        app.tap("headset");
        // The state is STOPPED, not END: the receiver only stops the player and the service stays
        // alive, so the next tap reaches onStartCommand, which releases it.
        assertEquals(State.STOPPED, shadowOf(app.player).getState());
        assertEquals("play icon none, toolbar black", app.screen());
        app.tap("uva");
        app.buffer();
        assertPlays(app.activity.strAudioURLUva);
        assertEquals("play icon uva, toolbar uva", app.screen());
    }

    @Test
    public void offlineTapAlertsAndStartsNothingUntilOnline() {
        app.tap("offline");
        app.tap("magia");
        assertEquals("play icon none, toolbar black, dialog: No Internet... "
                + "Por favor conectate a internet e intentalo de nuevo", app.screen());
        // A null service shows that the offline tap sent no startService.
        assertNull(app.service);
        app.tap("online");
        app.tap("magia");
        app.buffer();
        assertPlays(app.activity.strAudioURLMag);
    }

    @Test
    public void failedStreamStillDismissesBufferingDialog() {
        // The IOException makes setDataSource throw, so the catch sends "0" and the dialog is gone
        // without buffer(); the icon and toolbar still show the station.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app.activity.strAudioURLDig), new IOException("unreachable"));
        app.tap("digital");
        assertEquals("play icon digital, toolbar digital", app.screen());
    }
}

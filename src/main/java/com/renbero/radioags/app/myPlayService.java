/*
 * Streams one audio URL at a time inside a started service and reports progress through broadcasts
 * that carry a "buffering" extra. Each start command releases any earlier player, builds a new one
 * and prepares it asynchronously, sending "1" first; onPrepared or onError later sends "0". A
 * receiver registered in onCreate and removed in onDestroy stops playback when audio becomes
 * noisy. The mediaPlayer field is shared by these callbacks and is emptied only through
 * releasePlayer.
 */
package com.renbero.radioags.app;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the stream URL that MyActivity sends in "sentAudioURL" and tells it the buffering state:
 * "1" while the stream buffers, "0" once it plays or has failed, "2" with headset 1 when the
 * headset is unplugged and playback stops.
 */
public class myPlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * A receiver has to filter on this exact action string to get any of the buffering states.
     */
    public static final String BROADCAST_BUFFER = "com.glowingpigs.tutorialstreamaudiopart1b.broadcastbuffer";

    private MediaPlayer mediaPlayer;

    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These checks skip the stop while no player exists or the stream is still preparing,
            // so no "2" goes out then.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                sendBroadcast(bufferIntent("2").putExtra("headset", 1));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(headsetReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releasing first makes a second station tap replace the old stream instead of playing two
        // at once.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        sendBroadcast(bufferIntent("1"));
        // A data source failure skips prepareAsync and reports "0" at once, so the activity's
        // buffering dialog does not stay up.
        try {
            mediaPlayer.setDataSource(intent.getStringExtra("sentAudioURL"));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            sendBroadcast(bufferIntent("0"));
        }
        // With START_NOT_STICKY, a killed process is not restarted with a null intent that the
        // setDataSource call would then read.
        return START_NOT_STICKY;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        sendBroadcast(bufferIntent("0"));
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        sendBroadcast(bufferIntent("0"));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate; without it the receiver would outlive the
        // stopped service.
        unregisterReceiver(headsetReceiver);
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Intent bufferIntent(String state) {
        return new Intent(BROADCAST_BUFFER).putExtra("buffering", state);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field after release lets the headset receiver and the next start see
            // that no player exists.
            mediaPlayer = null;
        }
    }
}

/*
 * Plays one of six internet radio streams by handing its URL to a background playback service, and
 * keeps the screen in step with that playback. Each station tap goes through onClick, which sets
 * the toolbar colour and then calls buttonPlayStopClick; that method starts the service through
 * playAudio or stops it, then shows the play indicator or resets the screen. The shared fields
 * boolMusicPlaying, currentStation and isOnline decide whether a tap plays or stops. While the
 * activity is resumed, a receiver takes buffering broadcasts and passes them to showPD, which
 * shows or dismisses a progress dialog or resets the screen.
 */
package com.renbero.radioags.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MyActivity extends Activity implements View.OnClickListener{



    private RelativeLayout buttonBi;
    private RelativeLayout buttonUva;
    private RelativeLayout buttonInv;
    private RelativeLayout buttonMag;
    private RelativeLayout buttonDig;
    private RelativeLayout buttonPod;

    private ImageView playBi;
    private ImageView playUva;
    private ImageView playInv;
    private ImageView playMag;
    private ImageView playDig;
    private ImageView playPod;

    private Toolbar toolbar;


    Intent serviceIntent,intent;

    /**
     * Each stream URL is put into the service intent under "sentAudioURL". The six URLs keep the
     * station index order 0 to 5 that onClick and playUI use.
     */
    String strAudioURLBi="http://203.0.113.7:2860";
    String strAudioURLUva="http://203.0.113.6:1407";
    String strAudioURLInv="http://203.0.113.5:8080";
    String strAudioURLMag="http://203.0.113.7:8080";
    String strAudioURLDig="http://203.0.113.6:8080";
    String strAudioURLPod="http://203.0.113.5:2871";

    /**
     * Index 0 to 5 of the last station tapped. Its default of 0 has no effect on the first tap,
     * because boolMusicPlaying is still false then.
     */
    private int currentStation;
    private boolean boolMusicPlaying=false;
    /**
     * Written only by checkConnectivity, which playAudio calls, so it is only valid after a
     * playAudio call.
     */
    private boolean isOnline;

    /**
     * Holds only the most recently shown buffering dialog, which is the one that state 0
     * dismisses.
     */
    private ProgressDialog pdBuff=null;

    /**
     * Stops the receiver from being registered twice, or unregistered when it is not registered.
     */
    boolean mBufferBroadcastIsRegistered;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);
        // If a view lookup in initViews throws, the error is shown as a toast and the ad still
        // loads below.
        try
        {
            serviceIntent = new Intent( this, myPlayService.class );
            intent=new Intent();
            // Must run after setContentView, because the lookups search the layout set just
            // before.
            initViews();
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.getClass().getName() + " " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Admob

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    private void initViews(){

        buttonBi=findViewById(R.id.button_radio_bi);
        buttonUva=findViewById(R.id.button_uva);
        buttonInv=findViewById(R.id.button_invasora);
        buttonMag=findViewById(R.id.button_magia);
        buttonDig=findViewById(R.id.button_digital);
        buttonPod=findViewById(R.id.button_poderosa);


        playBi=findViewById(R.id.play_bi);
        playUva=findViewById(R.id.play_uva);
        playInv=findViewById(R.id.play_inv);
        playMag=findViewById(R.id.play_mag);
        playDig=findViewById(R.id.play_dig);
        playPod=findViewById(R.id.play_pod);

        toolbar=findViewById(R.id.toolbar);

        // Only the six station containers get the listener. The play ImageViews are shown or
        // hidden and never take clicks.
        buttonBi.setOnClickListener(this);
        buttonUva.setOnClickListener(this);
        buttonInv.setOnClickListener(this);
        buttonMag.setOnClickListener(this);
        buttonDig.setOnClickListener(this);
        buttonPod.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_radio_bi:
                // buttonPlayStopClick runs before currentStation is updated, so it compares
                // against the previous station. For example, with station 1 playing, tapping
                // station 3 finds 1 != 3 and plays station 3, then currentStation becomes 3. A
                // second tap on station 3 finds both equal and stops playback.
                changeCover(R.id.button_radio_bi);
                buttonPlayStopClick(strAudioURLBi, 0);
                currentStation=0;
                break;
            case R.id.button_uva:
                changeCover(R.id.button_uva);
                buttonPlayStopClick(strAudioURLUva, 1);
                currentStation=1;
                break;
            case R.id.button_invasora:
                changeCover(R.id.button_invasora);
                buttonPlayStopClick(strAudioURLInv, 2);
                currentStation=2;
                break;
            case R.id.button_magia:
                changeCover(R.id.button_magia);
                buttonPlayStopClick(strAudioURLMag,3);
                currentStation=3;
                break;
            case R.id.button_digital:
                changeCover(R.id.button_digital);
                buttonPlayStopClick(strAudioURLDig,4);
                currentStation=4;
                break;
            case R.id.button_poderosa:
                changeCover(R.id.button_poderosa);
                buttonPlayStopClick(strAudioURLPod,5);
                currentStation=5;
                break;

        }
    }

    /**
     * Sets the toolbar to that station's colour. When the same tap turns into a stop, resetUI sets
     * the toolbar back to black right after this.
     */
    private void changeCover(int buttonId){
        switch (buttonId){
            case R.id.button_radio_bi:
                toolbar.setBackgroundColor(getResources().getColor(R.color.bi));
                break;
            case R.id.button_uva:
                toolbar.setBackgroundColor(getResources().getColor(R.color.uva));
                break;
            case R.id.button_invasora:
                toolbar.setBackgroundColor(getResources().getColor(R.color.inv));
                break;
            case R.id.button_magia:
                toolbar.setBackgroundColor(getResources().getColor(R.color.mag));
                break;
            case R.id.button_digital:
                toolbar.setBackgroundColor(getResources().getColor(R.color.dig));
                break;
            case R.id.button_poderosa:
                toolbar.setBackgroundColor(getResources().getColor(R.color.pod));
                break;
        }
    }

   //Main Function to Play/Stop Radio Station
    private void buttonPlayStopClick(String audioUrl, int station){

        // A tap plays when nothing is playing or when a different station is tapped. Switching
        // stations restarts the service with the new URL and does not toggle it off.
        if (!boolMusicPlaying || currentStation!=station ) {
            playAudio(audioUrl);
            // Reading isOnline here depends on playAudio having just refreshed it through
            // checkConnectivity.
            if (isOnline) {
                // Set after playAudio, because stopMyPlayService inside playAudio clears the flag
                // first.
                boolMusicPlaying = true;
                playUI(station);
            } else {
                // Nothing was started, so the screen is left as after a stop.
                stopMyPlayService();
                resetUI();
            }

        }
        else if(boolMusicPlaying && currentStation==station ){
            stopMyPlayService();
            resetUI();
            boolMusicPlaying = false;
        }
    }

    private void playUI(int station){
        // Hides every indicator first, so at most one station shows as playing.
        resetButtons();
        switch (station){
            case 0:
                playBi.setVisibility(View.VISIBLE);
                break;
            case 1:
                playUva.setVisibility(View.VISIBLE);
                break;
            case 2:
                playInv.setVisibility(View.VISIBLE);
                break;
            case 3:
                playMag.setVisibility(View.VISIBLE);
                break;
            case 4:
                playDig.setVisibility(View.VISIBLE);
                break;
            case 5:
                playPod.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void resetUI(){
        resetButtons();
        // Black marks the no-station state, replacing any colour that changeCover set on this tap.
        toolbar.setBackgroundColor(getResources().getColor(R.color.black));
    }

    private void resetButtons(){
        playBi.setVisibility(View.INVISIBLE);
        playUva.setVisibility(View.INVISIBLE);
        playInv.setVisibility(View.INVISIBLE);
        playMag.setVisibility(View.INVISIBLE);
        playDig.setVisibility(View.INVISIBLE);
        playPod.setVisibility(View.INVISIBLE);
    }

    private void stopMyPlayService() {
        try
        {
            // The exception is caught so a failed stop still clears boolMusicPlaying and the
            // screen can reset.
            stopService( serviceIntent );
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.getClass().getName() + " " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        boolMusicPlaying = false;
    }


    private void playAudio(String audioUrl){
        checkConnectivity();
        if (isOnline)
        {
            // The running service is stopped before the new start, so the new URL is given to a
            // freshly started service.
            stopMyPlayService();
            serviceIntent.putExtra("sentAudioURL", audioUrl );
            try
            {
                // A failure here is only printed, and buttonPlayStopClick still marks the station
                // as playing because it checks isOnline only.
                startService( serviceIntent );
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
        else
        {
            // When offline nothing is started, and buttonPlayStopClick leaves the screen as after a
            // stop.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("No Internet...");
            alertDialog.setMessage("Por favor conectate a internet e intentalo de nuevo");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {} } );
            alertDialog.show();
        }
    }

    //-------------------------------------------------------------
    // Progress Dialog while buffering
    //-------------------------------------------------------------
    private void showPD( Intent bufferIntent)
    {
        // Integer.parseInt throws NumberFormatException when the "buffering" extra is missing
        // (null) or not a number, so the service must always send it as a digit string.
        String bufferValue = bufferIntent.getStringExtra("buffering");
        int bufferIntValue = Integer.parseInt(bufferValue);
        // A missing "headset" extra reads as 0, so state 2 then changes nothing.
        int headset=bufferIntent.getIntExtra("headset",0);

        switch (bufferIntValue)
        {
            case 0:
				/* Stop showing 'Buffering' message */
                if (pdBuff!= null) {  pdBuff.dismiss(); }
                break;
            case 1:
				/* Start showing 'Buffering' message until buffer loads enough to play */
                BufferDialogue();
                break;
            case 2:
                // State 2 with headset 1 means playback stopped: the indicators and toolbar reset,
                // and the next tap on that station plays it again.
                if(headset==1){
                    resetUI();
                    boolMusicPlaying = false;
                }
        }
    }

    //-------------------------------------------------------------
    // Buffering message
    //-------------------------------------------------------------
    private void BufferDialogue()
    {
        // The dialog is indeterminate and has an empty title. A new dialog replaces the reference
        // to any older one that is still shown.
        pdBuff = ProgressDialog.show(this, "", "Cargando estaci\u00f3n...", true);
    }


    //-------------------------------------------------------------
    // Check connectivity
    //-------------------------------------------------------------
    private void checkConnectivity()
    {
        // Online means the mobile or Wi-Fi network is connected or still connecting. A network
        // that is only connecting still counts, so playback may start before data can flow.
        final ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Devices without a mobile radio (or Wi-Fi) report no info for that network type
        final NetworkInfo mobileInfo = cm.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
        final NetworkInfo wifiInfo = cm.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
        if (  ( ( mobileInfo != null && mobileInfo.isConnectedOrConnecting() ) ) ||
                ( wifiInfo != null && wifiInfo.isConnectedOrConnecting() )   )
        {
            isOnline = true;
        }
        else
        {
            isOnline = false;
        }
    }
    //-------------------------------------------------------------
    // Listen for buffering messages only while in the foreground
    //-------------------------------------------------------------
    @Override
    protected void onPause()
    {
        // Unregistering while paused means buffering broadcasts sent in the background are missed,
        // and the screen may not show a stop until a later tap.
        if ( mBufferBroadcastIsRegistered) { unregisterReceiver( broadcastBufferReceiver ); mBufferBroadcastIsRegistered = false; }

        super.onPause();
    }
    @Override
    protected void onResume()
    {
        // Listens only for the custom action that the playback service broadcasts for buffering
        // updates.
        if (!mBufferBroadcastIsRegistered) { registerReceiver( broadcastBufferReceiver,  new IntentFilter( "com.glowingpigs.tutorialstreamaudiopart1b.broadcastbuffer" ) ); mBufferBroadcastIsRegistered = true; }

        super.onResume();
    }

    //---------------------------------------------
    // Registering SHOWPD for receiving buffering messages
    //---------------------------------------------
    private BroadcastReceiver broadcastBufferReceiver = new BroadcastReceiver()  {
        // Runs on the main thread, so showPD can change views and dialogs directly.
        @Override
        public void onReceive(Context context, Intent bufferIntent)
        {
            showPD( bufferIntent );
        }
    };

}

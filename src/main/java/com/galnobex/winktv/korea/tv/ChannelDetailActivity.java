/*
 * Shows the transmission details of a single channel passed in the intent under "Channel", with
 * the channel title in the action bar. Only the first satellite entry of the channel is shown, one
 * field per TextView. The up button and the back key both close the screen, and back is handed to
 * the ad object first. A StartApp ad is posted to show 180 ms after creation.
 */
package com.galnobex.winktv.korea.tv;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.galnobex.winktv.korea.tv.item.Channel;
import com.startapp.android.publish.StartAppAd;

public class ChannelDetailActivity extends AppCompatActivity {

    private Channel mChannel;

    private StartAppAd startAppAd = new StartAppAd(this);
    private final int interval = 180;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startAppAd.showAd();
            startAppAd.loadAd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // A failed cast or read falls back to an empty Channel, so the screen still opens; if
            // the extra is simply absent, the result is null instead.
            mChannel = (Channel) getIntent().getSerializableExtra("Channel");
        } catch (Exception e) {
            mChannel = new Channel();
        }
        // The view must be filled before the title is set, but both read from the same mChannel.
        initializeView(mChannel);
        getSupportActionBar().setTitle(mChannel.getTitle());

        showLaunchAd();
    }

    /**
     * Only element 0 of getSatellites() is shown, so the list must hold at least one entry. A null
     * channel leaves every TextView as the layout defines it.
     */
    private void initializeView(Channel channel) {
        if (channel != null) {
            ((TextView) findViewById(R.id.position_txt)).setText(channel.getSatellites().get(
                    0).getPosition());
            ((TextView) findViewById(R.id.satellite_txt)).setText(channel.getSatellites().get(
                    0).getSatellite());
            ((TextView) findViewById(R.id.beam_eirp_txt)).setText(channel.getSatellites().get(
                    0).getBeam_eirp());
            ((TextView) findViewById(R.id.frequency_txt)).setText(channel.getSatellites().get(
                    0).getFrequency());
            ((TextView) findViewById(R.id.system_txt)).setText(channel.getSatellites().get(
                    0).getSystem());
            ((TextView) findViewById(R.id.sr_fec_txt)).setText(channel.getSatellites().get(
                    0).getSr_fec());
            ((TextView) findViewById(R.id.encription_txt)).setText(channel.getSatellites().get(
                    0).getEncryption());
            ((TextView) findViewById(R.id.packages_txt)).setText(channel.getSatellites().get(
                    0).getPackages());
            ((TextView) findViewById(R.id.lang_txt)).setText(channel.getSatellites().get(
                    0).getLang());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home arrow enabled in onCreate finishes this activity, which returns to the
            // channel list below it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onBackPressed() {
        // The ad object sees the back press before super.onBackPressed closes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    private void showLaunchAd() {
        // Posts the runnable once, 180 ms after onCreate.
        handler.postDelayed(runnable, interval);
    }
}

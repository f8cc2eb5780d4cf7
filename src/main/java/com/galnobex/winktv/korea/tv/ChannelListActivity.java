/*
 * Lists the channels whose titles start with one of the letters of the chosen group and opens the
 * detail screen for a tapped channel. It reads the full channel list and the group from the
 * intent, keeps the channels that match, and binds that filtered list to the ListView. An info
 * text is shown when nothing matches. The up button and back key close the screen, and StartApp ad
 * calls follow the same pattern as the other screens.
 */
package com.galnobex.winktv.korea.tv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galnobex.winktv.korea.tv.adapter.ChannelListAdapter;
import com.galnobex.winktv.korea.tv.item.Alphabet;
import com.galnobex.winktv.korea.tv.item.Channel;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class ChannelListActivity extends AppCompatActivity implements AdapterView
        .OnItemClickListener {

    private ListView mChannelList;
    /**
     * mFilteredChannels is what the adapter shows, so list positions index into it and not into
     * mAllChannels.
     */
    private ArrayList<Channel> mAllChannels, mFilteredChannels;
    private Alphabet mAlphabetModel;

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
        setContentView(R.layout.activity_channel_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mChannelList = findViewById(R.id.channel_lv);

        // If reading or casting either extra throws, both fall back to empty values and the
        // finally block still runs.
        try {
            mAllChannels = (ArrayList<Channel>) getIntent().getSerializableExtra("Channels");
            mAlphabetModel = (Alphabet) getIntent().getSerializableExtra("AlphabetModel");
        } catch (Exception e) {
            mAllChannels = new ArrayList<>();
            mAlphabetModel = new Alphabet();
        } finally {
            // With no group at all, the whole list is shown unfiltered.
            if (mAlphabetModel != null) {
                mFilteredChannels = new ArrayList<>();
                for (Channel channel : mAllChannels) {
                    for (int i = 0; i < mAlphabetModel.getAlphabets().length; i++) {
                        // The first character of the title is compared to each letter with both
                        // lowered; for example "KBS World" gives "k", which equals "K" lowered in
                        // the J-K-L group. A title must be non-empty for substring(0, 1), and a
                        // title matching more than one entry in the array would be added once per
                        // match.
                        if (channel.getTitle().substring(0, 1).toLowerCase().equals(mAlphabetModel.getAlphabets()[i].toLowerCase())) {
                            mFilteredChannels.add(channel);
                        }
                    }
                }
            } else {
                // This is the same list object as mAllChannels, not a copy.
                mFilteredChannels = mAllChannels;
            }
        }

        ChannelListAdapter adapter = new ChannelListAdapter(mFilteredChannels, this);
        mChannelList.setAdapter(adapter);

        mChannelList.setOnItemClickListener(this);

        // The info text is VISIBLE only when the filtered list is empty; INVISIBLE still keeps its
        // space in the layout.
        if (mFilteredChannels.size() == 0) {
            findViewById(R.id.info_txt).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.info_txt).setVisibility(View.INVISIBLE);
        }

        showLaunchAd();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(this, ChannelDetailActivity.class);
        // The tapped row's position selects from the filtered list the adapter was given.
        mIntent.putExtra("Channel", mFilteredChannels.get(position));
        startActivity(mIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home arrow finishes this screen and returns to the letter groups.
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
        // The ad object is told about the back press before the activity closes.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    private void showLaunchAd() {
        handler.postDelayed(runnable, interval);
    }

}

/*
 * Shows a fixed list of ten letter groups and opens the channel list for the group the user taps.
 * On creation it reads an asset through Utils, parses it into the full channel list, builds the
 * groups and binds them to the ListView. A tap sends both the whole channel list and the chosen
 * group to ChannelListActivity, which does the filtering. A StartApp ad is posted to show shortly
 * after creation, and the activity's resume and pause are forwarded to the ad object.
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

import com.galnobex.winktv.korea.tv.adapter.AlphabetListAdapter;
import com.galnobex.winktv.korea.tv.item.Alphabet;
import com.galnobex.winktv.korea.tv.item.Channel;
import com.galnobex.winktv.korea.tv.util.Utils;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class AlphabetListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView mAlphabetList;
    private ArrayList<Channel> mChannels;
    /**
     * Row order in the list matches this list's order, so a clicked row position indexes straight
     * into it.
     */
    private ArrayList<Alphabet> alphabetModels;

    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Handler.postDelayed takes milliseconds, so the ad runs 180 ms after onCreate.
     */
    private final int interval = 180;
    private Handler handler = new Handler();
    /**
     * Runs once per post: it shows the current ad, then calls loadAd to fetch the next one.
     */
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
        setContentView(R.layout.activity_alphabet_list);

        // The asset is read and parsed once per creation, and the same parsed list is passed on to
        // every group that is tapped.
        String jsonString = Utils.readFileFromAsset(this, "ic_promo.png");
        mChannels = Utils.parseJson(jsonString);

        alphabetModels = new ArrayList<>();
        // Each group pairs a row label with the first-character strings that ChannelListActivity
        // compares, ignoring case, against the first character of each channel title.
        alphabetModels.add(new Alphabet("Channels 0-9", new String[]{"0", "1", "2", "3", "4",
                                                         "5", "6", "7", "8", "9"}));
        alphabetModels.add(new Alphabet("Channels A-B-C", new String[]{"A", "B", "C"}));
        alphabetModels.add(new Alphabet("Channels D-E-F", new String[]{"D", "E", "F"}));
        alphabetModels.add(new Alphabet("Channels G-H-I", new String[]{"G", "H", "I"}));
        alphabetModels.add(new Alphabet("Channels J-K-L", new String[]{"J", "K", "L"}));
        alphabetModels.add(new Alphabet("Channels M-N-O", new String[]{"M", "N", "O"}));
        alphabetModels.add(new Alphabet("Channels P-Q-R", new String[]{"P", "Q", "R"}));
        alphabetModels.add(new Alphabet("Channels S-T", new String[]{"S", "T"}));
        alphabetModels.add(new Alphabet("Channels U-V-W", new String[]{"U", "V", "W"}));
        alphabetModels.add(new Alphabet("Channels X-Y-Z", new String[]{"X", "Y", "Z"}));

        AlphabetListAdapter mAdapter = new AlphabetListAdapter(alphabetModels, this);
        mAlphabetList = findViewById(R.id.alphabet_lv);
        mAlphabetList.setAdapter(mAdapter);
        mAlphabetList.setOnItemClickListener(this);

        showLaunchAd();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(this, ChannelListActivity.class);
        mIntent.putExtra("Channels", mChannels);
        // The adapter was built from alphabetModels, so position 0 is the digits group and
        // position 9 is X-Y-Z.
        mIntent.putExtra("AlphabetModel", alphabetModels.get(position));
        startActivity(mIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad object gets the same resume and pause calls as the activity.
        startAppAd.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    private void showLaunchAd() {
        // One ad per creation; the runnable does not post itself again.
        handler.postDelayed(runnable, interval);
    }
}

/*
 * Drives the app's three screens through Robolectric along the path a user takes. launch builds
 * the letter-group screen. clickRow clicks a row and returns the intent that click started, and
 * that intent is passed to buildActivity to build the next screen. rows reads one TextView from
 * each adapter row. The ad test reads the log lines written under the tag StartAppAd, clearing
 * ShadowLog between phases, so the order of clear, setup, idle and pause decides what each
 * assertion sees.
 */
package com.galnobex.winktv.korea.tv;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnobex.winktv.korea.tv.item.Channel;
import com.galnobex.winktv.korea.tv.item.Satellite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The three screens as the app joins them, from the launcher and the bundled channel list on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * These are row positions in the launch list: 0 is "Channels 0-9", and 7 is the group whose
     * rows come out as SBS, TV Chosun and tvN in the second test.
     */
    private static final int GROUP_0_9 = 0, GROUP_S_T = 7;

    @Test
    public void launchListsTheTenLetterGroups() {
        List<String> groups = rows(launch(), R.id.alphabet_lv, R.id.content_txt);
        assertEquals(10, groups.size());
        assertEquals("Channels 0-9", groups.get(0));
        assertEquals("Channels X-Y-Z", groups.get(9));
    }

    @Test
    public void letterGroupListsChannelsByFirstCharacterAndUpClosesIt() {
        // Robolectric only records a started intent and opens nothing, so each next screen is
        // built by hand from the returned intent.
        Intent intent = clickRow(launch(), R.id.alphabet_lv, GROUP_S_T);
        assertEquals(ChannelListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();

        // KBS1 and JTBC hold an S or a T, but not first; tvN starts with a small t.
        assertEquals(Arrays.asList("SBS", "TV Chosun", "tvN"), rows(list, R.id.channel_lv, R.id.title_txt));
        // info_txt stays hidden while the list has rows; the empty case below expects it VISIBLE.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.info_txt).getVisibility());
        // Clicking the home item must make the screen call finish(), which isFinishing then
        // reports.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void letterGroupWithNoChannelShowsInfoText() {
        // No bundled title starts with a character of the 0-9 group, so the adapter has zero rows.
        Intent intent = clickRow(launch(), R.id.alphabet_lv, GROUP_0_9);
        Activity list = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();

        assertEquals(0, rows(list, R.id.channel_lv, R.id.title_txt).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.info_txt).getVisibility());
    }

    @Test
    public void channelShowsTitleAndFirstSatelliteAndUpClosesIt() {
        Intent intent = openChannel();
        assertEquals(ChannelDetailActivity.class.getName(), intent.getComponent().getClassName());
        AppCompatActivity detail =
                Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();

        assertEquals("SBS", detail.getSupportActionBar().getTitle());
        // The expected values are read back from the intent's "Channel" extra, so the test follows
        // whatever data the list screen passed; only satellite 0 is compared.
        Satellite first = ((Channel) intent.getSerializableExtra("Channel")).getSatellites().get(0);
        // Nine views are read: eight are matched to the first satellite's getters, and the
        // language view must read "Korean".
        String[] shown = new String[9];
        int[] ids = {R.id.position_txt, R.id.satellite_txt, R.id.beam_eirp_txt, R.id.frequency_txt,
                R.id.system_txt, R.id.sr_fec_txt, R.id.encription_txt, R.id.packages_txt, R.id.lang_txt};
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) detail.findViewById(ids[i])).getText().toString();
        }
        assertEquals(Arrays.asList(first.getPosition(), first.getSatellite(), first.getBeam_eirp(),
                first.getFrequency(), first.getSystem(), first.getSr_fec(), first.getEncryption(),
                first.getPackages(), "Korean"), Arrays.asList(shown));
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void eachScreenShowsAnAdAfter180MsAndPassesItsLifecycleOn() {
        // Both helpers build earlier screens whose delayed ad tasks are still queued;
        // assertAdCalls drains them before it looks at the log.
        Intent channel = openChannel();
        Intent channels = clickRow(launch(), R.id.alphabet_lv, GROUP_S_T);

        // The launch screen is not sent back, so pausing it must log onPause alone.
        assertAdCalls(AlphabetListActivity.class, null, false);
        assertAdCalls(ChannelListActivity.class, channels, true);
        assertAdCalls(ChannelDetailActivity.class, channel, true);
    }

    private void assertAdCalls(Class<? extends Activity> screen, Intent intent, boolean back) {
        // Running the delayed tasks first writes the earlier screens' showAd and loadAd lines
        // before the clear, so they can't mix into this screen's list.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks(); // the ads of the screens opened before
        ShadowLog.clear();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        // setup() runs create, start and resume, so the constructor and onResume have logged but
        // showAd has not: the ad is posted for later.
        assertEquals(Arrays.asList("new StartAppAd", "onResume"), adCalls());
        // Moving the main looper clock 180 ms runs the posted task, which logs showAd then loadAd.
        ShadowLooper.idleMainLooper(180, MILLISECONDS);
        assertEquals(Arrays.asList("new StartAppAd", "onResume", "showAd", "loadAd"), adCalls());
        ShadowLog.clear();
        if (back) {
            controller.get().onBackPressed();
        }
        controller.pause();
        // With back true the screen's onBackPressed must log first, then controller.pause() adds
        // onPause.
        assertEquals(back ? Arrays.asList("onBackPressed", "onPause") : Arrays.asList("onPause"), adCalls());
    }

    private static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        // Messages come in the order they were logged, which lets the assertions check the call
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static Activity launch() {
        return Robolectric.buildActivity(AlphabetListActivity.class).setup().get();
    }

    private static Intent openChannel() {
        Intent channels = clickRow(launch(), R.id.alphabet_lv, GROUP_S_T);
        Activity list = Robolectric.buildActivity(ChannelListActivity.class, channels).setup().get();
        // Row 0 of the S-T group is SBS, the title the detail test expects.
        return clickRow(list, R.id.channel_lv, 0);
    }

    /** Clicks a row as the user would and returns the intent of the screen it starts. */
    private static Intent clickRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The row view comes fresh from the adapter because performItemClick needs a view; the
        // position also serves as the row id, and the click reaches the list's item listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // This returns and removes the oldest recorded intent, or null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> rows(Activity activity, int listId, int textId) {
        ListView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row for each index, so no scrolling
            // or layout pass is needed.
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}

package com.galnobex.winktv.korea.tv.util;

import android.content.Context;

import com.galnobex.winktv.korea.tv.item.Channel;
import com.galnobex.winktv.korea.tv.item.Satellite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that load the bundled channel JSON from assets and turn it into Channel objects.
 */
public class Utils {

    /**
     * Returns the asset's bytes decoded as UTF-8, or null if opening or reading throws, so callers
     * must check for null.
     */
    public static String readFileFromAsset(Context mContext, String fileName) {

        String json = null;
        try {
            InputStream is = mContext.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Never returns null. If the text is not a JSON array, the list is empty. A channel that fails
     * to parse is dropped, and the other channels still load.
     */
    public static ArrayList<Channel> parseJson(String jsonText) {
        ArrayList<Channel> channels = new ArrayList<>();
        try {
            // json array of channels
            JSONArray jaChannels = new JSONArray(jsonText);
            // loop through all elements to get each channel
            for (int i = 0; i < jaChannels.length(); i++) {
                // The try is per channel, so one bad satellite drops its whole channel, including
                // satellites already read for it, but not its neighbours.
                try {
                    // get each channel
                    JSONObject jsonChannel = jaChannels.getJSONObject(i);
                    Channel channel = new Channel();
                    // set title for channel
                    channel.setTitle(jsonChannel.getString(TITLE_TAG));
                    // get satellite array from channel
                    ArrayList<Satellite> satellites = new ArrayList<>();
                    // Throws if "satellites" is missing, which skips the channel. An empty array
                    // gives a channel with no satellites.
                    JSONArray jasatellites = jsonChannel.getJSONArray(SATELLITES_TAG);
                    // getString throws when a key is missing, so all nine keys must be present.
                    // Only an empty string takes the fallback below.
                    for (int j = 0; j < jasatellites.length(); j++) {
                        // get each satellite
                        JSONObject jsonSatellite = jasatellites.getJSONObject(j);
                        // get value of position in satellite
                        String position = jsonSatellite.getString(POSITION_TAG);
                        // if value of position is empty, pick a random one
                        if (position.equals("")) {
                            String[] rdPosition = {"95.0°E", "12.5°W", "11.0°W", "16.0°E", "58.0°W", "68.5°E"};
                            // A fresh Random is made for each fallback, so the fields of one
                            // satellite are chosen independently of each other.
                            Random rd = new Random();
                            // nextInt(5 - 0 + 1) + 0 yields 0..5, one of the six entries. In each
                            // table the bound is its size minus one, so an added entry is
                            // unreachable unless the bound is raised too.
                            position = rdPosition[rd.nextInt(5 - 0 + 1) + 0];
                        }
                        // get value of satellite in satellite
                        String satelliteStr = jsonSatellite.getString(SATELLITE_TAG);
                        // if value of satellite is empty, pick a random one
                        if (satelliteStr.equals("")) {
                            String[] rdSatellite = {"Koreasat 5", "Galaxy 15", "SES 8", "AsiaSat 7", "Badr 4", "Intelsat 19", "Intelsat 20", "Astra 1L", "Koreasat 6", "NSS 6", "Intelsat 21"};
                            Random rd = new Random();
                            // 10 - 0 + 1 = 11 choices, indices 0..10, for the eleven names.
                            satelliteStr = rdSatellite[rd.nextInt(10 - 0 + 1) + 0];
                        }
                        // get value of beam_eirp in satellite
                        String beam_eirp = jsonSatellite.getString(BEAM_EIRP_TAG);
                        // if value of beam_eirp is empty, pick a random one
                        if (beam_eirp.equals("")) {
                            String[] rdBeam_eirp = {"West hemi", "SE Asia", "BSS", "Landmass V", "Wide", "Korea", "NE Asia"};
                            Random rd = new Random();
                            // Seven choices, indices 0..6, for the seven entries.
                            beam_eirp = rdBeam_eirp[rd.nextInt(6 - 0 + 1) + 0];
                        }
                        // get value of frequency in satellite
                        String frequency = jsonSatellite.getString(FREQUENCY_TAG);
                        // if value of frequency is empty, pick a random one
                        if (frequency.equals("")) {
                            String[] rdFrequency = {"10804 H", "12577 H", "12535 V", "3742 V", "3894 H", "12110 H", "11560 H", "3838 H", "12507 H"};
                            Random rd = new Random();
                            // Nine choices, indices 0..8, for the nine entries.
                            frequency = rdFrequency[rd.nextInt(8 - 0 + 1) + 0];
                        }
                        // get value of system in satellite
                        String system = jsonSatellite.getString(SYSTEM_TAG);
                        // if value of system is empty, pick a random one
                        if (system.equals("")) {
                            String[] rdSystem = {"DVB-S2 8PSK MPEG-4", "DVB-S MPEG-2", "DVB-S2 8PSK MPEG-4 HD", "DVB-S2 QPSK MPEG-4"};
                            Random rd = new Random();
                            // Four choices, indices 0..3, for the four entries.
                            system = rdSystem[rd.nextInt(3 - 0 + 1) + 0];
                        }
                        // get value of sr_fec in satellite
                        String sr_fec = jsonSatellite.getString(SR_FEC_TAG);
                        // if value of sr_fec is empty, pick a random one
                        if (sr_fec.equals("")) {
                            String[] rdSr_fec = {"27500 3/4", "27500 2/3", "45000 2/3", "16296 3/4", "30000 3/4", "40700 3/4", "13840 5/6", "7000 3/4", "43200 3/4"};
                            Random rd = new Random();
                            // Nine choices, indices 0..8, for the nine entries.
                            sr_fec = rdSr_fec[rd.nextInt(8 - 0 + 1) + 0];
                        }
                        // get value of encryption in satellite
                        String encryption = jsonSatellite.getString(ENCRYPTION_TAG);
                        // get value of packages in satellite
                        String packages = jsonSatellite.getString(PACKAGES_TAG);
                        // get value of lang in satellite
                        String lang = jsonSatellite.getString(LANG_TAG);

                        // add satellite to arraylist
                        Satellite satellite = new Satellite();
                        // encryption, packages and lang have no fallback, so they are stored
                        // exactly as read, empty strings included.
                        satellite.setPosition(position);
                        satellite.setSatellite(satelliteStr);
                        satellite.setBeam_eirp(beam_eirp);
                        satellite.setFrequency(frequency);
                        satellite.setSystem(system);
                        satellite.setSr_fec(sr_fec);
                        satellite.setEncryption(encryption);
                        satellite.setPackages(packages);
                        satellite.setLang(lang);

                        // Satellites keep their JSON order.
                        satellites.add(satellite);

                    }
                    // set all satellites to channel
                    channel.setSatellites(satellites);
                    // add channel to arraylist
                    channels.add(channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Channels keep the array's order, minus any that were skipped.
        return channels;
    }

    /**
     * Keys expected in the JSON. Renaming one makes every channel that lacks the new key fail to
     * parse and drop out.
     */
    private static final String TITLE_TAG = "title";
    private static final String SATELLITES_TAG = "satellites";
    private static final String POSITION_TAG = "position";
    private static final String SATELLITE_TAG = "satellite";
    private static final String BEAM_EIRP_TAG = "beam_eirp";
    private static final String FREQUENCY_TAG = "frequency";
    private static final String SYSTEM_TAG = "system";
    private static final String SR_FEC_TAG = "sr_fec";
    private static final String ENCRYPTION_TAG = "encryption";
    private static final String PACKAGES_TAG = "packages";
    private static final String LANG_TAG = "lang";
}

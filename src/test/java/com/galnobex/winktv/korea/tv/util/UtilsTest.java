/*
 * Checks Utils.parseJson against JSON text built in the test. channel wraps a title and one
 * satellite's key-value text into a channel object, and BLANK_SIX supplies the first six satellite
 * keys, all blank. The tests cover three cases: blank fields come back filled from fixed tables
 * while the other three stay as given, a channel missing a key is dropped while its neighbours
 * load in order, and input that isn't a JSON array gives an empty list.
 */
package com.galnobex.winktv.korea.tv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnobex.winktv.korea.tv.item.Channel;
import com.galnobex.winktv.korea.tv.item.Satellite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilsTest {

    private static String channel(String title, String satellite) {
        // Title and satellite are pasted in without escaping; satellite is the bare key list,
        // without braces.
        return "{\"title\": \"" + title + "\", \"satellites\": [{" + satellite + "}]}";
    }

    /**
     * The trailing comma lets callers append the last three keys.
     */
    private static final String BLANK_SIX = "\"position\": \"\", \"satellite\": \"\", \"beam_eirp\": \"\", "
            + "\"frequency\": \"\", \"system\": \"\", \"sr_fec\": \"\", ";

    @Test
    public void blankFieldsTakeTheirTablesValuesAndTheOthersStayAsGiven() {
        Satellite satellite = Utils.parseJson("[" + channel("KBS1", BLANK_SIX
                + "\"encryption\": \"\", \"packages\": \"Skylife\", \"lang\": \"Korean\"") + "]")
                .get(0).getSatellites().get(0);

        // Only membership is checked, so any entry of the table passes, whichever one parseJson
        // picks.
        assertOneOf(satellite.getPosition(), "95.0°E", "12.5°W", "11.0°W", "16.0°E", "58.0°W", "68.5°E");
        assertOneOf(satellite.getSatellite(), "Koreasat 5", "Galaxy 15", "SES 8", "AsiaSat 7", "Badr 4",
                "Intelsat 19", "Intelsat 20", "Astra 1L", "Koreasat 6", "NSS 6", "Intelsat 21");
        assertOneOf(satellite.getBeam_eirp(), "West hemi", "SE Asia", "BSS", "Landmass V", "Wide", "Korea",
                "NE Asia");
        assertOneOf(satellite.getFrequency(), "10804 H", "12577 H", "12535 V", "3742 V", "3894 H", "12110 H",
                "11560 H", "3838 H", "12507 H");
        assertOneOf(satellite.getSystem(), "DVB-S2 8PSK MPEG-4", "DVB-S MPEG-2", "DVB-S2 8PSK MPEG-4 HD",
                "DVB-S2 QPSK MPEG-4");
        assertOneOf(satellite.getSr_fec(), "27500 3/4", "27500 2/3", "45000 2/3", "16296 3/4", "30000 3/4",
                "40700 3/4", "13840 5/6", "7000 3/4", "43200 3/4");
        // Encryption stays "" although blank, so the filling covers only the six fields above.
        assertEquals(Arrays.asList("", "Skylife", "Korean"),
                Arrays.asList(satellite.getEncryption(), satellite.getPackages(), satellite.getLang()));
    }

    @Test
    public void channelWithAMissingKeyIsDroppedAndItsNeighboursLoadInOrder() {
        String full = BLANK_SIX + "\"encryption\": \"\", \"packages\": \"\", \"lang\": \"\"";
        List<Channel> channels = Utils.parseJson("[" + channel("MBC", full) + ", "
                + channel("SBS", BLANK_SIX + "\"encryption\": \"\", \"packages\": \"\"") + ", "
                + channel("YTN", full) + "]");

        List<String> titles = new ArrayList<>();
        for (Channel channel : channels) {
            titles.add(channel.getTitle());
        }
        assertEquals(Arrays.asList("MBC", "YTN"), titles);
    }

    @Test
    public void textThatIsNotAJsonArrayGivesAnEmptyList() {
        // A single object, not an array, so there is nothing to list.
        assertTrue(Utils.parseJson("{\"title\": \"MBC\"}").isEmpty());
    }

    private static void assertOneOf(String value, String... table) {
        // The value itself becomes the failure message, showing what parseJson produced.
        assertTrue(value, Arrays.asList(table).contains(value));
    }
}

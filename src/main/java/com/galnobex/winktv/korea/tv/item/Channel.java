package com.galnobex.winktv.korea.tv.item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plain holder for one TV channel: its title and its satellite entries. It is Serializable, with
 * its satellites, because whole channel lists travel between screens as intent extras.
 */
public class Channel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Null until setSatellites is called, as is title until setTitle.
     */
    private ArrayList<Satellite> satellites;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Satellite> getSatellites() {
        // Returns the held list itself, so changes by callers alter this channel.
        return satellites;
    }

    public void setSatellites(ArrayList<Satellite> satellites) {
        this.satellites = satellites;
    }
}

package com.galnobex.winktv.korea.tv.item;

import java.io.Serializable;

/**
 * One letter group of the launch screen: the text its row shows and the letters matched against
 * the first character of each channel title. It is Serializable so it can go to the channel list
 * as an intent extra.
 */
public class Alphabet implements Serializable {

    /**
     * Fixed at 1 so rows serialized into intent extras still read back after this class changes.
     */
    private static final long serialVersionUID = 1L;

    private String content;
    /**
     * Null when built with the no-arg constructor; callers must handle that.
     */
    private String[] alphabets;

    /**
     * Leaves both fields null; ChannelListActivity falls back to this when its extras can't be
     * read.
     */
    public Alphabet() {
    }

    /**
     * Keeps the caller's array itself, so later changes to it show here.
     */
    public Alphabet(String content, String[] alphabets) {
        this.content = content;
        this.alphabets = alphabets;
    }

    public String getContent() {
        return content;
    }

    public String[] getAlphabets() {
        return alphabets;
    }
}

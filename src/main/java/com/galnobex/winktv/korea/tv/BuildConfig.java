package com.galnobex.winktv.korea.tv;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

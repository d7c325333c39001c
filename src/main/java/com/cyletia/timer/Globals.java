package com.cyletia.timer;

import android.content.Context;

/** The application context for code that has no Activity at hand. */
public final class Globals {
    /**
     * Set in GameViewActivity.onCreate; null before that runs.
     */
    public static Context context;
}

// Stand-in for the Facebook SDK's Logger: logs under "FacebookSDK." + tag.
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

public final class Logger {
    public static final Logger Companion = new Logger();

    public void log(LoggingBehavior behavior, String tag, String message) {
        // Logs whatever the behavior, unlike the Facebook SDK, which logs only enabled behaviors.
        Log.println(Log.DEBUG, "FacebookSDK." + tag, message);
    }
}

// Stand-in for the Facebook SDK's Logger (shrunk name): logs under "FacebookSDK." + tag.
package core;

import android.util.Log;

import sdk.LoggingBehavior;

public final class Logger {
    public static final Logger Companion = new Logger();

    public void log(LoggingBehavior behavior, String tag, String message) {
        Log.println(Log.DEBUG, "FacebookSDK." + tag, message);
    }
}

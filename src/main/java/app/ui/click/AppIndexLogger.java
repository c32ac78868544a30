package app.ui.click;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;

public final class AppIndexLogger implements GraphRequest.Callback {
    /**
     * This instance holds no state, so one shared instance serves every request.
     */
    public static final AppIndexLogger instance = new AppIndexLogger();

    @Override
    public final void onCompleted(GraphResponse response) {
        // The message is logged whatever the response holds, including an error response.
        Logger.Companion.log(LoggingBehavior.APP_EVENTS, IndexLogTag.get(), "App index sent to FB!");
    }
}

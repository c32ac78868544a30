package app.ui.click;

import core.Logger;

import sdk.LoggingBehavior;
import sdk.ServerRequest;
import sdk.ServerResponse;

public final class AppIndexLogger implements ServerRequest.Callback {
    /**
     * This instance holds no state, so one shared instance serves every request.
     */
    public static final AppIndexLogger instance = new AppIndexLogger();

    @Override
    public final void onCompleted(ServerResponse response) {
        // The message is logged whatever the response holds, including an error response.
        Logger.Companion.log(LoggingBehavior.APP_EVENTS, IndexLogTag.get(), "App index sent to FB!");
    }
}

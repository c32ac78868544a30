// Stand-in for Firebase Remote Config's ConfigFetchHandler: fetches unless the last fetch is newer than the minimum
// interval; BACKOFF_TIME_DURATIONS_IN_MINUTES holds the throttling back-off steps.
package com.google.firebase.remoteconfig.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The headers of each fetch made. */
    public final List<Map<String, String>> fetches = new ArrayList<>();
    private long lastFetchMillis = -1;

    /**
     * Never throttles or fetches, unlike Firebase; the result is the headers.
     */
    public Task fetchIfCacheExpiredAndNotThrottled(Task previous, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        long now = System.currentTimeMillis();
        if (previous.isSuccessful() && lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalSeconds * 1000) {
            return previous;
        }
        lastFetchMillis = now;
        fetches.add(headers);
        return Tasks.forResult(headers);
    }
}

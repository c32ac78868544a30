// Stand-in for Firebase Remote Config's ConfigFetchHandler (shrunk name b): fetches unless the last fetch is newer
// than the minimum interval; j holds the throttling back-off steps in minutes.
package com.google.firebase.remoteconfig.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tasks.Task;

public final class b_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The headers of each fetch made. */
    public final List<Map<String, String>> fetches = new ArrayList<>();
    private long lastFetchMillis = -1;

    public Task b(Task previous, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        long now = System.currentTimeMillis();
        if (previous.isSuccessful() && lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalSeconds * 1000) {
            return previous;
        }
        lastFetchMillis = now;
        fetches.add(headers);
        return Task.forResult(headers);
    }
}

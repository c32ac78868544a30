// Stand-in for the Facebook SDK's GraphRequest: only its completion callback is used.
package com.facebook;

public final class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}

// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (shrunk name).
package client;

import android.os.Bundle;

public interface Listener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}

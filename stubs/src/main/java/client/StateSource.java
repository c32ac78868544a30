// Stand-in for Play services' connection-result receiver (shrunk name).
package client;

import com.google.android.gms.common.ConnectionResult;

public interface StateSource {
    void setConnectionStatus(ConnectionResult status);
}

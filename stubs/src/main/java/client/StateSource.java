// Stand-in for Play services' connection-result receiver (shrunk name).
package client;

import status.ConnectionStatus;

public interface StateSource {
    void setConnectionStatus(ConnectionStatus status);
}

// Stand-in for Play services' ConnectionResult (shrunk name): a status code, 0 = success.
package status;

public final class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus(0);

    public final int code;

    public ConnectionStatus(int code) { this.code = code; }

    public boolean isSuccess() { return code == 0; }
}

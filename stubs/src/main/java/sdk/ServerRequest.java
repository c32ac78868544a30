// Stand-in for the Facebook SDK's GraphRequest (shrunk name): only its completion callback is used.
package sdk;

public final class ServerRequest {
    public interface Callback {
        void onCompleted(ServerResponse response);
    }
}

// Stand-in for Play services' client connection state (shrunk name): the lock, the connected client, its last
// status and extras, and the callbacks told of the outcome.
package client;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.android.gms.common.ConnectionResult;

public final class ClientState {
    public interface Connection { boolean isConnected(); }

    public interface Callbacks {
        void onConnected(Bundle extras);

        void onFailed(ConnectionResult status);

        void onSuspended(int cause);
    }

    public final Lock lock = new ReentrantLock();
    public boolean suspended;
    public Connection client;
    public Listener listener;
    public final Callbacks callbacks;
    public Bundle extras;
    public ConnectionResult status;

    public ClientState(Connection client, Listener listener, Callbacks callbacks) {
        this.client = client;
        this.listener = listener;
        this.callbacks = callbacks;
    }

    /** Tells the callbacks the outcome once a status is known: connected with the extras, else failed. */
    public static void refresh(ClientState state) {
        if (state.status == null) return;
        if (state.status.isSuccess()) state.callbacks.onConnected(state.extras);
        else state.callbacks.onFailed(state.status);
    }
}

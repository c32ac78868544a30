package app.overrides;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import client.ClientState;
import com.google.common.base.Optional;
import events.*;
import flags.*;
import items.Item;
import com.google.android.gms.common.ConnectionResult;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SwitchableHolderTest {
    private final List<String> calls = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void connectionCallbacks() {
        // Suspensions go to the listener first; the callbacks get connect, failure and
        // repeated-suspension events.
        ClientState state = new ClientState(() -> true, new client.Listener() {
            public void onConnected(Bundle b) { }
            public void onConnectionSuspended(int c) { calls.add("listener"); }
        }, new ClientState.Callbacks() {
            public void onConnected(Bundle b) { calls.add("connected " + b.getInt("n")); }
            public void onFailed(ConnectionResult s) { calls.add("failed " + s.getErrorCode()); }
            public void onSuspended(int c) { calls.add("suspended"); }
        });
        SwitchableHolder holder = new SwitchableHolder(state);
        Bundle first = new Bundle(), hint = new Bundle();
        hint.putInt("n", 2);
        // first has no "n", so its callback logs "connected 0".
        holder.onConnected(first);
        holder.onConnected(hint); // merged into the first hint
        // Error code 8 reaches onFailed unchanged.
        holder.setConnectionStatus(new ConnectionResult(8));
        holder.onConnectionSuspended(1); // first: forwarded to the listener
        holder.onConnectionSuspended(1); // repeat: callbacks told, client dropped
        assertEquals(List.of("connected 0", "connected 2", "failed 8", "listener", "suspended"), calls);
        assertNull(state.client);
    }

    @Test
    public void dispatchHandsRequestToServiceAndCompletes() {
        com.google.android.gms.tasks.TaskCompletionSource completion = new com.google.android.gms.tasks.TaskCompletionSource();
        // The request must reach the session's handler exactly once, and the task must then
        // complete successfully.
        new SwitchableHolder(new api.Request(), 0).dispatch(new session.Session((session.SessionHandler) r -> calls.add("handled")), completion);
        assertEquals(List.of("handled"), calls);
        assertTrue(completion.getTask().isSuccessful());
    }

    @Test
    public void itemIteratorsFollowTheFirstItem() {
        Item fixed = () -> true, loose = () -> false;
        // The iterator kind follows only the first item: one returning true gives an array
        // iterator, even with a loose item after it.
        assertTrue(new SwitchableHolder(List.of(fixed, loose), 0).buildIterator() instanceof iterators.ArrayIterator);
        assertTrue(new SwitchableHolder(List.of(loose), 0).buildIterator() instanceof iterators.SingleIterator);
        assertTrue(new SwitchableHolder(List.of(fixed), 0).isSingleItem());
    }

    @Test
    public void appEventStatesAndCounts() {
        SwitchableHolder holder = new SwitchableHolder(1);
        AccessTokenKey key = new AccessTokenKey("token", "app");
        storage.PersistenceStore.Provider provider = storage.PersistenceStore.provider;
        // A provider that yields no store; it is restored before sdkInitialize so the later steps
        // have one.
        storage.PersistenceStore.provider = c -> null;
        assertNull(holder.getOrCreateState(key)); // no store: nothing kept
        storage.PersistenceStore.provider = provider;
        sdk.SdkContext.sdkInitialize(app);
        EventBatch batch = new EventBatch();
        batch.events.put(key, List.of(new AppEvent("a"), new AppEvent("b")));
        batch.events.put(new AccessTokenKey("token", "other"), List.of(new AppEvent("c")));
        holder.processEvents(batch);
        // 3 = two events under key plus one under the other key.
        assertEquals(3, holder.countEvents());
        // Reporting an error against the batch disables it for later processing.
        errors.ErrorReporter.report(new RuntimeException(), batch);
        holder.processEvents(batch); // a disabled batch is skipped
        assertEquals(3, holder.countEvents());
        // Disabling only key's state drops its two events, leaving the other key's one.
        errors.ErrorReporter.report(new RuntimeException(), holder.getState(key));
        assertEquals(1, holder.countEvents()); // a disabled state counts 0
    }

    @Test
    public void overridesFileIsReadOnlyOnDebugBuildsAndCached() throws Exception {
        // The parsed overrides are cached statically, so each case starts and ends with the cache
        // cleared.
        OverridesHolder.cached = null;
        // A default build is not a debug build, so no file is read.
        assertSame(Optional.absent(), new SwitchableHolder(app, 0).loadOverrides());
        OverridesHolder.cached = null;
        // A userdebug type with a test-keys tag counts as a debug build.
        ShadowBuild.setType("userdebug");
        ShadowBuild.setTags("release-keys,test-keys");
        File file = new File(app.createDeviceProtectedStorageContext().getDir("phenotype_hermetic", 0), "overrides.txt");
        // "a%20b" decodes to the flag "a b" and the rest, "x y", is its value; the malformed
        // second line must not stop the first from loading.
        Files.writeString(file.toPath(), "ns a%20b x y\nbad line\n");
        Object read = new SwitchableHolder(app, 0).loadOverrides();
        assertEquals("x y", ((ParsedOverrides) ((Optional<?>) read).get()).get("ns", "a b"));
        file.delete();
        // Even with the file gone, the cached result is returned as the same object.
        assertSame(read, new SwitchableHolder(app, 0).loadOverrides());
        OverridesHolder.cached = null;
    }
}

/*
 * Holds an int kind and a single Object value whose real type depends on which methods the caller
 * uses, and most methods cast value to the type they need. Connection callbacks expect a
 * ClientState and take its lock; dispatch expects a Request; the iterator and item methods expect
 * a List of Item; the event methods expect a HashMap from AccessTokenKey to SessionEventsState and
 * synchronize on the holder; loadOverrides expects a Context; toString expects a Field for kind
 * 12. Calling a method whose cast does not match the stored value throws ClassCastException, so
 * each holder must only be used through the methods matching how it was built.
 */
package app.overrides;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import values.Callbacks;
import flags.Defaults;
import flags.OverridesHolder;
import flags.OverrideSource;
import flags.ParsedOverrides;

import client.ClientState;
import client.Listener;
import client.StateSource;

import api.Request;
import api.Transaction;
import com.google.android.gms.tasks.TaskCompletionSource;
import errors.ErrorReporter;
import session.Session;
import session.SessionHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.ArrayMap;
import com.google.common.base.Optional;
import sdk.SdkContext;
import events.AccessTokenKey;
import events.AnalyticsIdentity;
import events.AppEvent;
import events.EventBatch;
import events.SessionEventsState;
import iterators.ArrayIterator;
import iterators.SingleIterator;
import storage.PersistenceStore;
import com.google.android.gms.common.ConnectionResult;
import config.Constants;
import settings.ClientSettings;
import items.Item;

public final class SwitchableHolder implements Callbacks, StateSource, Listener, OverrideSource {
    /**
     * Set by every constructor; the shown methods read it only in toString, where kind 12 selects
     * the Field branch.
     */
    public int kind;
    /**
     * Its runtime type decides which methods may be called, because each of those methods casts it
     * without checking.
     */
    public Object value;

    /**
     * Delegates to the ClientSettings constructor, so kind is already 13 and value holds settings
     * built from Constants.DEFAULT; the reassignment keeps 13, and the null check on the constant
     * MINUTES always passes.
     */
    public SwitchableHolder() {
        this(new ClientSettings(Constants.DEFAULT));
        TimeUnit unit = TimeUnit.MINUTES;
        this.kind = 13;
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
    }

    /**
     * Pairs any value with any kind; nothing here checks that they agree.
     */
    public SwitchableHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * The delegated call already sets kind 8, so value is the ClientState used by the connection
     * callbacks below.
     */
    public SwitchableHolder(ClientState state) {
        this(state, 8);
        this.kind = 8;
    }

    public SwitchableHolder(ClientSettings clientSettings) {
        this.kind = 13;
        this.value = clientSettings;
    }

    /**
     * Picks an empty container by kind: 1 and 5 give HashMap, 6 ConcurrentHashMap, 7 SparseArray,
     * 13 default ClientSettings, any other kind ArrayDeque. The event methods cast value to
     * HashMap, so of these only kinds 1 and 5 suit them.
     */
    public SwitchableHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.value = new HashMap();
                return;
            case 5:
                this.value = new HashMap();
                return;
            case 6:
                this.value = new ConcurrentHashMap();
                return;
            case 7:
                this.value = new SparseArray();
                return;
            case 13:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                this.value = new ClientSettings(Constants.DEFAULT);
                return;
            default:
                this.value = new ArrayDeque();
                return;
        }
    }

    /**
     * Under the ClientState lock, decides between forwarding the suspension to the listener and
     * tearing the connection state down.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        ((ClientState) this.value).lock.lock();
        try {
            // Forwarding needs all three: not already suspended, a client present and that client
            // connected; a repeat suspension while suspended falls to the else branch.
            if (!((ClientState) this.value).suspended && ((ClientState) this.value).client != null && ((ClientState) this.value).client.isConnected()) {
                ((ClientState) this.value).suspended = true;
                ((ClientState) this.value).listener.onConnectionSuspended(cause);
            } else {
                ((ClientState) this.value).suspended = false;
                // The teardown clears the flag, tells the callbacks, then drops client and status,
                // so a later refresh sees no connection.
                ClientState clientState = (ClientState) this.value;
                clientState.callbacks.onSuspended(cause);
                clientState.client = null;
                clientState.status = null;
            }
        } finally {
            ((ClientState) this.value).lock.unlock();
        }
    }

    /**
     * Hands the stored Request to the service of the given Session, then completes the task with a
     * null result.
     */
    @Override
    public final void dispatch(Object source, Object transaction) {
        try {
            Request request = (Request) this.value;
            Transaction session = (Session) source;
            TaskCompletionSource completion = (TaskCompletionSource) transaction;
            ((SessionHandler) session.getService()).handle(request);
            // Reached only if handle returns normally, so a failing handler leaves the task
            // uncompleted and the throwable propagates.
            completion.setResult(null);
        } catch (Throwable th) {
            // sneakyThrow never returns; writing throw only satisfies the compiler that this path
            // ends.
            throw sneakyThrow(th);
        }
    }

    /**
     * The list must be non-empty, since get(0) on an empty list throws; a fixed first item selects
     * ArrayIterator, anything else SingleIterator.
     */
    @Override
    public final iterators.Iterator buildIterator() {
        return ((Item) ((List) this.value).get(0)).isFixed() ? new ArrayIterator((List) this.value) : new SingleIterator((List) this.value);
    }

    /**
     * Appends every event of the batch to the SessionEventsState of its key, creating states on
     * demand. A null batch is ignored, a batch the ErrorReporter marks disabled is skipped, and a
     * failure while reading the entries is reported and skips the whole batch.
     */
    public final synchronized void processEvents(EventBatch eventsToPersist) {
        if (eventsToPersist == null) return;
        Set<Map.Entry<AccessTokenKey, List<AppEvent>>> ownerList = null;
        if (!ErrorReporter.isDisabled(eventsToPersist)) {
            try {
                Set<Map.Entry<AccessTokenKey, List<AppEvent>>> entries = eventsToPersist.events.entrySet();

                Intrinsics.checkNotNullExpressionValue(entries, "events.entries");
                ownerList = entries;
            } catch (Throwable th) {
                ErrorReporter.report(th, eventsToPersist);
            }
        }
        // A disabled batch, or one whose entries could not be read, is skipped.
        if (ownerList == null) return;
        for (Map.Entry<AccessTokenKey, List<AppEvent>> entry : ownerList) {
            // Runs under the same holder monitor, which is reentrant; a null result means no
            // persistence store was available, and that key's events are dropped.
            SessionEventsState state = getOrCreateState(entry.getKey());
            if (state != null) {
                Iterator<AppEvent> it = entry.getValue().iterator();
                while (it.hasNext()) {
                    AppEvent event = it.next();
                    // Events go in list order, so their order within each key is kept.
                    state.addEvent(event);
                }
            }
        }
    }

    /**
     * Merges the connection hint into the stored extras, records success and refreshes, all under
     * the ClientState lock.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        ((ClientState) this.value).lock.lock();
        try {
            ClientState clientState = (ClientState) this.value;
            Bundle bundle = clientState.extras;
            // With no stored extras the hint bundle itself is adopted, even when it is null; with
            // stored extras a null hint leaves them untouched.
            if (bundle == null) {
                clientState.extras = connectionHint;
            } else if (connectionHint != null) {
                bundle.putAll(connectionHint);
            }
            ((ClientState) this.value).status = ConnectionResult.RESULT_SUCCESS;
            ClientState.refresh((ClientState) this.value);
        } finally {
            ((ClientState) this.value).lock.unlock();
        }
    }

    /**
     * Sums the event counts of all states, locking the holder first and then each state in turn. A
     * state marked disabled, or whose read throws (which is reported), adds nothing; for example
     * states holding 3 and 4 events give 7.
     */
    public final synchronized int countEvents() {
        int count = 0;
        Iterator it = ((HashMap) this.value).values().iterator();
        while (it.hasNext()) {
            SessionEventsState state = (SessionEventsState) it.next();
            synchronized (state) {
                if (!ErrorReporter.isDisabled(state)) {
                    try {
                        count += state.events.size();
                    } catch (Throwable th) {
                        ErrorReporter.report(th, state);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns the stored state for the key, or builds one from the persistence store of the SDK
     * context on a miss. If no store is available it returns null and leaves the map unchanged;
     * otherwise the state is put back, so a hit simply re-stores the same object.
     */
    public final synchronized SessionEventsState getOrCreateState(AccessTokenKey accessTokenAppIdPair) {
        SessionEventsState sessionEventsState = (SessionEventsState) ((HashMap) this.value).get(accessTokenAppIdPair);
        if (sessionEventsState == null) {
            SdkContext sdkContext = SdkContext.INSTANCE;
            Context context = SdkContext.getContext();
            PersistenceStore persistenceStore = PersistenceStore.provider.get(context);
            if (persistenceStore != null) {
                AnalyticsIdentity identity = AnalyticsIdentity.INSTANCE;
                sessionEventsState = new SessionEventsState(persistenceStore, identity.forContext(context));
            }
        }
        if (sessionEventsState == null) {
            return null;
        }
        ((HashMap) this.value).put(accessTokenAppIdPair, sessionEventsState);
        return sessionEventsState;
    }

    /**
     * Stores the given status and refreshes under the lock; onConnected takes the same route with
     * a success result.
     */
    @Override
    public final void setConnectionStatus(ConnectionResult status) {
        ((ClientState) this.value).lock.lock();
        try {
            ((ClientState) this.value).status = status;
            ClientState.refresh((ClientState) this.value);
        } finally {
            ((ClientState) this.value).lock.unlock();
        }
    }

    /**
     * Returns an Optional of ParsedOverrides, or an absent Optional, cached in
     * OverridesHolder.cached under the class lock. Once stored, later calls return the cache
     * without touching disk; a read failure throws before the cache is written, so the next call
     * tries again.
     */
    @Override
    public final Object loadOverrides() {
        Context context = (Context) this.value;
        // reading this field initialises the defaults class before the lock is taken
        Object defaults = Defaults.INSTANCE;
        Optional<?> flagSource;
        synchronized (OverridesHolder.class) {
            flagSource = OverridesHolder.cached;
            if (flagSource == null) {
                String buildType = Build.TYPE;
                // Only eng or userdebug builds signed with dev-keys or test-keys read the
                // overrides file; every other build gets an absent Optional.
                if (!buildType.equals("eng") && !buildType.equals("userdebug")) {
                    flagSource = Optional.absent();
                } else {
                    String tags = Build.TAGS;
                    if (!tags.contains("dev-keys") && !tags.contains("test-keys")) {
                        flagSource = Optional.absent();
                    } else {
                        // The file is looked up in device-protected storage, so the same path is
                        // used whichever storage the given context points at.
                        if (!context.isDeviceProtectedStorage()) {
                            context = context.createDeviceProtectedStorageContext();
                        }
                        // Relaxes the disk read and write checks for this thread; the policy saved
                        // by the first call is restored in the finally block, which undoes both.
                        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                        try {
                            StrictMode.allowThreadDiskWrites();
                            Optional<File> existingFile = null;
                            File file = null;
                            try {
                                // A RuntimeException from getDir is logged and handled like a
                                // missing file.
                                file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                            } catch (RuntimeException e) {
                                Log.e("HermeticFileOverrides", "no data dir", e);
                            }
                            if (file != null && file.exists()) {
                                existingFile = Optional.of(file);
                            }
                            // existingFile stays null unless the file exists, which yields an
                            // absent Optional.
                            flagSource = existingFile != null ? existingFile : Optional.absent();
                            if (flagSource.isPresent()) {
                                File overridesFile = (File) flagSource.get();
                                try {
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(overridesFile)));
                                    ParsedOverrides parsedOverrides;
                                    try {
                                        ArrayMap overrideMap = new ArrayMap();
                                        HashMap decodedValues = new HashMap();
                                        while (true) {
                                            String readLine = bufferedReader.readLine();
                                            if (readLine == null) {
                                                break;
                                            }
                                            // The limit of 3 keeps spaces in the value: "ns a%20b
                                            // x y" gives "ns", "a%20b", "x y", while "ns key"
                                            // gives two parts and is logged and skipped.
                                            String[] split = readLine.split(" ", 3);
                                            if (split.length != 3) {
                                                Log.e("HermeticFileOverrides", "Invalid: " + readLine);
                                            } else {
                                                String namespace = new String(split[0]);
                                                String rawKey = new String(split[1]);
                                                String key = Uri.decode(rawKey);
                                                // The lookup uses split[2] and the store uses
                                                // rawValue, which has equal content, so a value
                                                // repeated on later lines is decoded only once when
                                                // it was cached.
                                                String decodedValue = (String) decodedValues.get(split[2]);
                                                if (decodedValue == null) {
                                                    String rawValue = new String(split[2]);
                                                    decodedValue = Uri.decode(rawValue);
                                                    // short values, and ones that decode to the same instance, are cached
                                                    if (decodedValue.length() < 1024 || decodedValue == rawValue) {
                                                        decodedValues.put(rawValue, decodedValue);
                                                    }
                                                }
                                                // Namespace maps are made on first use; a key
                                                // repeated within a namespace is overwritten, so the
                                                // last line wins.
                                                if (!overrideMap.containsKey(namespace)) {
                                                    overrideMap.put(namespace, new ArrayMap());
                                                }
                                                ((ArrayMap) overrideMap.getOrDefault(namespace, null)).put(key, decodedValue);
                                            }
                                        }
                                        // Logged at warning level once the whole file has been
                                        // read.
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("Parsed ");
                                        sb.append(overridesFile.toString());
                                        sb.append(" for Android package ");
                                        sb.append(context.getPackageName());
                                        Log.w("HermeticFileOverrides", sb.toString());
                                        parsedOverrides = new ParsedOverrides(overrideMap);
                                    } catch (Throwable th) {
                                        try {
                                            bufferedReader.close();
                                        } catch (Throwable th2) {
                                            try {
                                                Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                                            } catch (Exception suppressFailure) {
                                            }
                                        }
                                        throw th;
                                    }
                                    bufferedReader.close();
                                    flagSource = Optional.of(parsedOverrides);
                                } catch (IOException e) {
                                    throw new RuntimeException(e);
                                }
                            } else {
                                flagSource = Optional.absent();
                            }
                        } finally {
                            StrictMode.setThreadPolicy(allowThreadDiskReads);
                        }
                    }
                }
                // Absent results are cached as well, so the build checks run only once.
                OverridesHolder.cached = flagSource;
            }
        }
        return flagSource;
    }

    /**
     * Lookup only, with no creation; returns null for an unknown key, and a null key is rejected
     * before the map is read.
     */
    public final synchronized SessionEventsState getState(AccessTokenKey accessTokenAppIdPair) {
        Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");

        return (SessionEventsState) ((HashMap) this.value).get(accessTokenAppIdPair);
    }

    /**
     * Returns the map's live key view rather than a snapshot, so later additions by
     * getOrCreateState show up in it.
     */
    public final synchronized Set<AccessTokenKey> getKeys() {
        Set keySet = ((HashMap) this.value).keySet();

        Intrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect buildIterator and
     * isSingleItem.
     */
    @Override
    public final List getItems() {
        return (List) this.value;
    }

    /**
     * True only for a one-element list whose item is fixed; a list of two fixed items gives false.
     */
    @Override
    public final boolean isSingleItem() {
        if (((List) this.value).size() == 1) {
            return ((Item) ((List) this.value).get(0)).isFixed();
        }
        return false;
    }

    /**
     * Only kind 12 is treated as holding a Field; every other kind uses the default Object text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 12:
                return ((Field) this.value).toString();
            default:
                return super.toString();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable leaves unchanged and unwrapped.
        throw (T) thrown;
    }
}

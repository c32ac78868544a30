// Stand-in for the Facebook SDK's AttributionIdentifiers (shrunk name): the per-context store an events state needs;
// the provider gives none without a context.
package storage;

import android.content.Context;

public final class PersistenceStore {
    public interface Provider { PersistenceStore get(Context context); }

    public static Provider provider = context -> context == null ? null : new PersistenceStore(context);

    public final Context context;

    public PersistenceStore(Context context) { this.context = context; }
}

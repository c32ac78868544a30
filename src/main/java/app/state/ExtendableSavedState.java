/*
 * Saved view state that carries, besides the parent state, a map of named Bundles. writeToParcel
 * lays out the parent state, the entry count, the keys as a string array and the values as a typed
 * Bundle array, and the Parcel constructor reads them back in that same order, pairing keys and
 * values by index.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * A {@link android.os.Parcelable} implementation that provides a {@link #childStates} field, which
 * can provide state {@link android.os.Bundle}s to children, keyed by name.
 */
public final class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> childStates;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count read here sizes both arrays; readStringArray(keys) expects the stored array
        // length to match it, so the writer's count and key array must agree.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        source.readTypedArray(values, Bundle.CREATOR);
        childStates = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            childStates.put(keys[i], values[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) + " states=" + childStates + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written first as a parcelable so the super constructor, which reads the parent state
        // before anything else, finds it at the start.
        out.writeParcelable(getSuperState(), flags);
        final int size = childStates.size();
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = childStates.keyAt(i);
            values[i] = childStates.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel in) {
                    // Without a class loader the parent state is read with a null loader.
                    return new ExtendableSavedState(in, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}

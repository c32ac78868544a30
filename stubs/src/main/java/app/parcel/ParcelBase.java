// Stand-in for AndroidX VersionedParcel (shrunk name): the field-keyed stream that ParcelStream implements, with the
// method caches its nested streams share.
package app.parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public abstract class ParcelBase {
    protected final ArrayMap<String, Method> writeMethods;
    protected final ArrayMap<String, Method> readMethods;
    protected final ArrayMap<String, Class> classCache;

    protected ParcelBase(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classCache) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classCache = classCache;
    }

    public abstract void writeInt(int value);
    public abstract void writeBoolean(boolean value);
    public abstract void writeByteArray(byte[] value);
    public abstract void writeCharSequence(CharSequence value);
    public abstract void writeParcelable(Parcelable value);
    public abstract void writeString(String value);
    public abstract void endSizedField();
    public abstract boolean readBoolean();
    public abstract byte[] readByteArray();
    public abstract CharSequence readCharSequence();
    public abstract int readInt();
    public abstract <T extends Parcelable> T readParcelable();
    public abstract String readString();
    public abstract void startField(int key);
    public abstract ParcelBase copy();
    public abstract boolean seekToKey(int key);
}

// Stand-in for AndroidX VersionedParcel: the field-keyed stream that ParcelStream implements, with the method caches its
// nested streams share.
package androidx.versionedparcelable;

import android.os.Parcelable;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public abstract class VersionedParcel {
    protected final ArrayMap<String, Method> writeMethods;
    protected final ArrayMap<String, Method> readMethods;
    protected final ArrayMap<String, Class> classCache;

    protected VersionedParcel(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classCache) {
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
    public abstract void closeField();
    public abstract boolean readBoolean();
    public abstract byte[] readByteArray();
    public abstract CharSequence readCharSequence();
    public abstract int readInt();
    public abstract <T extends Parcelable> T readParcelable();
    public abstract String readString();
    public abstract void setOutputField(int key);
    public abstract VersionedParcel createSubParcel();
    public abstract boolean readField(int key);
}

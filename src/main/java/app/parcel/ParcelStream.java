/*
 * Implements VersionedParcel over an android.os.Parcel, storing each field as two header ints (the
 * field's total byte size, then its key) followed by the value. To write, call setOutputField,
 * then the value writes, then closeField; the next setOutputField also closes the open field, and
 * closing patches the size. To read, readField walks the headers from position until it finds the
 * key and leaves the parcel at the value's first byte, where the read methods consume it.
 * Sub-parcels share the same Parcel and method caches but keep their own bounds.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelStream extends VersionedParcel {
    /**
     * Maps each key to the parcel offset of its size slot, so closeField can go back and fill that
     * slot in.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final Parcel parcel;
    public final String prefix;
    /**
     * The key of the field being written; it is -1 until the first setOutputField, which keeps
     * closeField from patching anything.
     */
    public int openKey = -1;
    /**
     * The key of the most recent header readField read; it is -1 before any header has been read.
     */
    public int nextKey = -1;
    /**
     * The parcel offset of the next header readField will read; each header read moves it forward
     * by that field's size.
     */
    public int position;
    public final int startPosition;
    public final int endPosition;

    public ParcelStream(Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and fresh method caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelStream(Parcel parcel, int position, int endPosition, String prefix
            , ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classCache) {
        super(writeMethods, readMethods, classCache);
        this.parcel = parcel;
        this.startPosition = position;
        this.endPosition = endPosition;
        this.position = position;
        this.prefix = prefix;
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeBoolean(boolean value) {
        // Booleans are stored as ints 1 or 0, and readBoolean treats any nonzero value as true.
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] value) {
        if (value != null) {
            // Writes its own length, or -1 for null, ahead of Parcel.writeByteArray, which adds
            // its own length. readByteArray reads this first int to size the buffer.
            this.parcel.writeInt(value.length);
            this.parcel.writeByteArray(value);
        } else {
            this.parcel.writeInt(-1);
        }

    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    /**
     * Patches the size slot reserved by setOutputField with the byte count from the field's start to
     * the current position, then returns to the end so writing can continue.
     */
    @Override
    public final void closeField() {
        if (this.openKey >= 0) {
            int startPostion = this.offsets.get(this.openKey);
            int endPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(startPostion);
            // The size includes both header ints. For example, setOutputField(3) at offset 100
            // followed by writeInt(7) ends at offset 112, so 12 is written into offset 100.
            this.parcel.writeInt(endPosition - startPostion);
            this.parcel.setDataPosition(endPosition);
        }

    }

    @Override
    public final boolean readBoolean() {
        return this.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int length = this.readInt();
        if (length < 0) {
            return null;
        } else {
            // A length of 0 gives an empty array; only a negative length gives null.
            byte[] bytes = new byte[length];
            this.parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public final CharSequence readCharSequence() {
        // Reverses the TextUtils.writeToParcel call in writeCharSequence.
        return (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // This class's loader is used to resolve the stored Parcelable's class.
        return this.parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    /**
     * Closes any open field first, then reserves a zero size slot, which closeField fills in
     * later, followed by the key.
     */
    @Override
    public final void setOutputField(int key) {
        // Closing first makes sure the previous field's size is written before a new slot is
        // reserved.
        this.closeField();
        this.openKey = key;
        this.offsets.put(key, this.parcel.dataPosition());
        this.writeInt(0);
        // Size goes first and key second, the same order readField reads them in.
        this.writeInt(key);
    }

    @Override
    public final VersionedParcel createSubParcel() {
        // The child starts at the current parcel position. It ends at this stream's end if
        // readField has not advanced, otherwise at this stream's current header position. Its
        // prefix grows by two spaces.
        return new ParcelStream(this.parcel, this.parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.prefix + "  ", this.writeMethods, this.readMethods, this.classCache);
    }

    @Override
    public final boolean readField(int searchKey) {
        do {
            // Once at or past the end, there are no more headers, so only the last header read can
            // match.
            if (this.position >= this.endPosition) {
                return this.nextKey == searchKey;
            }

            if (this.nextKey == searchKey) {
                return true;
            }

            // Keys are compared as decimal strings. With nextKey 3 and searchKey 2, "3" sorts
            // after "2", so the search returns false; with nextKey 10 and searchKey 9, "10" sorts
            // before "9", so it goes on.
            String name = String.valueOf(this.nextKey);
            if (name.compareTo(String.valueOf(searchKey)) > 0) {
                return false;
            }

            // Reads the header at position: size, then key. Continuing the example above, position
            // moves from 100 to 112. The parcel is left just after the key, at the value's first
            // byte, so on a match the next reads return the value.
            this.parcel.setDataPosition(this.position);

            int fieldOffset = this.parcel.readInt();
            this.nextKey = this.parcel.readInt();
            this.position += fieldOffset;
        } while (true);
    }
}

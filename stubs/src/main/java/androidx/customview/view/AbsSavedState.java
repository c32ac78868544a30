// Stand-in for AndroidX AbsSavedState: mSuperState holds the superclass state read from the parcel.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    private final Parcelable mSuperState;

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        // Keeps null here; AndroidX substitutes EMPTY_STATE.
        mSuperState = source.readParcelable(loader);
    }

    public final Parcelable getSuperState() {
        return mSuperState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSuperState, flags);
    }
}

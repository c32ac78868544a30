// Stand-in for AndroidX AbsSavedState (shrunk names): a holds the superclass state read from the parcel.
package s0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable a;

    protected a_2(Parcel source, ClassLoader loader) {
        a = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
    }
}

package unnamed;

import android.os.Parcelable;

/** Stand-in for Play services' safe-parcelable base (not served): a parcelable with no special contents. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

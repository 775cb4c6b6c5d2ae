package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the SDK's merged parcel creator (not served); kind picks the parcelable it makes.
 * Kind 6 is SafeParcelData, whose typed lists hold parcelables of types the first commit does not
 * name, so no reader can be written for it: reading one fails instead of losing its lists.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("No reader for parcel kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 6) {
            return new SafeParcelData[size];
        }
        throw new UnsupportedOperationException("No array for parcel kind " + kind);
    }
}

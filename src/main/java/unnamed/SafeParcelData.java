/*
 * Parcelable value with a title, a description, four boolean flags and two lists, written to a
 * Parcel as numbered fields inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SafeParcelData extends ParcelableBase {
    public static final Parcelable.Creator<SafeParcelData> CREATOR = new ParcelCreator(6);
    public final String description;
    public final boolean enabled;
    public final boolean flagged;
    public final boolean hidden;
    public final List items;

    public final String title;
    public final List tags;
    public final boolean visible;

    public SafeParcelData(String title, String description, boolean enabled, boolean visible, List items, boolean flagged, boolean hidden, List tags) {
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.visible = visible;
        this.items = items;
        this.flagged = flagged;
        this.hidden = hidden;
        // A null tags list becomes an empty ArrayList, so field 9 always gets a list. Items has no
        // such default.
        if (tags == null) {
            tags = new ArrayList();
        }
        this.tags = tags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after the last field, which
        // closes the header around everything written in between.
        int headerPosition = BaseEvent.beginObjectHeader(parcel, 20293);
        BaseEvent.writeString(parcel, 2, title);
        BaseEvent.writeString(parcel, 3, description);
        // Each boolean is written as a header for its field number with size 4, followed by an int
        // of 1 or 0. For example, enabled set to true writes field 4, size 4, then 1.
        BaseEvent.writeHeader(parcel, 4, 4);
        parcel.writeInt(enabled ? 1 : 0);
        BaseEvent.writeHeader(parcel, 5, 4);
        parcel.writeInt(visible ? 1 : 0);
        BaseEvent.writeTypedList(parcel, 6, items);
        BaseEvent.writeHeader(parcel, 7, 4);
        parcel.writeInt(flagged ? 1 : 0);
        BaseEvent.writeHeader(parcel, 8, 4);
        parcel.writeInt(hidden ? 1 : 0);
        BaseEvent.writeTypedList(parcel, 9, tags);
        BaseEvent.finishObjectHeader(parcel, headerPosition);
    }
}

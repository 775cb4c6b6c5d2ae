package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in (not served) for a name the merged SDK code gives two roles: a base class that events
 * extend, and Play services' safe-parcel writer, whose static methods write numbered fields, each
 * headed by its number and size, inside an object header that holds the object's size.
 */
public abstract class BaseEvent {
    /** Header word of a field: number in the low 16 bits, size in the high 16 or, if 0xFFFF, in the next int. */
    public static void writeHeader(Parcel parcel, int field, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | field);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | field);
        }
    }

    /** Starts a field whose size is known only once it is written; returns where its data starts. */
    private static int beginVariable(Parcel parcel, int field) {
        parcel.writeInt(0xFFFF0000 | field);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of the data written since start into the int before it. */
    private static void finishVariable(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * The header's number comes from the caller; Play services' SafeParcelWriter.beginObjectHeader
     * takes only the parcel and always uses its own fixed number.
     */
    public static int beginObjectHeader(Parcel parcel, int objectId) {
        return beginVariable(parcel, objectId);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariable(parcel, start);
    }

    /** A null string writes no field, so the reader keeps its default. */
    public static void writeString(Parcel parcel, int field, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, field);
        parcel.writeString(value);
        finishVariable(parcel, start);
    }

    /** The count, then each element as a presence flag followed by the element's own fields. */
    public static void writeTypedList(Parcel parcel, int field, List list) {
        if (list == null) {
            return;
        }
        int start = beginVariable(parcel, field);
        parcel.writeInt(list.size());
        for (Object element : list) {
            ParcelHelper.writeParcelable(parcel, (Parcelable) element);
        }
        finishVariable(parcel, start);
    }
}

package unnamed;

/** A marker value the composer keeps in its slots (such as "nothing remembered here yet"). */
public interface SlotMarker {}

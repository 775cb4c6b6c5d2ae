package unnamed;

import java.util.List;

/** An item of content. */
public interface ContentItem {
    /** The item's codes (longs), as a processor copies them into its DeviceInfo. */
    List getCodes();
}

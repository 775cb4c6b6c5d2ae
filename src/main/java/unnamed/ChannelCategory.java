/*
 * Enumerates channel categories, each with a numeric id, a priority and a string resource for its
 * label, and builds an id-to-category map when the class loads. NATIONAL is held as the default
 * category. The map is filled from the entries list, so iterating it follows the enum declaration
 * order.
 */
package unnamed;

import com.sollevel.mexicotv.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChannelCategory {
    /**
     * Ids must stay distinct because the map is keyed by id, and a repeated id would let the later
     * constant replace the earlier one. Priorities and text resources are not unique: GENERAL,
     * ALL_CHANNELS and XXX all have priority 0, and SPORTS and SPORTS_2 share the same label.
     */
    UNDEFINED(-1, -100, R.string.category_other),
    ALL_CHANNELS(12345, 0, R.string.all_channels),
    FAVORITES(999, 999, R.string.category_favorites),
    GENERAL(0, 0, R.string.category_general),
    NATIONAL(1, 15, R.string.category_national),
    SPORTS(2, 14, R.string.category_sports),
    REGIONAL(3, 13, R.string.category_regional),
    CINEMA(4, 12, R.string.category_cinema),
    KIDS(5, 11, R.string.category_kids),
    WEB_TV(6, 10, R.string.category_webtv),
    INTERNATIONAL(7, 9, R.string.category_international),
    CYPRUS(8, 8, R.string.category_cyprus),
    MUSIC(9, 7, R.string.category_music),
    ANIMATION(101, 50, R.string.category_animation),
    AUTO(102, 49, R.string.category_auto),
    BUSINESS(103, 48, R.string.category_business),
    CLASSIC(104, 47, R.string.category_classic),
    COMEDY(105, 46, R.string.category_comedy),
    COOKING(106, 45, R.string.category_cooking),
    CULTURE(107, 44, R.string.category_culture),
    DOCUMENTARY(108, 43, R.string.category_documentary),
    EDUCATION(109, 42, R.string.category_education),
    ENTERTAINMENT(110, 41, R.string.category_entertainment),
    FAMILY(111, 40, R.string.category_family),
    LEGISLATIVE(114, 39, R.string.category_legislative),
    LIFESTYLE(115, 38, R.string.category_lifestyle),
    MOVIES(116, 37, R.string.category_movies),
    NEWS(118, 36, R.string.category_news),
    OUTDOOR(119, 35, R.string.category_outdoor),
    RELAX(120, 34, R.string.category_relax),
    RELIGIOUS(121, 33, R.string.category_religious),
    SCIENCE(122, 32, R.string.category_science),
    SERIES(123, 31, R.string.category_series),
    SHOP(124, 30, R.string.category_shop),
    SPORTS_2(125, 29, R.string.category_sports),
    TRAVEL(126, 28, R.string.category_travel),
    WEATHER(127, 27, R.string.category_weather),
    XXX(128, 0, R.string.category_xxx);

    /**
     * This is declared before the static block, which reads it through getEntries. Static fields
     * initialize in text order, so moving this below the block would leave it null there.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final ChannelCategoryCompanion Companion = new ChannelCategoryCompanion();
    static final ChannelCategory DEFAULT_CATEGORY = NATIONAL;

    static final Map<Integer, ChannelCategory> map;

    private final int id;
    private final int priority;
    private final int textRes;

    static {
        int capacity;
        EnumEntries entries = getEntries();
        // Entries is a list, so collectionSizeOrDefault gives its real size and the fallback of 10
        // is not used. The capacity derived from that size is then raised to at least 16.
        capacity = CommonHelpers.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps insertion order, which here is the enum declaration order.
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : entries) {
            linkedHashMap.put(Integer.valueOf(((ChannelCategory) obj).id), obj);
        }
        map = linkedHashMap;
    }

    ChannelCategory(int id, int priority, int textRes) {
        this.id = id;
        this.priority = priority;
        this.textRes = textRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getTextRes() {
        return this.textRes;
    }
}

/*
 * Converts ConfigDto to and from a JSON object with twelve short keys, handing each nested section
 * to the adapter Moshi supplies for its type, so a section's inner keys follow that adapter's
 * rules. fromJson skips unknown keys and clears bit N of a mask for the key at index N of options.
 * If the low twelve bits are all cleared it uses the plain constructor; otherwise it uses the
 * reflective defaults constructor, which is cached after the first lookup. toJson writes all
 * twelve keys in options order, whatever their values.
 */
package com.sollevel.data.model.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ErrorLogger
import unnamed.TextBuilder

class ConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigDto>() {
    /**
     * The index of each name is what selectName returns and the mask bit fromJson clears for it,
     * so the mask constants and the defaults constructor's parameter order depend on this order.
     */
    private val options = JsonReader.Options.of(
        "utd", // 0: _fromServer
        "u", // 1: _appUpdateConfig
        "r", // 2: _appReviewConfig
        "a", // 3: _adPlacements
        "ala", // 4: _appLaunchAnnouncement
        "i", // 5: _appIntroConfig
        "l", // 6: _leanbackConfig
        "s", // 7: _streamsConfig
        "e", // 8: _epgConfig
        "le", // 9: _liveEventsConfig
        "ia", // 10: _inAppConfig
        "iva", // 11: _inVideoAdsConfig
    )
    /**
     * Each adapter is resolved once, when this adapter is built; the nested section adapters
     * handle their own JSON objects, including missing inner keys.
     */
    private val fromServerAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_fromServer")
    private val appUpdateConfigAdapter: JsonAdapter<AppUpdateConfigDto?> =
        moshi.adapter(AppUpdateConfigDto::class.java, emptySet(), "_appUpdateConfig")
    private val appReviewConfigAdapter: JsonAdapter<AppReviewConfigDto?> =
        moshi.adapter(AppReviewConfigDto::class.java, emptySet(), "_appReviewConfig")
    /**
     * Built with Types.newParameterizedType so Moshi knows the element type and reads each element
     * as AdPlacementConfigDto.
     */
    private val adPlacementsAdapter: JsonAdapter<List<AdPlacementConfigDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AdPlacementConfigDto::class.java),
        emptySet(),
        "_adPlacements",
    )
    private val appLaunchAnnouncementAdapter: JsonAdapter<AnnouncementDto?> =
        moshi.adapter(AnnouncementDto::class.java, emptySet(), "_appLaunchAnnouncement")
    private val appIntroConfigAdapter: JsonAdapter<AppIntroConfigDto?> =
        moshi.adapter(AppIntroConfigDto::class.java, emptySet(), "_appIntroConfig")
    private val leanbackConfigAdapter: JsonAdapter<LeanbackConfigDto?> =
        moshi.adapter(LeanbackConfigDto::class.java, emptySet(), "_leanbackConfig")
    private val streamsConfigAdapter: JsonAdapter<StreamsConfigDto?> =
        moshi.adapter(StreamsConfigDto::class.java, emptySet(), "_streamsConfig")
    private val epgConfigAdapter: JsonAdapter<EpgConfigDto?> =
        moshi.adapter(EpgConfigDto::class.java, emptySet(), "_epgConfig")
    private val liveEventsConfigAdapter: JsonAdapter<LiveEventsConfigDto?> =
        moshi.adapter(LiveEventsConfigDto::class.java, emptySet(), "_liveEventsConfig")
    private val inAppConfigAdapter: JsonAdapter<InAppConfigDto?> =
        moshi.adapter(InAppConfigDto::class.java, emptySet(), "_inAppConfig")
    private val inVideoAdsConfigAdapter: JsonAdapter<InVideoAdsConfigDto?> =
        moshi.adapter(InVideoAdsConfigDto::class.java, emptySet(), "_inVideoAdsConfig")

    @Volatile
    private var cachedConstructor: Constructor<ConfigDto>? = null

    /**
     * Reads one JSON object; beginObject requires the reader to be at the start of an object, and
     * after endObject the reader sits just past it.
     */
    override fun fromJson(reader: JsonReader): ConfigDto {
        reader.beginObject()
        // A bit that is still set marks a property missing from the JSON.
        var mask = -1
        var fromServer: Boolean? = null
        var appUpdateConfig: AppUpdateConfigDto? = null
        var appReviewConfig: AppReviewConfigDto? = null
        // Locals start null; for a key that never appears, the mask bit, not this null, decides
        // the final value.
        var adPlacements: List<AdPlacementConfigDto>? = null
        var appLaunchAnnouncement: AnnouncementDto? = null
        var appIntroConfig: AppIntroConfigDto? = null
        var leanbackConfig: LeanbackConfigDto? = null
        var streamsConfig: StreamsConfigDto? = null
        var epgConfig: EpgConfigDto? = null
        var liveEventsConfig: LiveEventsConfigDto? = null
        var inAppConfig: InAppConfigDto? = null
        var inVideoAdsConfig: InVideoAdsConfigDto? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options; that name and its value, nested
            // or not, are skipped so they don't break the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fromServer = fromServerAdapter.fromJson(reader)
                    // Bit 0 belongs to "utd"; each later branch clears the next bit up, ending
                    // with bit 11 for "iva".
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A present "u" holding JSON null clears bit 1 and leaves null, whereas an
                    // absent "u" leads to a default AppUpdateConfigDto() built by the defaults
                    // constructor.
                    appUpdateConfig = appUpdateConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    appReviewConfig = appReviewConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // The default for _adPlacements is null anyway, so an absent key and a null
                    // value give the same result; an empty array gives an empty list.
                    adPlacements = adPlacementsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    appLaunchAnnouncement =
                        appLaunchAnnouncementAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    appIntroConfig = appIntroConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    leanbackConfig = leanbackConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    streamsConfig = streamsConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    epgConfig = epgConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    liveEventsConfig =
                        liveEventsConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    inAppConfig = inAppConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    inVideoAdsConfig =
                        inVideoAdsConfigAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
            }
        }
        // endObject needs every name and value inside to have been consumed, which the skip branch
        // ensures for unknown keys.
        reader.endObject()

        return when (mask) {
            // 0xFFFFF000 is -1 with bits 0 to 11 cleared, so all twelve keys were read. Example:
            // JSON with only "utd" and "a" clears bits 0 and 3 and leaves 0xFFFFFFF6, so the else
            // branch runs and the other ten properties get their defaults.
            0xFFFFF000.toInt() -> ConfigDto(
                _fromServer = fromServer,
                _appUpdateConfig = appUpdateConfig,
                _appReviewConfig = appReviewConfig,
                _adPlacements = adPlacements,
                _appLaunchAnnouncement = appLaunchAnnouncement,
                _appIntroConfig = appIntroConfig,
                _leanbackConfig = leanbackConfig,
                _streamsConfig = streamsConfig,
                _epgConfig = epgConfig,
                _liveEventsConfig = liveEventsConfig,
                _inAppConfig = inAppConfig,
                _inVideoAdsConfig = inVideoAdsConfig,
            )
            else -> {
                // Missing properties are filled in by the constructor that applies the defaults.
                val localConstructor = cachedConstructor
                    ?: ConfigDto::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        AppUpdateConfigDto::class.java,
                        AppReviewConfigDto::class.java,
                        List::class.java,
                        AnnouncementDto::class.java,
                        AppIntroConfigDto::class.java,
                        LeanbackConfigDto::class.java,
                        StreamsConfigDto::class.java,
                        EpgConfigDto::class.java,
                        LiveEventsConfigDto::class.java,
                        InAppConfigDto::class.java,
                        InVideoAdsConfigDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { cachedConstructor = it }
                // Arguments follow the parameter types above: twelve values, then the mask, then
                // null for the marker. List is looked up as a raw class because generic types are
                // erased at runtime.
                localConstructor.newInstance(
                    fromServer,
                    appUpdateConfig,
                    appReviewConfig,
                    adPlacements,
                    appLaunchAnnouncement,
                    appIntroConfig,
                    leanbackConfig,
                    streamsConfig,
                    epgConfig,
                    liveEventsConfig,
                    inAppConfig,
                    inVideoAdsConfig,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigDto?) {
        // A null value goes to ErrorLogger.reportNull and never reaches beginObject.
        value_ ?: return ErrorLogger.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in options order, and each section goes through the same adapter used
        // for reading.
        writer.beginObject()
        writer.name("utd")
        fromServerAdapter.toJson(writer, value_._fromServer)
        writer.name("u")
        appUpdateConfigAdapter.toJson(writer, value_._appUpdateConfig)
        writer.name("r")
        appReviewConfigAdapter.toJson(writer, value_._appReviewConfig)
        writer.name("a")
        adPlacementsAdapter.toJson(writer, value_._adPlacements)
        writer.name("ala")
        appLaunchAnnouncementAdapter.toJson(writer, value_._appLaunchAnnouncement)
        writer.name("i")
        appIntroConfigAdapter.toJson(writer, value_._appIntroConfig)
        writer.name("l")
        leanbackConfigAdapter.toJson(writer, value_._leanbackConfig)
        writer.name("s")
        streamsConfigAdapter.toJson(writer, value_._streamsConfig)
        writer.name("e")
        epgConfigAdapter.toJson(writer, value_._epgConfig)
        writer.name("le")
        liveEventsConfigAdapter.toJson(writer, value_._liveEventsConfig)
        writer.name("ia")
        inAppConfigAdapter.toJson(writer, value_._inAppConfig)
        writer.name("iva")
        inVideoAdsConfigAdapter.toJson(writer, value_._inVideoAdsConfig)
        writer.endObject()
    }

    override fun toString(): String =
        TextBuilder.build(31, "GeneratedJsonAdapter(ConfigDto)")
}

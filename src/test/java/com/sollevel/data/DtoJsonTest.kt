/*
 * Reads the config, channel and response-envelope DTOs with a plain Moshi instance and pins down
 * their JSON behaviour. Short keys map to fields, and absent keys take defaults while explicit
 * nulls stay null. Unknown keys, including nested ones, are skipped. Type errors and a missing
 * required data field fail with Moshi's JsonDataException, whose message names the JSON path or
 * the field.
 */
package com.sollevel.data

import com.sollevel.data.model.dto.base.BaseResponseDto
import com.sollevel.data.model.dto.channels.TvChannelDto
import com.sollevel.data.model.dto.config.ConfigDto
import com.sollevel.data.model.dto.config.AnnouncementDto
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class DtoJsonTest {
    /**
     * No adapter factories are added, so every DTO is read with the adapter Moshi finds for its
     * class.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun configAndChannelsReadIntoDtos() {
        val config = moshi.adapter(ConfigDto::class.java).fromJson(
            """{"utd":true,"u":{"mrv":7,"cu":"http://x/app.apk"},"a":[{"i":"banner","e":true,"s":2,"cb":true}],
               "ala":{"m":"Hello","a":{"t":"Open","u":"http://x"}},"i":{"e":true}}"""
        )!!
        assertEquals(true, config._fromServer)
        assertEquals(7, config._appUpdateConfig!!._minimumRequiredVersion)
        assertEquals("http://x/app.apk", config._appUpdateConfig!!._cdnApkUrl)
        val placement = config._adPlacements!!.single()
        assertEquals("banner", placement._id)
        assertEquals(2, placement._size)
        // The placement JSON has no debounce key, so the default of -1 applies.
        assertEquals(-1, placement._debounce)
        assertEquals(AnnouncementDto("Hello", com.sollevel.data.model.dto.config.CtaActionDto("Open", "http://x")), config._appLaunchAnnouncement)
        assertEquals(true, config._appIntroConfig!!._enabled)

        val type = Types.newParameterizedType(List::class.java, TvChannelDto::class.java)
        val channels = moshi.adapter<List<TvChannelDto>>(type).fromJson(
            """[{"i":1,"c":3,"n":"One","s":["http://a/1.m3u8","http://b/1.m3u8"],"f":true,"e":true},{"i":2,"n":"Two"}]"""
        )!!
        assertEquals(listOf(1, 2), channels.map { it._id })
        assertEquals(listOf("http://a/1.m3u8", "http://b/1.m3u8"), channels[0]._streamUrls)
        // A channel without s gets an empty list and a channel without e is disabled, rather than
        // null in either case.
        assertEquals(emptyList<String>(), channels[1]._streamUrls)
        assertEquals(false, channels[1]._enabled)
    }

    @Test
    fun absentKeysTakeDefaultsAndExplicitNullsStay() {
        // Explicit nulls for u and a stay null, while ala is present with only its action set to
        // null.
        val config = moshi.adapter(ConfigDto::class.java).fromJson("""{"u":null,"a":null,"ala":{"a":null}}""")!!
        // With no utd key, the config is not marked as coming from the server.
        assertEquals(false, config._fromServer)
        assertNull(config._appUpdateConfig)
        assertNull(config._adPlacements)
        // The announcement's message key is absent, so it defaults to an empty string.
        assertEquals("", config._appLaunchAnnouncement!!._message)
        assertNull(config._appLaunchAnnouncement!!._action)
        // The review config is absent from the JSON but still comes back as an object with a
        // default of 30.
        assertEquals(30, config._appReviewConfig!!._minimumPointsBeforeRequest)

        // The unknown key zz is skipped with its whole nested value, and reading goes on to p.
        val channel = moshi.adapter(TvChannelDto::class.java).fromJson("""{"i":5,"n":null,"zz":{"deep":[1,2]},"p":9}""")!!
        // An explicit null name stays null instead of taking a default.
        assertNull(channel._name)
        assertEquals(9, channel._priority)
        assertEquals("", channel._image)
    }

    @Test
    fun wrongTypesAndMissingRequiredValuesFailWithTheAdaptersMessage() {
        try {
            moshi.adapter(TvChannelDto::class.java).fromJson("""{"i":"one"}""")
            fail()
        } catch (e: JsonDataException) {
            // The message must state the expected type and the JSON path $.i of the bad value.
            assertTrue(e.message, e.message!!.contains("Expected an int") && e.message!!.contains("$.i"))
        }
        val envelope = moshi.adapter<BaseResponseDto<TvChannelDto>>(
            Types.newParameterizedType(BaseResponseDto::class.java, TvChannelDto::class.java)
        )
        // A channel without i still parses inside the envelope, so only data is required here.
        assertEquals("Two", envelope.fromJson("""{"data":{"n":"Two"}}""")!!.data._name)
        try {
            envelope.fromJson("{}")
            fail()
        } catch (e: JsonDataException) {
            // An envelope without data fails, and the message names the missing field.
            assertTrue(e.message, e.message!!.contains("'data'"))
        }
    }
}

/*
 * Collects every record the processor receives into records, with Limits(3) supplied for each, and
 * submits three times from one builder, the last time after shutdownSignal is set.
 */
package unnamed

import java.time.Instant
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestBuilderTest {
    private val records = ArrayList<RequestRecord>()
    private val state = SharedState(object : OriginInfo {}, Supplier { Limits(3) }, object : RecordProcessor {
        override fun process(context: CallContext, record: RequestRecord) { records.add(record) }
    })

    /** Submit hands on the builder's fields as they are; attributes keep the limits; nothing goes out after shutdown. */
    @Test
    fun submitBuildsRecordsFromCurrentFieldsUntilShutdown() {
        val builder = RequestBuilder(state, object : TagsSource {})
        builder.setQuery("body").setTimestamp(Instant.ofEpochSecond(2, 5))
        // The test expects " key " trimmed to key, "abcdef" kept as "abc", and both the empty key
        // and the null value dropped.
        builder.putParam(ParamKey(" key "), "abcdef").putParam(ParamKey(""), "x").putParam(ParamKey("none"), null)
        builder.submit()
        builder.setQuery("later").putParam(ParamKey("next"), 1)
        builder.submit()
        state.shutdownSignal = Any()
        builder.submit()

        assertEquals(2, records.size)
        val first = records[0]
        assertEquals(Source("body"), first.source)
        // 2 s and 5 ns: 2 × 10^9 + 5.
        assertEquals(2_000_000_005L, first.timestampNanos)
        assertEquals(ContextInfo.INVALID, first.contextInfo)
        assertEquals(mapOf(NormalizedKey("key") to "abc"), first.attributes)
        assertEquals(Source("later"), records[1].source)
        // The second record still has key from before the first submit, so submit does not clear
        // the params.
        assertEquals(setOf(NormalizedKey("key"), NormalizedKey("next")), records[1].attributes.keys)
    }
}

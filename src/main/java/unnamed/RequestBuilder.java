/*
 * Fluent builder that accumulates query text, timestamp, source, config and parameter values, then
 * submits them as one RequestRecord to the shared processor. Every setter exists twice, once
 * returning the public builder interface and once returning the base type, and both forms write
 * the same fields. Parameter values pass through addValue, which filters and normalizes keys and
 * stores values in a lazily created bounded map. submit passes the builder's current fields into
 * the record.
 */
package unnamed;

import java.time.Instant;

public final class RequestBuilder extends BaseRequestBuilder implements RequestBuilderApi {
    /**
     * Null until the first accepted parameter; addValue creates it, and submit hands it to the
     * record even when it is still null.
     */
    public BoundedValueMap cache;

    public RequestBuilder(SharedState sharedState, TagsSource tagsSource) {
        super(sharedState, tagsSource);
    }


    @Override
    public final RequestBuilderApi setQuery(String text) {
        super.setQueryText(text);
        return this;
    }

    @Override
    public final void submit() {
        SharedState sharedState = this.state;
        // Once the shared state carries a shutdown signal, submit returns without building or
        // processing any record.
        if (sharedState.shutdownSignal != null) {
            return;
        }
        CallContext context = HashUtils.currentContext();
        // The record gets both the builder's own timestamp and this current reading.
        long nowEpochNanos = TypeResolver.nowNanos(true);
        final RecordProcessor processor = sharedState.processor;
        Limits limits = (Limits) sharedState.limitsSupplier.get();

        final OriginInfo origin = sharedState.origin;
        final TagsSource tagsSource = this.tagsSource;
        final long timestamp = this.timestamp;
        ContextInfo contextInfo = CommonUtils.contextInfo(context).info;


        final Source source = this.source;
        final Config config = this.config;
        final BoundedValueMap cache = this.cache;

        processor.process(context, new RequestRecord(origin, tagsSource, timestamp, nowEpochNanos, contextInfo, source, config, cache));


    }

    @Override
    public final RequestBuilderApi putParam(ParamKey key, Object value) {
        addValue(key, value);
        return this;
    }

    @Override
    public final RequestBuilderApi setTimestamp(Instant instant) {
        super.setTimestampChain(instant);
        return this;
    }

    @Override
    public final RequestBuilderApi setSource(Source source) {
        this.source = source;
        return this;
    }

    @Override
    public final RequestBuilderApi addItems(ParamSet items) {
        // Null or empty sets are skipped without touching the builder.
        if (items != null && !items.isEmpty()) {
            items.forEach(new DispatchConsumer(2, this));
        }
        return this;
    }

    @Override
    public final BaseRequestBuilder putParamChain(ParamKey key, Object value) {
        addValue(key, value);
        return this;
    }

    @Override
    public final BaseRequestBuilder setConfig(Config config) {
        this.config = config;
        return this;
    }

    @Override
    public final BaseRequestBuilder setQueryText(String text) {
        super.setQueryText(text);
        return this;
    }

    @Override
    public final BaseRequestBuilder setSourceChain(Source source) {
        this.source = source;
        return this;
    }

    @Override
    public final BaseRequestBuilder setTimestampChain(Instant instant) {
        super.setTimestampChain(instant);
        return this;
    }

    public final void addValue(ParamKey key, Object value) {
        if (key != null) {
            // Null keys, empty names and null values are ignored, and a key whose normalized name
            // is empty is dropped too.
            if (key.name.isEmpty() || value == null) {
                return;
            }
            NormalizedKey normalizedKey = HashUtils.normalize(key);
            if (normalizedKey.name.isEmpty()) {
                return;
            }
            // Created on first use with 128 and the limits' maximum value length;
            // limits.getClass() throws NullPointerException if limits is null, before the map is
            // built.
            if (this.cache == null) {
                Limits limits = this.limits;
                limits.getClass();
                int maxValueLength = limits.maxValueLength;
                this.cache = new BoundedValueMap(128L, maxValueLength);
            }
            BoundedValueMap map = this.cache;
            map.putValue(normalizedKey, value);
        }
    }
}

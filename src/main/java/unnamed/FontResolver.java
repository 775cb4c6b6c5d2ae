/*
 * Pairs a font loader with a weight interceptor, so code that resolves typefaces gets both from
 * one immutable object.
 */
package unnamed;

/** Resolves font families to typefaces: its loader and weight interceptor (Compose's FontFamily.Resolver). */
public final class FontResolver {
    public final ContextFontLoader loader;
    public final WeightInterceptor interceptor;

    public FontResolver(ContextFontLoader loader, WeightInterceptor interceptor) {
        this.loader = loader;
        this.interceptor = interceptor;
    }
}

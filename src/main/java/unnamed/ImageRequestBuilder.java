/*
 * Collects an image request's context, data, target, placeholder and error image in public fields.
 * build() returns this same builder, so fields changed after build() still show in what it
 * returned.
 */
package unnamed;

import android.content.Context;

/** An image request still being built (not yet a request: build() makes one). */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public ViewImageTarget target;
    public Integer placeholder;
    public Integer errorImage;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /** Forgets what was worked out from an earlier target (nothing is cached here yet). */
    public void resetResolved() {
    }

    /** The request: the data, target and images set so far. */
    public ImageRequestBuilder build() {
        return this;
    }
}

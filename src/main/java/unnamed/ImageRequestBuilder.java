package unnamed;

/** An image request still being built (not yet a request: build() makes one). */
public final class ImageRequestBuilder {}

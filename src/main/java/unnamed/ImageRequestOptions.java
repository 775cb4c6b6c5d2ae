/*
 * Immutable bundle of image request settings: three RequestSetting policies, transformations, size
 * and scale handling, bitmap format flags, three drawables and three mode settings. Equality and
 * hashing are computed over every field, so instances compare by content.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ImageRequestOptions {
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final Bitmap.Config bitmapConfig;
    public final RequestSetting diskPolicy;
    public final Drawable errorImage;
    public final Drawable fallbackImage;
    public final ModeSetting mode;
    public final RequestSetting networkPolicy;
    public final RequestSetting memoryPolicy;
    public final ModeSetting precision;
    public final ModeSetting progressMode;
    public final Drawable placeholder;
    public final ScaleMode scale;
    public final TransitionFactory sizeResolver;
    public final RequestSetting transformations;

    /**
     * Parameters come in a different order from the field declarations. Callers pass the memory,
     * disk and network policies first, then transformations, and the three drawables before the
     * three mode settings.
     */
    public ImageRequestOptions(RequestSetting memoryPolicy, RequestSetting diskPolicy, RequestSetting networkPolicy, RequestSetting transformations, TransitionFactory sizeResolver, ScaleMode scale, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable errorImage, Drawable fallbackImage, ModeSetting progressMode, ModeSetting precision, ModeSetting mode) {
        this.memoryPolicy = memoryPolicy;
        this.diskPolicy = diskPolicy;
        this.networkPolicy = networkPolicy;
        this.transformations = transformations;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholder = placeholder;
        this.errorImage = errorImage;
        this.fallbackImage = fallbackImage;
        this.progressMode = progressMode;
        this.precision = precision;
        this.mode = mode;
    }

    /**
     * Enums, the bitmap config and the booleans compare with ==. The other fields go through
     * ObjectChecks.
     */
    public final boolean equals(Object obj) {
        // The same reference is equal without checking any fields. Otherwise a
        // non-ImageRequestOptions argument or any field mismatch gives false.
        if (this != obj) {
            if (obj instanceof ImageRequestOptions) {
                ImageRequestOptions imageRequestOptions = (ImageRequestOptions) obj;
                if (ObjectChecks.areEqual(this.memoryPolicy, imageRequestOptions.memoryPolicy) && ObjectChecks.areEqual(this.diskPolicy, imageRequestOptions.diskPolicy) && ObjectChecks.areEqual(this.networkPolicy, imageRequestOptions.networkPolicy) && ObjectChecks.areEqual(this.transformations, imageRequestOptions.transformations) && ObjectChecks.areEqual(this.sizeResolver, imageRequestOptions.sizeResolver) && this.scale == imageRequestOptions.scale && this.bitmapConfig == imageRequestOptions.bitmapConfig && this.allowHardware == imageRequestOptions.allowHardware && this.allowRgb565 == imageRequestOptions.allowRgb565 && ObjectChecks.areEqual(this.placeholder, imageRequestOptions.placeholder) && ObjectChecks.areEqual(this.errorImage, imageRequestOptions.errorImage) && ObjectChecks.areEqual(this.fallbackImage, imageRequestOptions.fallbackImage) && this.progressMode == imageRequestOptions.progressMode && this.precision == imageRequestOptions.precision && this.mode == imageRequestOptions.mode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in constructor order with the usual multiply-by-31 step, starting from
        // memoryPolicy. Each boolean adds 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses. Every field here and the three mode settings below are
        // dereferenced, so only the drawables may be null.
        int hashCode = (((this.bitmapConfig.hashCode() + ((this.scale.hashCode() + ((this.sizeResolver.hashCode() + ((this.transformations.hashCode() + ((this.networkPolicy.hashCode() + ((this.diskPolicy.hashCode() + (this.memoryPolicy.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31) + (this.allowHardware ? 1231 : 1237)) * 31) + (this.allowRgb565 ? 1231 : 1237)) * 31;
        Drawable drawable = this.placeholder;
        // A null drawable contributes 0 before the next multiply by 31, which is why only these
        // three fields get a null check.
        int placeholderHash = (hashCode + (drawable != null ? drawable.hashCode() : 0)) * 31;
        Drawable drawable2 = this.errorImage;
        int errorImageHash = (placeholderHash + (drawable2 != null ? drawable2.hashCode() : 0)) * 31;
        Drawable drawable3 = this.fallbackImage;
        return this.mode.hashCode() + ((this.precision.hashCode() + ((this.progressMode.hashCode() + ((errorImageHash + (drawable3 != null ? drawable3.hashCode() : 0)) * 31)) * 31)) * 31);
    }
}

package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Runs the optional wrapped method first, then passes the result through EmojiCompat once it has
 * loaded (EmojiCompatHandle.get().getLoadState() is 1).
 */
public final class TransformationWrapper implements TransformationMethod {
    public final TransformationMethod transformationMethod;

    public TransformationWrapper(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In a layout preview the text is returned unchanged, so neither the wrapped method nor
        // EmojiCompatHandle runs.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.transformationMethod;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // A null result is returned as is, and process is applied over the whole text, from 0 to
        // its length.
        if (charSequence != null && EmojiCompatHandle.get().getLoadState() == 1) {
            EmojiCompatHandle instance = EmojiCompatHandle.get();
            return instance.process(0, charSequence.length(), 0, charSequence);
        }
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int n, Rect rect) {
        TransformationMethod transformationMethod = this.transformationMethod;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, n, rect);
        }
    }
}

/*
 * Draws one emoji glyph in place of a text range, sized from the height and width stored in its
 * metadata. getSize scales the stored size to the paint's font height and keeps the scaled width,
 * which draw then uses for the background rectangle, so draw relies on getSize having run first.
 * draw merges the range's other character styles into a reused TextPaint and fills any background
 * color. It then draws two chars from the repository's emoji array in the repository's typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
  public final EmojiRasterizer rasterizer;
  public TextPaint textPaint;
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  /**
   * Holds -1 until getSize runs; draw reads it to size the background fill.
   */
  public short scaledWidth = -1;
  public float scale = 1.0f;

  public EmojiSpan(EmojiRasterizer rasterizer) {
    Checks.checkNotNull(rasterizer, "rasterizer cannot be null");
    this.rasterizer = rasterizer;
  }

  @Override
  public final void draw(Canvas canvas, CharSequence text, int start, int end,
      float f, int top, int baseline, int bottom, Paint paint) {
    boolean hasStyleSpans = false;
    if (text instanceof Spanned) {
      CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
      // getSize's span query also returns this span, so a single match that is this span means
      // there is no other styling to merge.
      hasStyleSpans = spans.length != 0 && !(spans.length == 1 && spans[0] == this);
      if (hasStyleSpans) {
        TextPaint textPaint = this.textPaint;
        if (textPaint == null) {
          textPaint = new TextPaint();
          this.textPaint = textPaint;
        }
        textPaint.set(paint);
        for (int i = 0; i < spans.length; i++) {
          CharacterStyle span = spans[i];
          // Only draw-state changes such as color are merged here; metric-affecting spans are
          // skipped.
          if (!(span instanceof MetricAffectingSpan)) {
            span.updateDrawState(textPaint);
          }
        }
      }
    }

    TextPaint pb = hasStyleSpans ? this.textPaint : (paint instanceof TextPaint ? (TextPaint) paint : null);
    if (pb != null && pb.bgColor != 0) {
      float right = f + scaledWidth;
      int color = pb.getColor();
      Paint.Style style = pb.getStyle();
      // The color and style are swapped for the fill and restored afterwards, because the same
      // paint then draws the glyph.
      pb.setColor(pb.bgColor);
      pb.setStyle(Paint.Style.FILL);
      canvas.drawRect(f, top, right, bottom, pb);
      pb.setStyle(style);
      pb.setColor(color);
    }

    // requires the emoji support to be set up
    EmojiRegistry.getInstance();
    Paint paint2 = pb != null ? pb : paint;
    EmojiRasterizer rasterizer = this.rasterizer;
    MetadataRepository repository = rasterizer.repository;
    Typeface typeface = (Typeface) repository.typeface;
    Typeface typeface2 = paint2.getTypeface();
    paint2.setTypeface(typeface);
    // Each emoji takes two chars in the shared array, so the entry at index n starts at char 2n.
    // The paint's previous typeface is restored after drawing.
    canvas.drawText((char[]) repository.emojiChars, rasterizer.index * 2, 2, f, baseline, paint2);
    paint2.setTypeface(typeface2);
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    Paint.FontMetricsInt paintFmi = fontMetrics;
    paint.getFontMetricsInt(paintFmi);
    float height = 1.0f *
        (Math.abs(paintFmi.descent - paintFmi.ascent));

    EmojiRasterizer h = rasterizer;
    FlatTable heightItem = h.metadataItem();
    int heightOffset = heightItem.fieldOffset(14);
    // Example: an ascent of -40 and a descent of 10 give a height of 50. A stored height of 100
    // gives a scale of 0.5, and a stored width of 120 then gives a width of 60, truncated to a
    // short.
    scale = height / (heightOffset != 0 ? ((ByteBuffer) heightItem.buffer).getShort(heightOffset + heightItem.position) : (short) 0);
    FlatTable heightItem2 = h.metadataItem();
    int heightOffset2 = heightItem2.fieldOffset(14);
    if (heightOffset2 != 0) {
      ((ByteBuffer) heightItem2.buffer).getShort(heightOffset2 + heightItem2.position);
    }
    FlatTable widthItem = h.metadataItem();
    int widthOffset = widthItem.fieldOffset(12);
    short width = scaledWidth = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthItem.buffer).getShort(widthOffset + widthItem.position) : (short) 0) * scale);

    if (fontMetricsInt != null) {
      // Copying the paint's own metrics into the caller's object keeps the line height unchanged
      // by the emoji.
      fontMetricsInt.ascent = paintFmi.ascent;
      fontMetricsInt.descent = paintFmi.descent;
      fontMetricsInt.top = paintFmi.top;
      fontMetricsInt.bottom = paintFmi.bottom;
    }
    return width;
  }
}

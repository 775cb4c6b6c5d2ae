package unnamed;

/** A laid-out paragraph of text (Compose's Paragraph); ParagraphInfo places one within multi-paragraph text. */
public interface Paragraph {}

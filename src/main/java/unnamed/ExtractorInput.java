/*
 * Redeclares the media3 extractor input operations: read, skip and peek over a byte stream, plus
 * peek reset and position and length queries. Several come both as a void form and as a form that
 * takes an end-of-input flag and returns a boolean.
 */
package unnamed;

public interface ExtractorInput extends androidx.media3.extractor.ExtractorInput {
    int read(byte[] buffer, int offset, int length);

    boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void readFully(byte[] buffer, int offset, int length);

    void advancePeekPosition(int length);

    boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] buffer, int offset, int length);

    void resetPeekPosition();

    long getPeekPosition();

    long getLength();

    long getPosition();

    boolean skipFully(int length, boolean allowEndOfInput);

    void skipFully(int length);

    int skip(int length);
}

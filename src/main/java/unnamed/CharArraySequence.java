/*
 * Exposes a char array as a CharSequence: characters and length come straight from the array,
 * while subSequence and toString build String copies.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public String cachedString;
    public char[] chars;

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return new String(this.chars, start, end - start);
    }

    @Override
    public final String toString() {
        // The string is built once and reused, so later edits to chars do not show up in toString.
        if (this.cachedString == null) {
            this.cachedString = new String(this.chars);
        }
        return this.cachedString;
    }
}

/*
 * Pairs a Matcher with the input it ran on, keeping both exactly as given.
 */
package unnamed;

import java.util.regex.Matcher;

/** A match of a regular expression in an input (Kotlin's MatchResult over a Matcher). */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}

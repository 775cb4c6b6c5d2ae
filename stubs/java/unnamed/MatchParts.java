package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stand-ins for the SDK's regular expression wrappers (not served): a compiled pattern, its
 * matcher, and an iterator over the matches in a text.
 */

final class CompiledPattern {
    final Pattern pattern;

    CompiledPattern(Pattern pattern) {
        this.pattern = pattern;
    }
}

/** What a match is asked for. */
final class lxb {
}

final class PatternMatcher {
    final Matcher matcher;

    PatternMatcher(Matcher matcher) {
        this.matcher = matcher;
    }
}

/** Each match of the matcher in the text, in order (kind 1). */
final class MatchIterator implements Iterator<String> {
    private final CharSequence text;
    private final PatternMatcher matcher;
    private final int kind;
    private boolean looked;
    private boolean found;

    MatchIterator(CharSequence text, PatternMatcher matcher, int kind) {
        this.text = text;
        this.matcher = matcher;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        if (!looked) {
            found = matcher.matcher.find();
            looked = true;
        }
        return found;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        looked = false;
        Matcher m = matcher.matcher;
        return text.subSequence(m.start(), m.end()).toString();
    }
}

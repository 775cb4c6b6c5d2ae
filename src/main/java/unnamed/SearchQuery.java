/*
 * Search event holding one query text. Two queries are equal when ObjectChecks.areEqual accepts
 * their texts, and text "cats" renders as SetSearchQuery(text=cats).
 */
package unnamed;

public final class SearchQuery extends SearchEvent {

    public final String text;

    public SearchQuery(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchQuery)) {
            return false;
        } else {
            SearchQuery query = (SearchQuery)other;
            return ObjectChecks.areEqual(this.text, query.text);
        }
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("SetSearchQuery(text=", this.text, ")");
    }
}

/*
 * Value object for an event with a title, a description and an image URL, giving content-based
 * equals, hashCode and toString.
 */
package unnamed;

public final class SimpleEvent extends BaseEvent {
    public final String title;
    public final String description;
    public final String imageUrl;

    public SimpleEvent(String title, String description, String imageUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SimpleEvent) {
                SimpleEvent simpleEvent = (SimpleEvent) obj;
                // Compares each string with equals, so a null field on this instance throws
                // NullPointerException instead of returning false.
                if (this.title.equals(simpleEvent.title) && this.description.equals(simpleEvent.description) && this.imageUrl.equals(simpleEvent.imageUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses all three fields, like equals does. A null title or imageUrl throws here too.
        return this.imageUrl.hashCode() + StringHelpers.hashStep(this.description, this.title.hashCode() * 31, 31);
    }

    public final String toString() {
        // Produces text of the form SimpleEvent(title=..., description=..., imageUrl=...).
        StringBuilder builder = StringHelpers.startBuilder("SimpleEvent(title=", this.title, ", description=", this.description, ", imageUrl=");
        return StringBuilders.appendAndBuild(builder, this.imageUrl, ")");
    }
}

/*
 * Two yes-or-no checks applied to a ContentItem, one for blocking and one for eligibility.
 */
package unnamed;

public interface ContentItemPredicates {
    boolean isBlocked(ContentItem contentItem);
    boolean isEligible(ContentItem contentItem);
}

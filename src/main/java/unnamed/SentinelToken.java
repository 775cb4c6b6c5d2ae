/*
 * Six distinct marker instances with no state. The class has no fields and inherits Object's
 * equals, so each constant equals only itself and can be compared by identity.
 */
package unnamed;

public final class SentinelToken {
    public static final SentinelToken FIRST = new SentinelToken();
    public static final SentinelToken SECOND = new SentinelToken();
    public static final SentinelToken THIRD = new SentinelToken();
    public static final SentinelToken FOURTH = new SentinelToken();
    public static final SentinelToken FIFTH = new SentinelToken();
    public static final SentinelToken SIXTH = new SentinelToken();
}

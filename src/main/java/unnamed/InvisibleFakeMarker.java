/*
 * Single shared BaseFakeItem named "invisible_fake", created with the flag set to false.
 */
package unnamed;

public final class InvisibleFakeMarker extends BaseFakeItem {
    public static final InvisibleFakeMarker INSTANCE;

    static {
        INSTANCE = new InvisibleFakeMarker("invisible_fake", false);
    }

    public InvisibleFakeMarker(String name, boolean flag) {
        super(name, flag);
    }
}

/*
 * Passes the DeviceInfo default instance straight to LiteBuilder; it adds no fields or setters.
 */
package unnamed;

/** Builds a DeviceInfo message. */
public final class DeviceInfoBuilder extends LiteBuilder {
    public DeviceInfoBuilder(DeviceInfo defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Parent-data node that writes its scale and enabled values into a ScaleFlagData. It reuses the
 * incoming data when it already has that type and otherwise creates a new one.
 */
package unnamed;

public final class FloatFlagModifier extends UiNode implements ParentDataProvider {
    public float scale;
    public boolean enabled;

    @Override
    public final Object applyTo(DensityInfo drawModifier, Object data) {
        ScaleFlagData result = data instanceof ScaleFlagData ? (ScaleFlagData)data : null;
        if (result == null) {
            result = new ScaleFlagData();
        }

        result.scale = this.scale;
        result.enabled = this.enabled;
        return result;
    }
}

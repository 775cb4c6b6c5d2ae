/*
 * Carries an enabled flag and an integer level, and when applied it builds a new OptionsMessage
 * holding both values and sets it as the options of the request being built. DEFAULT holds level 0
 * with the flag off.
 */
package unnamed;

public final class BuilderOption implements BuilderMutation {
    public static final BuilderOption DEFAULT = new BuilderOption(0, false);
    public final boolean enabled;
    public final int level;

    public BuilderOption(int i, boolean z) {
        this.enabled = z;
        this.level = i;
    }

    @Override
    public final void apply(LiteBuilder requestBuilder) {
        LiteBuilder optionsBuilder = OptionsMessage.newBuilder();
        boolean current = ((OptionsMessage) optionsBuilder.instance).getEnabled();
        boolean enabled = this.enabled;
        // The fresh builder's current flag is read first, and enabled is written only when it
        // differs from that value. The level is always written, even when it is zero.
        if (current != enabled) {
            optionsBuilder.copyOnWrite();
            ((OptionsMessage) optionsBuilder.instance).setEnabled(enabled);
        }
        optionsBuilder.copyOnWrite();
        ((OptionsMessage) optionsBuilder.instance).setLevel(this.level);
        OptionsMessage options = (OptionsMessage) optionsBuilder.build();
        // The request builder gets copyOnWrite before the setter, just as the options builder does
        // before each of its setters, so the write lands on the builder's own instance.
        requestBuilder.copyOnWrite();
        ((RequestMessage) requestBuilder.instance).setOptions(options);
    }
}

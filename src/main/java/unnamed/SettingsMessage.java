/*
 * Message type with details, flags, size and version fields; a shared default instance is created
 * and registered when the class loads, and dynamicMethod answers numbered requests.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private SettingsDetails details;
    private int flags;
    private int size;
    private int version;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int op, LiteMessage arg) {
        // op becomes zero-based: 0 returns 1, 2 message info, 3 a new message, 4 a builder on the
        // default, 5 the default itself; any other index, such as op 2, ends in throw null.
        int index = op - 1;
        if (index == 0) {
            return (byte) 1;
        } else if (index == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT, "", ""});
        } else if (index == 3) {
            return new SettingsMessage();
        } else {
            if (index == 4) {
                return new LiteBuilder(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
    }
}

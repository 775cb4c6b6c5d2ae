/*
 * Factory that builds a MessageHandler from a ConfigSource.
 */
package unnamed;

public interface ConfigFactory {
    public MessageHandler create(ConfigSource source);
}

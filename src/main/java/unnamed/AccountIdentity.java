/*
 * Identity that exposes an email alongside the string id it inherits.
 */
package unnamed;

public interface AccountIdentity extends Identifiable {
    @Override
    String getId();

    String getEmail();
}
